/*
 * Footer layout whose phone number and three social-media buttons respond to taps. init inflates
 * the layout into this view, looks up the four child views, then registers this view as their one
 * click listener; onClick branches on the tapped view's id to dial the number shown or open
 * Facebook, YouTube or Instagram through ActivityHelper.
 */
package com.zenvalix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvalix.R;
import com.zenvalix.manager.analytics.AnalyticsManager;
import com.zenvalix.util.helpers.ActivityHelper;

public class FooterView extends LinearLayout implements View.OnClickListener {

    private TextView phone;
    private View btnInstagram;
    private View btnFacebook;
    private View btnYoutube;

    public FooterView(Context context) {
        super(context);
        init();
    }

    public FooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        // attachToRoot true adds the inflated children under this LinearLayout and returns this
        // view, so the later lookups search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_footer, this, true);
        initComponents(view);
        setupClickableViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                if (v instanceof TextView) {
                    // The number dialed is the phone view's displayed text after "tel:"; starting
                    // the dialer requires the view's context to be an Activity, because it is
                    // cast.
                    intent.setData(Uri.parse("tel:" + ((TextView) v).getText()));
                    ((Activity) v.getContext()).startActivity(intent);
                    AnalyticsManager.INSTANCE.user_profile_contact_phone_click();
                }
                break;
            case R.id.footer_facebook:
                ActivityHelper.startFacebook(getContext());

                break;
            case R.id.footer_youtube:
                ActivityHelper.startYoutube(getContext());
                break;
            case R.id.footer_instagram:
                ActivityHelper.startInstagram(getContext());
                break;

        }
    }

    /**
     * Must run after initComponents; a lookup that found no view leaves its field null, and
     * setOnClickListener then throws.
     */
    public void setupClickableViews() {
        btnFacebook.setOnClickListener(this);
        btnYoutube.setOnClickListener(this);
        phone.setOnClickListener(this);
        btnInstagram.setOnClickListener(this);
    }

    private void initComponents(View view) {
        phone = view.findViewById(R.id.phone);
        btnFacebook = view.findViewById(R.id.footer_facebook);
        btnYoutube = view.findViewById(R.id.footer_youtube);
        btnInstagram = view.findViewById(R.id.footer_instagram);

    }
}
