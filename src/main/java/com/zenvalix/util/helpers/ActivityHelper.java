/*
 * Static helpers that build and fire Intents from a Context or Activity the caller passes in. They
 * open in-app screens, open the gallery with its URL lists and start index, show share choosers,
 * open social pages and the store listing, and set up a toolbar. Social and store helpers check
 * for a native app or handler first and use a web address when none is found. No state is kept
 * between calls, and exceptions that are not caught here reach the caller.
 */
package com.zenvalix.util.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenvalix.R;
import com.zenvalix.activity.ActualizationActivity;
import com.zenvalix.activity.CloseAppActivity;
import com.zenvalix.activity.FirstLaunchActivity;
import com.zenvalix.activity.gallery.GalleryActivity;
import com.zenvalix.manager.analytics.AnalyticsConst;
import com.zenvalix.manager.analytics.AnalyticsManager;
import com.zenvalix.model.azaApi.product.ProductData;
import com.zenvalix.util.ui.textview.TextViewB2b;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class ActivityHelper {


    /**
     * Expects the layout to hold a Toolbar with id toolbar containing a TextViewB2b with id
     * toolbar_title. The title goes into that text view, and the built-in title is hidden so it
     * does not also show. Any failure, such as a missing view, is logged with Timber and
     * swallowed, so the screen may keep only part of this setup.
     */
    public static void setActionBar(AppCompatActivity appCompatActivity, String headerTitle) {
        try {
            Toolbar toolbar = appCompatActivity.findViewById(R.id.toolbar);
            TextViewB2b textViewB2b = toolbar.findViewById(R.id.toolbar_title);
            textViewB2b.setText(headerTitle);
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar appCompatActivityActionBar = appCompatActivity.getSupportActionBar();
            // requireNonNull turns a missing support action bar into an exception, which the catch
            // below logs.
            Objects.requireNonNull(appCompatActivityActionBar).setDisplayHomeAsUpEnabled(true);
            appCompatActivityActionBar.setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Records the welcome gender-choice screen view in analytics before starting
     * FirstLaunchActivity.
     */
    public static void startSelectGenderForAppFirstLaunch(Activity activity) {
        AnalyticsManager.INSTANCE.screenView(AnalyticsConst.Screen.INSTANCE.getWelcome_choose_gender_screen(), null);
        Intent intent = new Intent(activity, FirstLaunchActivity.class);
        activity.startActivity(intent);
    }

    public static void startCloseAppActivity(Activity activity) {
        Intent intent = new Intent(activity, CloseAppActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Both URL lists go in as serializable ArrayList extras under the gallery's keys.
     * selectedIndex is passed as-is, with no range check.
     */
    public static void startGalleryActivity(Context context, ArrayList<String> photoUrls, ArrayList<String> miniUrls, int selectedIndex) {
        Intent goToGalleryIntent = new Intent(context, GalleryActivity.class);
        goToGalleryIntent.putExtra(GalleryActivity.BIG_PHOTO_URL_LIST_KEY, photoUrls);
        goToGalleryIntent.putExtra(GalleryActivity.MINIATURE_URL_LIST_KEY, miniUrls);
        goToGalleryIntent.putExtra(GalleryActivity.SELECTED_INDEX, selectedIndex);
        // NO_HISTORY removes the gallery from the back stack once the user leaves it. SINGLE_TOP
        // reuses an instance already at the top rather than stacking a second one.
        goToGalleryIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(goToGalleryIntent);
    }

    public static void startShareProductChooser(Context context, ProductData mSelectedModel) {
        Intent sharingIntent;
        sharingIntent = new Intent(Intent.ACTION_SEND);
        // The share text is the product name, a space, a newline, then the slug, and the name
        // alone is the subject; for example, name "Shoe" and slug "shoe-1" give "Shoe \nshoe-1".
        String shareBody = mSelectedModel.getProductDetails().name + " " + "\n" + mSelectedModel.getProductDetails().slug;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mSelectedModel.getProductDetails().name);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_by)));
    }

    /**
     * Opens the channel page with a VIEW intent and lets the system pick an app or browser for the
     * web address.
     */
    public static void startYoutube(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.youtube.com/channel/example_channel"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/example_channel")));
        }
    }

    public static void startFacebook(Context context) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("fb://page/000000000000000"));
        String facebookUrl = "https://www.facebook.com/example_shop";
        Intent intentWeb = new Intent(Intent.ACTION_VIEW,
                Uri.parse(facebookUrl));
        try {
            // getPackageInfo throws NameNotFoundException when the app is missing, which sends
            // control to the catch and the web intent. A failure while starting the app intent
            // takes the same path.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            context.startActivity(facebookIntent);
        } catch (Exception e) {
            context.startActivity(intentWeb);
        }
    }

    public static void startInstagram(Context context) {
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://instagram.com/_u/example_shop/"));
        String instagramUrl = "https://www.instagram.com/example_shop/";
        Intent browser = new Intent(Intent.ACTION_VIEW,
                Uri.parse(instagramUrl));
        try {
            // Uses the same app check as startFacebook, keyed on the Instagram package. A missing
            // package or a failed start both fall back to the browser intent.
            context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            context.startActivity(instagramIntent);
        } catch (Exception e) {
            context.startActivity(browser);
        }
    }

    /**
     * If no app can handle the URL, ActivityNotFoundException goes to the caller;
     * goToGooglePlayAppSite catches it around its own start.
     */
    public static void startWebPage(Context context, String linkURL) {
        Intent viewIntent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse(linkURL));
        context.startActivity(viewIntent);
    }

    private static String getGooglePlayStoreUrl(Context context) {
        // Strips ".develop" from the package id before building the listing URL; for example,
        // x.y.develop becomes x.y.
        final String appPackageName = context.getPackageName().replace(".develop", "");
        final PackageManager packageManager = context.getApplicationContext().getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + appPackageName));
        if (intent.resolveActivity(packageManager) != null) { // google play app is installed. We return the market:// (google play app) url
            return "market://details?id=" + appPackageName;
        }
        return "https://play.google.com/store/apps/details?id=" + appPackageName;
    }

    public static void goToGooglePlayAppSite(Context context) {
        Intent goToMarket;
        Uri uri = Uri.parse(getGooglePlayStoreUrl(context));
        goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as its own task in recents.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If the chosen URI finds no handler, this falls back to the web listing through
            // startWebPage, using getPackageName as it is.
            startWebPage(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public static void startShareAppIntent(Context context) {
        // The image/jpg type decides which apps the chooser offers. The payload is the app name as
        // subject, and as text the share message, a space and the store address for this package.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpg");
        String url = context.getResources().getString(R.string.share_app_message) + " " + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share)));
    }

    public static void startActualizationScreen(Context context) {
        Intent intent = new Intent(context, ActualizationActivity.class);
        context.startActivity(intent);
    }

    public static void openBrowser(String url, Context context) {
        // If nothing handles the URL, ActivityNotFoundException reaches the caller.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }
}
