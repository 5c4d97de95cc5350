/*
 * Shows a text page made of a header and description on top of the base page binding. newInstance
 * stores the page model as the "content" argument, and onCreateView inflates the layout.
 * onViewCreated then reads the model back and binds it. Because the model travels in the argument
 * bundle, it is available again when the fragment is recreated.
 */
package com.ixlera.sdk.injector.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlera.sdk.InjectorFragment;
import com.ixlera.sdk.R;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;

public class ColorAsBackgroundFragment extends InjectorFragment {

    private void bindColorAsBackground(View layout, ColorAsBackgroundPage content) {

        // The base class's page binding runs first, then the header and description views are
        // filled from the model.
        super.bindPage(layout, content);

        // Content
        applyText((TextView) layout.findViewById(R.id.header), content.getHeader());
        applyText((TextView) layout.findViewById(R.id.description), content.getDescription());
    }

    public static ColorAsBackgroundFragment newInstance(ColorAsBackgroundPage content) {

        Bundle instance = new Bundle();
        // newInstance is the way to build this fragment with content, since onViewCreated reads
        // the model only from arguments.
        instance.putParcelable("content", content);
        ColorAsBackgroundFragment fragment = new ColorAsBackgroundFragment();
        fragment.setArguments(instance);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ixlera_fragment_color_as_background, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle instance = getArguments();

        if (instance != null) {
            // Binding is skipped when arguments or the model are missing, leaving the inflated
            // layout unfilled.
            ColorAsBackgroundPage content = instance.getParcelable("content");

            if (content != null) {
                bindColorAsBackground(view, content);
            }
        }
    }

}
