/*
 * Parses a push message body with Gson into a campaign, a notification and its buttons, then
 * builds and posts an Android notification. createNotification is the entry point.
 * showNotification fills a NotificationCompat builder with the title, a big picture or big text,
 * priority, sound, tap intent, buttons and dismiss intent, then hands it to postNotification.
 * postNotification creates two channels, picks one by priority, records a view event and posts. If
 * posting throws IllegalArgumentException, the error is tracked and showNotificationFallback
 * rebuilds the notification without the picture and tries once more. Tap and button intents are
 * broadcasts below Android 12 and activity stacks from Android 12 on, and each carries the
 * campaign and a copy of the payload data.
 */
package com.ixlera.sdk.injector.net.model.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.CampaignActionDispatcher;
import com.ixlera.sdk.NotificationResources;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.core.utils.ViewUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.IxleraPushKeys;
import com.ixlera.sdk.injector.net.model.Action;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.push.model.notification.NotificationButton;
import com.ixlera.sdk.injector.net.model.push.model.notification.Priority;
import com.ixlera.sdk.injector.receiver.ActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationDismissReceiver;
import com.ixlera.sdk.injector.receiver.NotificationOpenedReceiver;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson target for the whole message body. An instance only carries the three parsed fields from
 * createNotification to the static builders.
 */
public class IxleraNotification {

    @SerializedName("campaign")
    private Campaign campaign;

    @SerializedName("notification")
    private ComplexNotification notification;

    /**
     * May be null or empty. Both show paths check for this before adding buttons.
     */
    @SerializedName("buttons")
    private List<NotificationButton> buttons;

    /**
     * Target of the last intent in the Android 12+ tap stack, so it is the activity launched on
     * top of the action intent.
     */
    private static final Class<?> openedReceiver = NotificationOpenedReceiver.class;
    private static final Class<?> actionButtonReceiver = NotificationActionButtonClickReceiver.class;

    /**
     * Event names sent to Tracker. VIEW is also the action name passed to
     * CampaignActionDispatcher.
     */
    private interface CampaignKey {
        String VIEW = "push.view";
        String NOT_VIEW = "push.notView";
        String IMAGE_TIMEOUT = "push.imageTimeout";
    }

    private static void showNotification(Campaign campaign, ComplexNotification notification, List<NotificationButton> buttons, Map<String, String> data, Context context, String channelId, String channelName, String alertChannelId, String alertChannelName) {
        // The builder starts on the default channel. On Android 8+ postNotification replaces this
        // with the channel chosen by priority.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        int icon = NotificationResources.getNotificationIcon();
        // The colour is resolved from application resources with a null theme, so theme attributes
        // are not applied.
        int color = ResourcesCompat.getColor(Ixlera.getApplicationContext().getResources(), NotificationResources.getNotificationIconColor(), null);
        builder.setSmallIcon(icon).setColor(color);

        if(notification.hasTitle()) {
            builder.setContentTitle(notification.getTitle());
        }

        // The icon URL takes precedence over plain body text. When an icon is set, the body
        // becomes the picture's summary. If the image cannot be loaded, applyBigPicture itself
        // falls back to big text.
        if(notification.hasIcon()) {
            applyBigPicture(builder, notification.getIcon(), notification.getBody(), context);
        } else if(notification.hasBody()) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()));
            builder.setContentText(notification.getBody());
        }

        if(notification.hasPriority()) {
            applyPriority(builder, notification.getPriority());
        }

        if(notification.hasSound()) {
            applySound(builder, notification.getSound(), context);
        }

        if (notification.hasAction()) {
            applyContentIntent(builder, notification.getAction(), context, data, campaign);
        }

        if (buttons != null && !buttons.isEmpty()) {
            addButtons(builder, buttons, context, data, campaign);
        }

        // A dismiss intent is only possible with a campaign, because createDismissPendingIntent
        // uses campaign.getVariantId() as its request code.
        if (campaign != null) {
            builder.setDeleteIntent(createDismissPendingIntent(Ixlera.getApplicationContext(), campaign, data));
        }

        // Auto-cancel removes the notification from the shade once its content intent is tapped.
        builder.setAutoCancel(true);
        // An IllegalArgumentException while building or posting is sent as a client.pushException
        // event. A second attempt without the big picture follows, and an exception from that
        // attempt is not caught here.
        try {
            postNotification(campaign, builder, context, notification.getPriority(), channelId, channelName, alertChannelId, alertChannelName, data);
        } catch (IllegalArgumentException e) {
            trackException(e.toString(), campaign);
            showNotificationFallback(campaign, notification, buttons, data, context, icon, color, channelId, channelName, alertChannelId, alertChannelName);
        }
    }

    /**
     * Pre-Android-12 tap path: a broadcast to NotificationClickReceiver carrying the campaign, the
     * action type and item, and a copy of the data. The request code is the variant id, or 0
     * without a campaign. With FLAG_UPDATE_CURRENT, two pushes with the same variant id share one
     * PendingIntent, and the later extras replace the earlier ones.
     */
    private static PendingIntent createClickPendingIntent(Action action, Context context, Map<String, String> data, Campaign campaign) {
        ActionType type = action.getType();
        String itemValue = action.getItem();

        Intent openBroadcastIntent = new Intent(context, NotificationClickReceiver.class);
        Bundle campaignBundle = new Bundle();
        campaignBundle.putSerializable("campaign", campaign);
        openBroadcastIntent.putExtras(campaignBundle);
        openBroadcastIntent.putExtra("actionType", type);
        openBroadcastIntent.putExtra("actionItem", itemValue);
        // The map is copied into a HashMap so it can travel as a Serializable extra. A null data
        // map throws NullPointerException here.
        openBroadcastIntent.putExtra("data", new HashMap<>(data));

        int variantId = 0;
        if(campaign != null) {
            variantId = campaign.getVariantId();
        }
        return PendingIntent.getBroadcast(context, variantId, openBroadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Android 12+ tap path: getActivities starts the action intent and the opened-receiver intent
     * together, with the last one on top. Both intents receive the same data copy.
     */
    private static PendingIntent createActivitiesPendingIntent(Action action, Context context, Map<String, String> data, Campaign campaign) {
        ActionType type = action.getType();
        String itemValue = action.getItem();
        HashMap<String, String> dataCopy = new HashMap<>(data);

        Intent openIntent = new Intent(context, openedReceiver);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        bundle.putSerializable("data", dataCopy);
        openIntent.putExtras(bundle);

        Intent actionIntent = createActionIntent(type, itemValue, dataCopy);
        Intent[] intentList = new Intent[]{actionIntent, openIntent};

        int variantId = 0;
        if(campaign != null) {
            variantId = campaign.getVariantId();
        }
        // The request code is the variant id, as in the broadcast variant, so pushes of one
        // variant share a PendingIntent. FLAG_IMMUTABLE meets Android 12's requirement that a
        // mutability flag be given.
        return PendingIntent.getActivities(context, variantId, intentList, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Entry point for a received push. Any Gson parse failure is printed and swallowed. Nothing is
     * shown when the body cannot be parsed or has no "notification" object.
     */
    public static void createNotification(
            String messageBody,
            Map<String, String> data,
            Gson gson,
            Context context,
            String channelId,
            String channelName,
            String alertChannelId,
            String alertChannelName) {
        IxleraNotification notification = null;
        try {
            notification = gson.fromJson(messageBody, IxleraNotification.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(notification == null || notification.getNotification() == null) {
            return;
        }

        showNotification(notification.getCampaign(), notification.getNotification(), notification.getButtons(), data, context, channelId, channelName, alertChannelId, alertChannelName);
    }

    /**
     * Used as the notification id in notify. It is a fresh value in 0..Integer.MAX_VALUE-1 for
     * each post, so a new push is added next to earlier ones instead of replacing them.
     */
    private static int randomRequestCode() {
        SecureRandom generator = new SecureRandom();
        return generator.nextInt(Integer.MAX_VALUE);
    }

    /**
     * Chooses the launch target for a tap. DEEP_LINK and OPEN_URL need a non-null item.
     * OPEN_IN_APP starts the host app's launcher activity. Any other case leaves a bare Intent
     * with no target.
     */
    private static Intent createActionIntent(ActionType type, String itemValue, Map<String, String> data) {
        Intent actionIntent = new Intent();
        if(ActionType.DEEP_LINK == type && itemValue != null) {
            actionIntent = SystemUtils.createDeepLinkIntent(itemValue);
        } else if(ActionType.OPEN_URL == type && itemValue != null) {
            actionIntent = SystemUtils.createOpenUrlIntent(itemValue);
        } else if(ActionType.OPEN_IN_APP == type) {
            Context context = Ixlera.getApplicationContext();
            // The package is cleared and the task flags are set, so the launcher intent opens the
            // app's task as a new task or resets it.
            actionIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            actionIntent.setPackage(null);
            actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }

        // With no data, the intent is returned without extras.
        if (data == null) {
            return actionIntent;
        }

        // Only the issuer key and keys that are not Ixlera keys are copied as extras, so
        // internal payload keys do not reach the app's activity.
        for(String key : data.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                actionIntent.putExtra(key, data.get(key));
            }
        }

        return actionIntent;
    }

    /**
     * Android 12+ button path. It differs from the tap path in three ways: it targets
     * actionButtonReceiver, it adds the button title, and it uses createBasicActionIntent, which
     * has no OPEN_IN_APP case.
     */
    private static PendingIntent createButtonActivitiesPendingIntent(NotificationButton button, Context context, Map<String, String> data, Campaign campaign) {
        ActionType type = button.getAction().getType();
        String itemValue = button.getAction().getItem();
        HashMap<String, String> dataCopy = new HashMap<>(data);

        Intent openIntent = new Intent(context, actionButtonReceiver);
        Bundle bundle = new Bundle();
        bundle.putSerializable("campaign", campaign);
        bundle.putString("actionButtonTitle", button.getText());
        bundle.putSerializable("data", dataCopy);
        openIntent.putExtras(bundle);

        Intent actionIntent = createBasicActionIntent(type, itemValue, dataCopy);
        Intent[] intentList = new Intent[]{actionIntent, openIntent};

        // The random request code keeps each button's PendingIntent distinct, so buttons on one
        // notification do not overwrite each other's extras.
        return PendingIntent.getActivities(context, new SecureRandom().nextInt(Integer.MAX_VALUE), intentList, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Create a PendingIntent with {@link ActionButtonClickReceiver} for NotificationButton
     *
     * @param button   instance of {@link NotificationButton}
     * @param context  current application context
     * @param data     map from received data from push message
     * @param campaign object representation of used campaign {@link Campaign}
     * @return PendingIntent to handle click on ActionButton
     */
    private static PendingIntent createButtonBroadcastPendingIntent(NotificationButton button, Context context, Map<String, String> data, Campaign campaign) {
        ActionType type = button.getAction().getType();
        String itemValue = button.getAction().getItem();

        Intent openBroadcastIntent = new Intent(context, ActionButtonClickReceiver.class);

        Bundle campaignBundle = new Bundle();
        campaignBundle.putSerializable("campaign", campaign);
        openBroadcastIntent.putExtras(campaignBundle);

        openBroadcastIntent.putExtra("actionType", type);
        openBroadcastIntent.putExtra("actionItem", itemValue);
        // The item value is sent under both actionItem and actionButtonItem.
        openBroadcastIntent.putExtra("actionButtonItem", itemValue);
        openBroadcastIntent.putExtra("actionButtonTitle", button.getText());
        openBroadcastIntent.putExtra("data", new HashMap<>(data));

        // The filtered payload keys are added as top-level extras as well as inside the "data"
        // map.
        for(String key : data.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                openBroadcastIntent.putExtra(key, data.get(key));
            }
        }

        // FLAG_CANCEL_CURRENT cancels any matching existing PendingIntent before this one is
        // created. The random request code makes such a match unlikely.
        return PendingIntent.getBroadcast(context, new SecureRandom().nextInt(Integer.MAX_VALUE), openBroadcastIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }


    /**
     * Read by createNotification to decide whether anything can be shown.
     */
    private ComplexNotification getNotification() {
        return notification;
    }

    /**
     * Retry path used after posting fails. It matches showNotification except that the icon is
     * ignored and the body is always shown as big text. It has no catch, so a second failure
     * propagates to the caller.
     */
    private static void showNotificationFallback(Campaign campaign, ComplexNotification notification, List<NotificationButton> buttons, Map<String, String> data, Context context, int icon, int color, String channelId, String channelName, String alertChannelId, String alertChannelName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(icon).setColor(color);

        if(notification.hasTitle()) {
            builder.setContentTitle(notification.getTitle());
        }

        if(notification.hasBody()) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getBody()));
            builder.setContentText(notification.getBody());
        }

        if(notification.hasPriority()) {
            applyPriority(builder, notification.getPriority());
        }

        if(notification.hasSound()) {
            applySound(builder, notification.getSound(), context);
        }

        if (notification.hasAction()) {
            applyContentIntent(builder, notification.getAction(), context, data, campaign);
        }

        if (buttons != null && !buttons.isEmpty()) {
            addButtons(builder, buttons, context, data, campaign);
        }

        if (campaign != null) {
            builder.setDeleteIntent(createDismissPendingIntent(Ixlera.getApplicationContext(), campaign, data));
        }

        builder.setAutoCancel(true);
        postNotification(campaign, builder, context, notification.getPriority(), channelId, channelName, alertChannelId, alertChannelName, data);

    }

    private Campaign getCampaign() {
        return campaign;
    }

    /**
     * Sets the builder priority from the enum. On Android 8+ the chosen channel's importance
     * governs instead.
     */
    private static void applyPriority(NotificationCompat.Builder builder, Priority priority) {
        builder.setPriority(priority.getPriorityValue());
    }

    private static void applySound(NotificationCompat.Builder builder, String soundName, Context context) {
        try {
            if (soundName.equals("default")) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                if(soundUri != null) {
                    builder.setSound(soundUri);
                }
            } else {
                int rid = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
                Uri soundUri = buildResourceUri(rid, context);
                builder.setSound(soundUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loaded bitmap is used as the collapsed large icon and as the expanded picture. In
     * expanded form the large icon is replaced by a 1×1 blank bitmap, so the image is not shown
     * twice.
     */
    private static void applyBigPicture(NotificationCompat.Builder builder, String url, String body, Context context) {
        try {
            Bitmap bitmap = ViewUtils.getBitmap(context, url);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

            // The body is optional here. When present it is shown as the picture summary and as
            // the collapsed text.
            if(body != null) {
                bigPictureStyle.setSummaryText(body);
                builder.setContentText(body);
            }
            builder.setLargeIcon(bitmap).setStyle(bigPictureStyle);
        } catch (Resources.NotFoundException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
            trackImageTimeout(e);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
            builder.setContentText(body);
        }
    }

    /**
     * The content intent is only set when a PendingIntent was created. Without one, a tap does
     * nothing apart from auto-cancel.
     */
    private static void applyContentIntent(NotificationCompat.Builder builder, Action action, Context context, Map<String, String> data, Campaign campaign) {
        PendingIntent pendingIntent = createActionPendingIntent(action, context, data, campaign);
        if(pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
    }

    /**
     * Buttons are added in list order with no icon (0). A button missing its text or action is
     * skipped.
     */
    private static void addButtons(NotificationCompat.Builder builder, List<NotificationButton> buttons, Context context, Map<String, String> data, Campaign campaign) {
        for (NotificationButton button : buttons) {
            if (button.getText() != null && button.getAction() != null) {
                PendingIntent pendingIntent = createButtonPendingIntent(button, context, data, campaign);
                if(pendingIntent != null) {
                    builder.addAction(0, button.getText(), pendingIntent);
                }
            }
        }
    }

    /**
     * Read by createNotification. It may return null.
     */
    private List<NotificationButton> getButtons() {
        return buttons;
    }

    /**
     * Android 12 blocks apps that target it from starting activities out of a broadcast receiver
     * triggered by a notification. From Android 12 on the activities are therefore started
     * directly, and older versions keep the broadcast.
     */
    private static PendingIntent createActionPendingIntent(Action action, Context context, Map<String, String> data, Campaign campaign) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion >= Build.VERSION_CODES.S) {
            return createActivitiesPendingIntent(action, context, data, campaign);
        } else {
            return createClickPendingIntent(action, context, data, campaign);
        }
    }

    /**
     * Same version split as createActionPendingIntent, applied to buttons.
     */
    private static PendingIntent createButtonPendingIntent(NotificationButton button, Context context, Map<String, String> data, Campaign campaign) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return createButtonActivitiesPendingIntent(button, context, data, campaign);
        } else {
            return createButtonBroadcastPendingIntent(button, context, data, campaign);
        }
    }

    /**
     * A button counterpart of createActionIntent with only the DEEP_LINK and OPEN_URL cases. It
     * has no null check, so data must be non-null; the caller passes a copy.
     */
    private static Intent createBasicActionIntent(ActionType type, String itemValue, Map<String, String> data) {
        Intent actionIntent = new Intent();
        if(ActionType.DEEP_LINK == type && itemValue != null) {
            actionIntent = SystemUtils.createDeepLinkIntent(itemValue);
        } else if(ActionType.OPEN_URL == type && itemValue != null) {
            actionIntent = SystemUtils.createOpenUrlIntent(itemValue);
        }

        // As in createActionIntent, only the issuer key and non-Ixlera keys become extras.
        for(String key : data.keySet()) {
            if (IxleraPushKeys.ISSUER.getKey().equals(key) || !IxleraPushKeys.isIxleraKey(key)) {
                actionIntent.putExtra(key, data.get(key));
            }
        }

        return actionIntent;
    }

    /**
     * Requires a non-null campaign. Without FLAG_UPDATE_CURRENT, an existing PendingIntent with
     * the same variant id is returned unchanged, keeping its earlier extras.
     */
    private static PendingIntent createDismissPendingIntent(Context context, Campaign campaign, Map<String, String> data) {
        HashMap<String, String> dataCopy = new HashMap<>(data);

        Intent intent = new Intent(context, NotificationDismissReceiver.class);
        Bundle campaignBundle = new Bundle();
        campaignBundle.putSerializable("campaign", campaign);
        campaignBundle.putSerializable("data", dataCopy);
        intent.putExtras(campaignBundle);

        return PendingIntent.getBroadcast(context.getApplicationContext(), campaign.getVariantId(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * When notifications are disabled, nothing is posted and a not-viewed event is tracked
     * instead. On Android 8+ both channels are created on every post, with default and high
     * importance.
     */
    private static void postNotification(
            Campaign campaign,
            NotificationCompat.Builder builder,
            Context context,
            Priority priority,
            String channelId,
            String channelName,
            String alertChannelId,
            String alertChannelName,
            Map<String, String> data
    ) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        int sdkVersion = Build.VERSION.SDK_INT;
        if(notificationManager.areNotificationsEnabled()) {
            if (sdkVersion >= Build.VERSION_CODES.O) {
                String notificationChannelId;
                List<NotificationChannel> channels = new ArrayList<>();
                channels.add(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
                channels.add(new NotificationChannel(alertChannelId, alertChannelName, NotificationManager.IMPORTANCE_HIGH));
                notificationManager.createNotificationChannels(channels);

                // No priority or NORMAL goes to the default channel. Any other known priority goes
                // to the high-importance alert channel.
                if(priority == Priority.UNKNOWN || priority == Priority.NORMAL) {
                    notificationChannelId = channelId;
                } else {
                    notificationChannelId = alertChannelId;
                }
                builder.setChannelId(notificationChannelId);
            }
            // The view is recorded and the dispatcher is notified before notify is called.
            trackView(campaign, CampaignKey.VIEW, data);
            notificationManager.notify(randomRequestCode(), builder.build());
        } else {
            trackNotViewed(campaign);
        }
    }

    private static Uri buildResourceUri(int rid, Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + rid);
    }

    /**
     * Campaign parameters are attached only when a campaign exists.
     */
    private static void trackException(String error, Campaign campaign) {
        Tracker.send(new CustomEvent("client.pushException", error, campaign != null ? campaign.buildParams(): null));
    }

    /**
     * The event name and label are both push.imageTimeout. The only parameter is the exception
     * text, with no campaign data.
     */
    private static void trackImageTimeout(Exception e) {
        Tracker.send(new CustomEvent(CampaignKey.IMAGE_TIMEOUT, CampaignKey.IMAGE_TIMEOUT, new TrackerParams.Builder().add("exception", e.toString()).build()));
    }

    /**
     * Runs only for a campaign with a title. The dispatcher always receives CampaignKey.VIEW,
     * while the tracker event uses the campaignKey argument.
     */
    private static void trackView(Campaign campaign, String campaignKey, Map<String, String> data) {
        if(campaign != null && campaign.getTitle()!= null) {
            HashMap<String, String> dataCopy = new HashMap<>(data);
            CampaignActionDispatcher.getInstance().notifyCampaignAction(CampaignKey.VIEW, campaign, dataCopy);
            Tracker.send(new CustomEvent(campaignKey, campaign.getTitle(), campaign.buildParams()));
        }
    }

    /**
     * Runs only for a campaign with a title. It sends the campaign id, variant id, type and a
     * fixed reason under push.notView.
     */
    private static void trackNotViewed(Campaign campaign) {
        if(campaign != null && campaign.getTitle() != null) {
            TrackerParams trackerParams = new TrackerParams.Builder()
                    .add("id", campaign.getHashId())
                    .add("variantId", campaign.getVariantId())
                    .add("campaignType", campaign.getType())
                    .add("reason", "No system permission")
                    .build();

            Tracker.send(new CustomEvent(CampaignKey.NOT_VIEW, campaign.getTitle(), trackerParams));
        }
    }
}
