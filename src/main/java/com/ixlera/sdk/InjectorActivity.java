/*
 * Base activity for injector screens that routes URL and deep-link actions and sends campaign
 * tracking events. onCreate picks the OnInjectorListener from InjectorActionHandler first, and
 * otherwise from the Application if it implements the interface. When there is a listener, it
 * handles every URL and deep link, and its return value decides whether the screen closes. Without
 * one, the activity opens the target itself and then closes unless the source is a walkthrough.
 */
package com.ixlera.sdk;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

/**
 * Abstract class that is a parent of Injector activities
 */
public abstract class InjectorActivity extends AppCompatActivity implements Logger2 {

    private OnInjectorListener injectorListener;

    /**
     * Abstract method to get Injector event source value
     * @return - current Injector event source
     */
    protected abstract InjectorSource getSource();

    /**
     * Sends nothing when the campaign or its title is null.
     */
    protected void trackCampaign(Campaign campaign, String action) {
        if (campaign != null && campaign.getTitle() != null) {
            Tracker.send(new CustomEvent(action, campaign.getTitle(), campaign.buildParams()));
        }
    }

    @Override
    public void onOpenUrl(String url) {
        if (injectorListener != null) {
            // The listener also receives null URLs; a true return closes the screen through
            // onBackPressed.
            if (injectorListener.onOpenUrl(getSource(), url)) {
                onBackPressed();
            }
        } else if (url != null) {
            SystemUtils.openURL(getApplicationContext(), url);
            if (getSource() != InjectorSource.WALKTHROUGH) {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked to portrait only on versions before Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        final OnInjectorListener listener = InjectorActionHandler.getOnInjectorListener();
        if (listener != null) {
            injectorListener = listener;
        } else if (getApplication() instanceof OnInjectorListener){
            injectorListener = (OnInjectorListener) getApplication();
        }
    }

    /**
     * Uses the same null rules as trackCampaign, but the event params include the given index.
     */
    protected void trackCampaignWithParams(Campaign campaign, String action, int index) {
        if (campaign != null && campaign.getTitle() != null) {
            Tracker.send(new CustomEvent(action, campaign.getTitle(), campaign.buildParams(index)));
        }
    }

    @Override
    public void onDeepLink(String url) {
        if (injectorListener != null) {
            if (injectorListener.onDeepLink(getSource(), url)) {
                onBackPressed();
            }
        } else if (url != null) {
            SystemUtils.openDeepLink(getApplicationContext(), url);
            if (getSource() != InjectorSource.WALKTHROUGH) {
                onBackPressed();
            }
        }
    }
}
