/*
 * Implements the injector behind the static facade. It classifies push payloads, decrypts them,
 * and routes them to a banner activity, a system notification, a silent command or a test in-app;
 * it also fetches, preloads and presents walkthroughs. The constructor wires everything once: it
 * subscribes this object to ListenerRegistry and CampaignActionDispatcher through onEvent, and
 * registers local broadcast receivers that forward banner and walkthrough lifecycle events to
 * whichever listener fields are current at event time. The loaded walkthroughResponse is shared
 * state that loadWalkthrough sets, a ListenerRegistry event clears, and showWalkthrough and
 * isLoadedWalkthroughUnique read.
 */
package com.ixlera.sdk.injector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixlera.sdk.ListenerRegistry;
import com.ixlera.sdk.EventListener;
import com.ixlera.sdk.PermissionCheckTask;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.ValueStore;
import com.ixlera.sdk.InjectorApi;
import com.ixlera.sdk.WalkthroughIdStore;
import com.ixlera.sdk.WalkthroughInjector;
import com.ixlera.sdk.CampaignActionDispatcher;
import com.ixlera.sdk.PushEncryption;
import com.ixlera.sdk.ApiConfig2;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.HttpErrorCategory;
import com.ixlera.sdk.injector.callback.BannerBroadcastReceiver;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.callback.WalkthroughBroadcastReceiver;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageBasePage;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraNotification;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;
import com.ixlera.sdk.injector.ui.push.BannerActivity;
import com.ixlera.sdk.injector.ui.walkthrough.WalkthroughActivity;
import com.ixlera.sdk.Dispatcher;
import com.ixlera.sdk.SessionManagerImpl;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as an EventListener; onEvent tells its two dispatchers apart by exact runtime class.
 */
class InjectorImpl implements EventListener {

    private final String apiKey;
    private final String apiSecret;
    private final String clientId;
    private final String clientSecret;

    /**
     * Shared Gson used to parse banners, notifications and silent commands; parseTestInApp builds
     * its own Gson instead.
     */
    private final Gson gson = ApiConfig2.getInstance().getGson();

    private final Context context = Ixlera.getApplicationContext();
    private final InjectorApi injectorRepository = WalkthroughInjector.getInstance();
    /**
     * Holds the id of the walkthrough last started; isLoadedWalkthroughUnique compares against it,
     * and a not-found loading error resets it to null.
     */
    private final ValueStore walkthroughStore = WalkthroughIdStore.getInstance();

    private final IInAppOperationsManager inAppManager = InAppOperationsManager.getInstance();

    /**
     * Null until a walkthrough fetch succeeds, and null again after any ListenerRegistry event.
     */
    private WalkthroughResponse walkthroughResponse;

    /**
     * Listener fields start as NULL objects; setOnWalkthroughListener and setOnBannerListener map
     * null input back to NULL.
     */
    private OnWalkthroughListener walkthroughListener = OnWalkthroughListener.NULL;
    private OnBannerListener bannerListener = OnBannerListener.NULL;
    private OnNotificationListener notificationListener = OnNotificationListener.NULL;

    /**
     * Subscription of the current walkthrough fetch; loadWalkthrough disposes it before starting
     * another.
     */
    private Disposable walkthroughDisposable;
    /**
     * Result of the last permission check in handlePushPayload; false before any check, and left
     * at its previous value when a check throws.
     */
    private boolean permissionGranted;
    /**
     * Issuer flag of the most recent payload passed to handlePushPayload, which is also that
     * method's return value.
     */
    private boolean issuedByIxlera = false;
    /**
     * Invoked for the GET_LOCATION silent command.
     */
    private final OnLocationUpdateListener locationListener;


    InjectorImpl(boolean autoLoadWalkthrough, OnLocationUpdateListener listener, String apiKey, String apiSecret, String clientId, String clientSecret) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.locationListener = listener;
        inAppManager.checkAvailableInApps(true);
        // Both subscriptions route their events to onEvent, and this class never removes either
        // one.
        ListenerRegistry.getInstance().addListener(this);
        CampaignActionDispatcher.getInstance().addListener(this);
        // Receivers are registered once per instance and read the listener fields when each event
        // arrives, so later setters take effect without registering again.
        registerBannerReceiver();
        registerWalkthroughReceiver();
        // issuedByIxlera is always false here because no push has been handled yet, so this
        // reduces to autoLoadWalkthrough.
        if (!(issuedByIxlera) && autoLoadWalkthrough) {
            loadWalkthrough(true);
        }
    }

    private void registerBannerReceiver() {
        BannerBroadcastReceiver bannerReceiver = new BannerBroadcastReceiver();
        // The anonymous listener reads bannerListener on every callback instead of capturing it,
        // which is how removeBannerListener and setOnBannerListener reach this receiver.
        bannerReceiver.setListener(new OnBannerListener() {
            @Override
            public void onClosed() {
                bannerListener.onClosed();
            }

            @Override
            public void onPresented() {
                bannerListener.onPresented();
            }

            @Override
            public boolean shouldPresent(TemplateBanner banner) {
                return bannerListener.shouldPresent(banner);
            }
        });

        IntentFilter filterPresented = new IntentFilter(BannerBroadcastReceiver.ACTION_BANNER_PRESENTED);
        // The same receiver object is registered twice, with one filter for the presented action
        // and one for the closed action.
        LocalBroadcastManager.getInstance(context).registerReceiver(bannerReceiver, filterPresented);

        IntentFilter filterClosed = new IntentFilter(BannerBroadcastReceiver.ACTION_BANNER_CLOSED);
        LocalBroadcastManager.getInstance(context).registerReceiver(bannerReceiver, filterClosed);
    }

    private void registerWalkthroughReceiver() {
        WalkthroughBroadcastReceiver walkthroughBroadcastReceiver = new WalkthroughBroadcastReceiver();
        // Like the banner receiver, this forwards to the current walkthroughListener field on each
        // event.
        walkthroughBroadcastReceiver.setListener(new OnWalkthroughListener() {
            @Override
            public void onClosed() {
                walkthroughListener.onClosed();
            }

            @Override
            public void onLoaded(WalkthroughResponse walkthrough) {
                walkthroughListener.onLoaded(walkthrough);
            }

            @Override
            public void onLoadingError(ApiError error) {
                walkthroughListener.onLoadingError(error);
            }

            @Override
            public void onPresented() {
                walkthroughListener.onPresented();
            }
        });

        IntentFilter filterPresented = new IntentFilter(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_PRESENTED);
        LocalBroadcastManager.getInstance(context).registerReceiver(walkthroughBroadcastReceiver, filterPresented);

        IntentFilter filterClosed = new IntentFilter(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_CLOSED);
        LocalBroadcastManager.getInstance(context).registerReceiver(walkthroughBroadcastReceiver, filterClosed);
    }

    /**
     * With image pages it only starts preloading and leaves the launch to the last successful
     * image callback; with none it records the id and starts WalkthroughActivity at once. It needs
     * walkthroughResponse to be non-null, which showWalkthrough checks first.
     */
    private void presentWalkthrough() {
        List<PageItem> imagePageItems = filterImagePages(walkthroughResponse.getPages());
        if (!imagePageItems.isEmpty()) {
            preloadPageImages(imagePageItems);
        } else {
            // Storing the id before launching makes isLoadedWalkthroughUnique return false for
            // this walkthrough afterwards, so the auto-load path won't show it again.
            walkthroughStore.setValue(walkthroughResponse.getId());
            context.startActivity(WalkthroughActivity.newIntent(context, walkthroughResponse));
        }
    }

    /**
     * Copies only the five push keys out of the Bundle and delegates. A null Bundle gives an empty
     * map, which counts as non-Ixlera and returns false. Each value is cast to String, so a
     * non-string entry under one of these keys throws ClassCastException.
     */
    boolean handlePushPayload(Bundle data) {
        Map<String, String> rawDataMap = new HashMap<>();
        if (data != null) {
            rawDataMap.put(IxleraPushKeys.ISSUER.getKey(), (String) data.get(IxleraPushKeys.ISSUER.getKey()));
            rawDataMap.put(IxleraPushKeys.CONTENT_TYPE.getKey(), (String) data.get(IxleraPushKeys.CONTENT_TYPE.getKey()));
            rawDataMap.put(IxleraPushKeys.MESSAGE_TYPE.getKey(), (String) data.get(IxleraPushKeys.MESSAGE_TYPE.getKey()));
            rawDataMap.put(IxleraPushKeys.CONTENT.getKey(), (String) data.get(IxleraPushKeys.CONTENT.getKey()));
            rawDataMap.put(IxleraPushKeys.CONTENT_ENCRYPTION.getKey(), (String) data.get(IxleraPushKeys.CONTENT_ENCRYPTION.getKey()));
        }

        return handlePushPayload(rawDataMap);
    }

    /**
     * Parses CONTENT without checking issuer, type or encryption; the facade calls isSilentCommand
     * before reaching this.
     */
    SilentCommand getSilentCommand(Map<String, String> data) throws ValidationException {
        String rawContent = data.get(IxleraPushKeys.CONTENT.getKey());
        return parseSilentCommand(rawContent);
    }

    boolean handlePushPayload(Map<String, String> data) {
        // The issuer flag is stored in the field and also held in a local; every return in this
        // method hands back the field.
        issuedByIxlera = IxleraPushKeys.IXLERA_ISSUER.getKey().equals(data.get(IxleraPushKeys.ISSUER.getKey()));
        final boolean ixleraPush = IxleraPushKeys.IXLERA_ISSUER.getKey().equals(data.get(IxleraPushKeys.ISSUER.getKey()));
        final ContentType contentType = ContentType.getByType(data.get(IxleraPushKeys.CONTENT_TYPE.getKey()));
        final MessageType messageType = MessageType.getByType(data.get(IxleraPushKeys.MESSAGE_TYPE.getKey()));
        // Only the exact CONTENT_ENCRYPTION_ENCRYPTED marker counts as encrypted; a missing or
        // different value leaves the content as received.
        final boolean isPayloadEncrypted = IxleraPushKeys.CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(data.get(IxleraPushKeys.CONTENT_ENCRYPTION.getKey()));
        String rawContent = data.get(IxleraPushKeys.CONTENT.getKey());

        // If decryption returns null, rawContent becomes null and the early return below stops
        // processing.
        if (isPayloadEncrypted) {
            rawContent = PushEncryption.getInstance().decrypt(data.get(IxleraPushKeys.CONTENT.getKey()));
        }

        // Any non-Ixlera, unknown-typed or empty push stops here before the permission check.
        if (!ixleraPush ||
                contentType == ContentType.UNKNOWN ||
                messageType == MessageType.UNKNOWN ||
                rawContent == null
        ) return issuedByIxlera;

        // Waits on the task's result with get(); a failure is only logged and keeps the previous
        // permissionGranted value.
        try {
            permissionGranted = new PermissionCheckTask().execute(Ixlera.getApplicationContext()).get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only banners depend on the permission result; the other content types depend on the
        // notification and SDK settings instead.
        if (contentType == ContentType.TEMPLATE_BANNER && permissionGranted ) {
            TemplateBanner templateBanner = TemplateBanner.fromJson(rawContent, gson);
            // A banner that fails to parse ends handling, and the method still reports the Ixlera
            // issuer.
            if (templateBanner == null) return issuedByIxlera;

            // Banners that carry a trigger are not presented here; only banners without a trigger
            // start BannerActivity immediately.
            if (TextUtils.isEmpty(templateBanner.getTrigger())) {
                Intent intent = BannerActivity.newIntent(context, templateBanner);
                // Three gates apply in order: an activity must resolve for the intent, the banner
                // listener must agree, and no campaign may be marked shown. The flag is set before
                // starting, so another banner is blocked while it stays set.
                if (intent.resolveActivity(context.getPackageManager()) != null
                        && bannerListener.shouldPresent(templateBanner)
                        && !inAppManager.isCampaignShown()) {
                    inAppManager.setCampaignIsShown(true);
                    context.startActivity(intent);
                }
            }
        } else if (contentType == ContentType.SIMPLE_PUSH && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            // Passes the full data map and the credentials to IxleraNotification along with the
            // decrypted content.
            IxleraNotification.createNotification(rawContent, data, gson, context, apiKey, apiSecret, clientId, clientSecret);
        } else if (contentType == ContentType.SILENT_SDK_COMMAND && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            try {
                // Parse and validation failures are only logged. An unknown method name still
                // parses and validates, but executeSilentCommand takes no action for it.
                SilentCommand command = parseSilentCommand(rawContent);
                executeSilentCommand(command);
            } catch (ValidationException e) {
                e.printStackTrace();
            }
        } else if (contentType == ContentType.IN_APP_TEST && Ixlera.settings.notifications.enabled && Ixlera.settings.sdk.isSDKEnabled()) {
            try {
                // On malformed JSON parseTestInApp returns null, and showTestInApp returns at once
                // for null, so a bad payload does nothing.
                HashMap<String, Object> payload = parseTestInApp(rawContent);
                showTestInApp(payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // True for any Ixlera-issued payload, including ones whose type had no branch or whose
        // gates blocked presentation.
        return issuedByIxlera;
    }

    /**
     * Matches SILENT_SDK_COMMAND, the type that handlePushPayload executes.
     */
    boolean isSilentCommandSdk(Map<String, String> data) {
        return isIxleraPush(data) && ContentType.getByType(data.get(IxleraPushKeys.CONTENT_TYPE.getKey())) == ContentType.SILENT_SDK_COMMAND;
    }

    boolean isIxleraBanner(Map<String, String> data) {
        return isIxleraPush(data) && ContentType.getByType(data.get(IxleraPushKeys.CONTENT_TYPE.getKey())) == ContentType.TEMPLATE_BANNER;
    }

    /**
     * Compares the issuer only; the type-specific checks around it add a ContentType comparison on
     * top of this.
     */
    boolean isIxleraPush(Map<String, String> data) {
        return IxleraPushKeys.IXLERA_ISSUER.getKey().equals(data.get(IxleraPushKeys.ISSUER.getKey()));
    }

    boolean isIxleraSimplePush(Map<String, String> data) {
        return isIxleraPush(data) && ContentType.getByType(data.get(IxleraPushKeys.CONTENT_TYPE.getKey())) == ContentType.SIMPLE_PUSH;
    }

    /**
     * Returns true as soon as presentation starts, which may come before the activity opens when
     * images still need to preload.
     */
    boolean showWalkthrough() {
        if (isWalkthroughLoaded()) {
            presentWalkthrough();
            return true;
        } else {
            SdkLogger.warning("There is no Walkthrough available.");
            return false;
        }
    }

    /**
     * Gson returns null for null input; validation is skipped in that case, so null comes back
     * without an exception.
     */
    private SilentCommand parseSilentCommand(String rawContent) throws ValidationException {
        SilentCommand command = gson.fromJson(rawContent, SilentCommand.class);
        if (command != null) {
            command.validate();
        }
        return command;
    }

    void removeBannerListener() {
        this.bannerListener = OnBannerListener.NULL;
    }

    /**
     * Clears the in-app listener registered with inAppManager; the banner listener is left in
     * place.
     */
    void removeInAppListener() {
        this.inAppManager.removeInAppListener();
    }

    void removeNotificationListener() {
        this.notificationListener = OnNotificationListener.NULL;
    }

    void removeWalkthroughListener() {
        this.walkthroughListener = OnWalkthroughListener.NULL;
    }

    /**
     * Example: a loaded id "a" with stored "b" gives true, and with stored "a" gives false. A
     * loaded walkthrough without an id is unique only if some id is stored. With nothing loaded
     * the result is false.
     */
    boolean isLoadedWalkthroughUnique() {
        boolean result = false;
        if (isWalkthroughLoaded()) {
            String walkthroughId = walkthroughResponse.getId();
            String walkthroughStoreKey = walkthroughStore.getValue();

            if (walkthroughId == null) {
                result = walkthroughStoreKey != null;
            } else {
                result = !walkthroughId.equals(walkthroughStoreKey);
            }
        }
        return result;
    }

    /**
     * Mutates and returns the same map. On success, CONTENT holds plain text and
     * CONTENT_ENCRYPTION is switched to the decrypted marker, so a second call leaves the map
     * unchanged. Maps not marked encrypted are returned untouched.
     */
    Map<String, String> decryptPushPayload(Map<String, String> data) throws DecryptionException {
        if (IxleraPushKeys.CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(data.get(IxleraPushKeys.CONTENT_ENCRYPTION.getKey()))) {
            String decrypted = PushEncryption.getInstance().decrypt(data.get(IxleraPushKeys.CONTENT.getKey()));

            if (decrypted == null) {
                throw new DecryptionException();
            } else {
                data.put(IxleraPushKeys.CONTENT.getKey(), decrypted);
                data.put(IxleraPushKeys.CONTENT_ENCRYPTION.getKey(), IxleraPushKeys.CONTENT_ENCRYPTION_DECRYPTED.getKey());
            }
        }
        return data;
    }

    /**
     * The counter drops once per successful fetch, and only the callback that brings it to zero
     * launches the activity. Example: three image pages start the counter at 3, and the third
     * success starts WalkthroughActivity. onError does not decrement it.
     */
    private void preloadPageImages(List<PageItem> pageItems) {
        final AtomicInteger countDown = new AtomicInteger(pageItems.size());
        for (int i = 0; i < pageItems.size(); i++) {
            // The cast depends on filterImagePages having kept only items whose getItem() is an
            // ImageBasePage.
            loadImage((ImageBasePage) pageItems.get(i).getItem(), new Callback() {
                @Override
                public void onSuccess() {
                    if (countDown.decrementAndGet() == 0) {
                        // Checks the loaded state again because a ListenerRegistry event may have
                        // cleared walkthroughResponse while the images were loading.
                        if (isWalkthroughLoaded()) {
                            walkthroughStore.setValue(walkthroughResponse.getId());
                            context.startActivity(WalkthroughActivity.newIntent(context, walkthroughResponse));
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * Only SIGN_OUT and GET_LOCATION cause an action, and any other method name passes through the
     * switch untouched. Validation has already ensured the method name is non-null; the class name
     * and parameters are not read here.
     */
    private void executeSilentCommand(SilentCommand silentCommand) {
        if (silentCommand != null) {

            switch (silentCommand.getMethodName()) {
                case "SIGN_OUT":
                    SessionManagerImpl.getInstance().endSession(ClientSessionEndReason.SECURITY_EXCEPTION);
                    break;
                case "GET_LOCATION":
                    locationListener.onLocationUpdateRequired();
                    break;
            }
        }
    }

    /**
     * Uses the same marker test that handlePushPayload applies before decrypting.
     */
    boolean isPushEncrypted(Map<String, String> data) {
        return IxleraPushKeys.CONTENT_ENCRYPTION_ENCRYPTED.getKey().equals(data.get(IxleraPushKeys.CONTENT_ENCRYPTION.getKey()));
    }

    /**
     * Tests SILENT_COMMAND, the type handed back to the app through getSilentCommand rather than
     * executed here.
     */
    boolean isSilentCommand(Map<String, String> data) {
        return isIxleraPush(data) && ContentType.getByType(data.get(IxleraPushKeys.CONTENT_TYPE.getKey())) == ContentType.SILENT_COMMAND;
    }

    /**
     * Both keys must be present. Values are cast to String, so a non-string value throws here and
     * is caught by handlePushPayload.
     */
    private void showTestInApp(HashMap<String, Object> payload) {
        if (payload == null) return;
        if (payload.containsKey("campaignHash") && payload.containsKey("variantId")) {
            final String campaignHash = (String) payload.get("campaignHash");
            final String variantId = (String) payload.get("variantId");
            inAppManager.showTestInApp(campaignHash, variantId);
        }
    }

    /**
     * Parses with a new default Gson into a map of Object values; any exception during parsing or
     * the key lookup returns null.
     */
    private HashMap<String, Object> parseTestInApp(String rawContent) {
        try {
            HashMap<String, Object> hashMap = new Gson().fromJson(rawContent, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            final String campaignHash = (String) hashMap.get("campaignHash");
            return hashMap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches the image into Picasso's cache without displaying it and reports through the
     * callback.
     */
    private void loadImage(ImageBasePage item, Callback callback) {
        Picasso.get()
                .load(item.getImage().getUrl())
                .fetch(callback);
    }

    /**
     * The repository call runs on the io scheduler, and its results are observed on the Android
     * main thread.
     */
    IDataApiCall<List<IxleraPushResponse>> getPushes() {
        Observable<List<IxleraPushResponse>> observable = injectorRepository.getPushes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return new BasicDataApiCall<>(observable);
    }

    /**
     * Passing true is the automatic path: after a successful fetch, the walkthrough is shown only
     * if isLoadedWalkthroughUnique. Passing false only stores the result and notifies onLoaded.
     */
    void loadWalkthrough(final boolean preloadImages) {
        // Disposing the previous subscription first stops an earlier, slower fetch from
        // overwriting a newer result.
        DisposableUtils.dispose(walkthroughDisposable);

        walkthroughDisposable = injectorRepository.getWalkthrough()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WalkthroughResponse>() {
                    @Override
                    public void accept(WalkthroughResponse walkthrough) throws Exception {
                        // The response is stored before onLoaded runs, so a listener that calls
                        // showWalkthrough from onLoaded finds it loaded.
                        walkthroughResponse = walkthrough;
                        walkthroughListener.onLoaded(walkthrough);
                        if (preloadImages) {
                            if (isLoadedWalkthroughUnique()) {
                                showWalkthrough();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ApiError apiError = new ApiError(throwable);
                        walkthroughListener.onLoadingError(apiError);
                        SdkLogger.error(throwable.getMessage());
                        // A not-found response clears the stored id, so the next fetched
                        // walkthrough that has an id counts as unique.
                        if (apiError.getHttpErrorCategory() == HttpErrorCategory.NOT_FOUND) {
                            walkthroughStore.setValue(null);
                        }
                    }
                });
    }

    /**
     * Works on a copy so the response's own page list is not modified, and keeps only
     * ImageBasePage items in their original order.
     */
    private List<PageItem> filterImagePages(List<PageItem> pages) {
        List<PageItem> items = new ArrayList<>(pages);
        Iterator<PageItem> i = items.iterator();
        while (i.hasNext()) {
            PageItem item = i.next();
            if (!(item.getItem() instanceof ImageBasePage)) {
                i.remove();
            }
        }
        return items;
    }

    /**
     * The walkthrough stays loaded after presentation until a ListenerRegistry event clears it.
     */
    boolean isWalkthroughLoaded() {
        return walkthroughResponse != null;
    }

    void setOnWalkthroughListener(OnWalkthroughListener listener) {
        this.walkthroughListener = listener != null ? listener : OnWalkthroughListener.NULL;
    }

    void setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener != null ? listener : OnBannerListener.NULL;
    }

    /**
     * The in-app listener is held by inAppManager, not by this class.
     */
    void setOnInAppListener(OnInAppListener listener) {
        this.inAppManager.registerInAppListener(listener);
    }

    void setOnNotificationListener(OnNotificationListener listener) {
        this.notificationListener = listener;
    }

    /**
     * Any ListenerRegistry event drops the loaded walkthrough. CampaignActionDispatcher events are
     * turned into a NotificationInfo and routed to the notification listener by action type. The
     * checks compare exact classes, so subclasses of either dispatcher match neither branch.
     */
    @Override
    public void onEvent(Dispatcher dispatcher, HashMap<String, Object> data) {
        if (dispatcher.getClass() == ListenerRegistry.class) {
            walkthroughResponse = null;
        }
        if (dispatcher.getClass() == CampaignActionDispatcher.class) {
            // Any failure in this block, such as a missing action key or a payload of another
            // type, is swallowed by the empty catch, and no callback runs.
            try {
                final String actionType = (String) data.get(CampaignActionDispatcher.actionKey);
                assert actionType != null;
                final String hash = (String) data.get(CampaignActionDispatcher.hashKey);
                final String title = (String) data.get(CampaignActionDispatcher.titleKey);
                final HashMap<String, Object> payload = (HashMap<String, Object>) data.get(CampaignActionDispatcher.payloadKey);
                NotificationInfo info = new NotificationInfo(hash, title, payload);
                // Action strings are compared exactly; an unrecognised action builds a
                // NotificationInfo but calls nothing.
                if (actionType.equals("push.view")) {
                    this.notificationListener.onNotificationReceived(info);
                }
                if (actionType.equals("push.dismiss")) {
                    this.notificationListener.onNotificationDismissed(info);
                }
                if (actionType.equals("push.click")) {
                    this.notificationListener.onNotificationClicked(info);
                }
                if (actionType.equals("push.button.click")) {
                    // Only push.button.click reads the button title key.
                    String buttonTitle = (String) data.get(CampaignActionDispatcher.actionButtonTitleKey);
                    this.notificationListener.onActionButtonClicked(info, buttonTitle);
                }
            } catch (Exception e) {
            }
        }
    }

}
