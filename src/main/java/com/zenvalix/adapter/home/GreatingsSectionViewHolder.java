/*
 * Shows the home-screen greeting by putting either the generic welcome string or, when a name is
 * given, the logged-in welcome string followed by the name and a fixed trailing character into the
 * item's text view.
 */
package com.zenvalix.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvalix.R;
import com.zenvalix.adapter.viewHolder.base.AzaBaseViewHolder;
import com.zenvalix.util.helpers.StringHelper;
import com.zenvalix.util.ui.textview.TextViewB2b;

public class GreatingsSectionViewHolder extends AzaBaseViewHolder<String> {


    private TextViewB2b greetingText;

    @Override
    public void bind(String data) {
        setGreetingText(data);
    }

    public GreatingsSectionViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.home_recycler_item_greetings, parent, false));
        // The cast requires the layout's root element to be a TextViewB2b, since the inflated root
        // itself is used as the text view.
        greetingText = (TextViewB2b) itemView;
    }

    private void setGreetingText(String nameHint) {
        String text = getContext().getResources().getString(R.string.welcome);

        // Only null keeps the generic welcome; an empty name still takes the personalised branch.
        if (nameHint != null) {
            String string = getContext().getResources().getString(R.string.welcome_login);
            text = StringHelper.addObjectsToString(string, " ", nameHint, " ", "\uD83D\uDC4B");
        }

        greetingText.setText(text);
    }
}
