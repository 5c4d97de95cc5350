/*
 * Shows one banner campaign page as a fragment inside its own activity. It reports view, click and
 * close events, and it sends local broadcasts when the banner is presented and when it is closed.
 * newIntent packs the TemplateBanner as the "content" extra. onCreate unpacks it and finishes at
 * once if the banner, its page, the page item or the fragment is missing. onCreate also turns an
 * optional auto-disappear timeout into a millisecond delay. onStart posts that delay and onStop
 * cancels it, so the countdown only runs while the activity is visible.
 */
package com.ixlera.sdk.injector.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlera.sdk.InjectorActivity;
import com.ixlera.sdk.R;
import com.ixlera.sdk.injector.callback.BannerBroadcastReceiver;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.net.model.inject.model.CloseButton;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.net.model.push.model.banner.AutoDisappear;

public class BannerActivity extends InjectorActivity {

    private final IInAppOperationsManager inAppManager = InAppOperationsManager.getInstance();
    private TemplateBanner banner;
    private boolean closeButtonEnabled;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so hideRunnable runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds left before the banner hides itself. Zero means auto-hide is off. onStop
     * reduces it by the time already shown.
     */
    private long autoDisappearDelay;
    private long shownAtMillis;


    /**
     * Runs when the timeout expires. It does the same tracking and broadcast as a user close, then
     * finishes.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            closeBanner();
            finish();
        }
    };

    public static Intent newIntent(Context context, TemplateBanner banner) {
        Intent intent = new Intent(context, BannerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the activity is started from a context that is not
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", banner);
        return intent;
    }

    private void closeBanner() {
        // Clears the manager's shown-campaign flag. Every close path (timeout, back, onClose) goes
        // through here.
        inAppManager.setCampaignIsShown(Boolean.FALSE);
        trackCampaign(banner.getCampaign(), "mobileCampaign.closed");
        LocalBroadcastManager.getInstance(this).sendBroadcast(BannerBroadcastReceiver.createBannerClosedIntent());
    }

    @Override
    public void onOpenUrl(String url) {
        trackCampaign(banner.getCampaign(), "mobileCampaign.clicked");
        super.onOpenUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless the page's close button is enabled. When the page has no close
        // button the flag stays false, so such a banner cannot be dismissed with Back.
        if (closeButtonEnabled) {
            closeBanner();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ixlera_activity_banner_template);
        banner = (TemplateBanner) getIntent().getParcelableExtra("content");
        if (banner == null) {
            finish();
            return;
        }
        PageItem page = banner.getPage();
        if (page == null) {
            finish();
            return;
        }
        BasePage pageItem = page.getItem();
        if (pageItem == null) {
            finish();
            return;
        }
        CloseButton closeBtn = pageItem.getCloseButton();
        if (closeBtn != null) {
            closeButtonEnabled = closeBtn.isEnabled();
        }
        Fragment fragment = pageItem.getFragment();
        if (fragment == null) {
            finish();
            return;
        }
        //show message
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

        AutoDisappear autoDisappearDetails = banner.getAutoDisappear();
        // Auto-hide is set only for an enabled config with a positive timeout. Otherwise the delay
        // stays 0 and no hide is posted.
        if ((autoDisappearDetails != null) && autoDisappearDetails.isEnabled() && autoDisappearDetails.getTimeout() > 0) {
            // The timeout is in seconds, so a timeout of 5 gives 5000 ms.
            autoDisappearDelay = autoDisappearDetails.getTimeout() * 1000;
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(BannerBroadcastReceiver.createBannerPresentedIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, so each return is
        // tracked as another view.
        trackCampaign(banner.getCampaign(), "mobileCampaign.view");
        // Records when this visible period began, so onStop can subtract the time spent showing.
        shownAtMillis = System.currentTimeMillis();
        if (autoDisappearDelay != 0) {
            handler.postDelayed(hideRunnable, autoDisappearDelay);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending hide so it does not fire while the banner is off screen.
        handler.removeCallbacks(hideRunnable);
        if (autoDisappearDelay != 0) {
            // With a 5000 ms delay and a stop after 2000 ms, the next onStart posts only the
            // remaining 3000 ms.
            autoDisappearDelay -= (System.currentTimeMillis() - shownAtMillis);
        }
    }

    @Override
    protected InjectorSource getSource() {
        return InjectorSource.BANNER;
    }

    @Override
    public void onDeepLink(String url) {
        trackCampaign(banner.getCampaign(), "mobileCampaign.clicked");
        super.onDeepLink(url);
    }

    @Override
    public void onClose() {
        closeBanner();
        finish();
    }
}
