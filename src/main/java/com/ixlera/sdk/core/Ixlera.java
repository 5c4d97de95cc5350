/*
 * Configures and starts the SDK once per process from values an app supplies through the nested
 * Builder. Builder stores most settings in static fields, which the static getters below read back
 * to the rest of the SDK. Builder.build passes the builder to initialize, which starts each
 * subsystem in a fixed order and may install an RxJava error handler and a crash handler. It then
 * reports success or failure to the builder's listener. A failure reported through the error
 * callback during setup leaves the SDK open to another build attempt.
 */
package com.ixlera.sdk.core;

import android.app.Application;
import android.content.Context;

import com.ixlera.sdk.Callback2;
import com.ixlera.sdk.CrashHandler;
import com.ixlera.sdk.SdkInitializer;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.content.Content;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.listeners.IxleraListener;
import com.ixlera.sdk.core.settings.Settings;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.enums.MessagingServiceType;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.injector.Injector;
import com.ixlera.sdk.promotions.Promotions;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class Ixlera {
    /**
     * Shared settings singleton; initialize reads its injector.automatic flag when it starts the
     * injector.
     */
    public static Settings settings = Settings.getInstance();
    /**
     * Set only after a build that succeeds, so a build that failed can be run again while a second
     * successful build throws.
     */
    private static boolean initialized;
    /**
     * Cleared at the start of each initialize call and set by the callback below; it is read once
     * all subsystems have been started.
     */
    private static boolean initializationFailed;
    /**
     * Passed to SdkInitializer as its error callback; any onComplete call marks the current
     * initialization as failed.
     */
    private static Callback2 initializationErrorListener = new Callback2() {
        @Override
        public void onComplete() {
            Ixlera.initializationFailed = true;
        }
    };

    /**
     * Fields marked static are shared by every Builder and stay readable through the Ixlera
     * getters after build, while instance fields apply only to the builder passed to initialize.
     */
    public static class Builder {
        static Application application;
        static String appId;
        static String baseUrl;
        static String clientApiKey;
        static boolean crashHandlingEnabled;
        static MessagingServiceType messagingServiceType;
        static String requestValidationSalt;
        static boolean rxJavaErrorHandlingEnabled = true;
        static boolean ixleraDebugMode;
        private String defaultChannelId;
        private String defaultChannelName;
        private String highPriorityChannelId;
        private String highPriorityChannelName;
        private HostApplicationType hostApplicationType = HostApplicationType.UNKNOWN;
        private IxleraListener initializationListener = IxleraListener.NULL;
        private OnLocationUpdateListener locationUpdateListener = OnLocationUpdateListener.NULL;
        private OnRegisterForPushListener pushRegistrationListener = OnRegisterForPushListener.NULL;

        /**
         * Checks application, then client key, then app ID, so the first null of the three decides
         * which NullPointerException is thrown; nothing is stored unless all three are present.
         */
        private Builder(Application application2, String clientApiKey2, String appId2) {
            if (application2 == null) {
                throw new NullPointerException("Application may not be null.");
            } else if (clientApiKey2 == null) {
                throw new NullPointerException("Client Api Key may not be null.");
            } else if (appId2 != null) {
                application = application2;
                clientApiKey = clientApiKey2;
                appId = appId2;
                // Channel defaults come from the app ID and can be replaced by the notification
                // setters before build.
                this.defaultChannelName = appId2;
                this.defaultChannelId = "ixlera_default_channel_id";
                // No separator is added, so an app ID of "shop" gives the name "shopHigh
                // Priority".
                this.highPriorityChannelName = appId2 + "High Priority";
                this.highPriorityChannelId = "ixlera_high_channel_id";
            } else {
                throw new NullPointerException("Application ID may not be null.");
            }
        }

        /**
         * Entry point; callers chain setters on the returned builder and finish with build.
         */
        public static Builder with(Application application2, String clientApiKey2, String appId2) {
            return new Builder(application2, clientApiKey2, appId2);
        }

        public Builder baseUrl(String baseUrl2) {
            baseUrl = baseUrl2;
            return this;
        }

        /**
         * Starts initialization with this builder's values; throws ExceptionInInitializerError if
         * an earlier build already succeeded.
         */
        public void build() {
            Ixlera.initialize(this);
        }

        public Builder crashHandlingEnabled(boolean crashHandlingEnabled2) {
            crashHandlingEnabled = crashHandlingEnabled2;
            return this;
        }

        public Builder hostApplicationType(HostApplicationType hostApplicationType2) {
            this.hostApplicationType = hostApplicationType2;
            return this;
        }

        /**
         * A null listener is replaced by the NULL object so initialize can call it without a null
         * check; the two listener setters below do the same.
         */
        public Builder initializationListener(IxleraListener initializationListener2) {
            if (initializationListener2 == null) {
                initializationListener2 = IxleraListener.NULL;
            }
            this.initializationListener = initializationListener2;
            return this;
        }

        public Builder locationUpdateRequired(OnLocationUpdateListener locationUpdateListener2) {
            if (locationUpdateListener2 == null) {
                locationUpdateListener2 = OnLocationUpdateListener.NULL;
            }
            this.locationUpdateListener = locationUpdateListener2;
            return this;
        }

        public Builder mesaggingServiceType(MessagingServiceType messagingServiceType2) {
            messagingServiceType = messagingServiceType2;
            return this;
        }

        public Builder notificationDefaultChannelId(String defaultChannelId2) {
            this.defaultChannelId = defaultChannelId2;
            return this;
        }

        public Builder notificationDefaultChannelName(String defaultChannelName2) {
            this.defaultChannelName = defaultChannelName2;
            return this;
        }

        public Builder notificationHighPriorityChannelId(String highPriorityChannelId2) {
            this.highPriorityChannelId = highPriorityChannelId2;
            return this;
        }

        public Builder notificationHighPriorityChannelName(String highPriorityChannelName2) {
            this.highPriorityChannelName = highPriorityChannelName2;
            return this;
        }

        public Builder pushRegistrationRequired(OnRegisterForPushListener pushRegistrationListener2) {
            if (pushRegistrationListener2 == null) {
                pushRegistrationListener2 = OnRegisterForPushListener.NULL;
            }
            this.pushRegistrationListener = pushRegistrationListener2;
            return this;
        }

        public Builder rxJavaErrorHandlingEnabled(boolean rxJavaErrorHandlingEnabled2) {
            rxJavaErrorHandlingEnabled = rxJavaErrorHandlingEnabled2;
            return this;
        }

        public Builder setRequestValidationSalt(String requestValidationSalt2) {
            requestValidationSalt = requestValidationSalt2;
            return this;
        }

        public Builder ixleraDebugMode(boolean ixleraDebugMode2) {
            ixleraDebugMode = ixleraDebugMode2;
            return this;
        }
    }

    /**
     * Runs only while not yet initialized: resets the failure flag, starts the SDK initializer,
     * client, tracker, injector, promotions and content in that order, then sets logging and the
     * optional handlers before reporting the result.
     */
    private static void initialize(Builder builder) {
        if (!initialized) {
            initializationFailed = false;
            SdkInitializer.getInstance().initialize(builder.hostApplicationType, initializationErrorListener);
            Client.init(builder.pushRegistrationListener);
            Tracker.init(Builder.appId, Builder.application);
            // The injector gets this builder's location listener and the four notification channel
            // values, defaults included.
            Injector.init(settings.injector.automatic, builder.locationUpdateListener, builder.defaultChannelId, builder.defaultChannelName, builder.highPriorityChannelId, builder.highPriorityChannelName);
            Promotions.init();
            Content.init();
            SdkLogger.setEnabled(Builder.ixleraDebugMode);
            // Enabled by default, because the static field starts as true.
            if (Builder.rxJavaErrorHandlingEnabled) {
                // Replaces RxJava's global error handler: undeliverable errors and errors with no
                // onError handler are only printed, and any other throwable is wrapped in a new
                // Exception and thrown from the handler.
                RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UndeliverableException) {
                            throwable.printStackTrace();
                        } else if (throwable instanceof OnErrorNotImplementedException) {
                            throwable.printStackTrace();
                        } else {
                            throw new Exception(throwable);
                        }
                    }
                });
            }
            // The type check keeps a retried build from installing a second CrashHandler when one
            // is already the default.
            if (Builder.crashHandlingEnabled && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            }
            // The listener is told of success before initialized is set; after a failure the flag
            // stays false, so build can be called again.
            if (!initializationFailed) {
                builder.initializationListener.onInitializationCompleted();
                initialized = true;
                return;
            }
            builder.initializationListener.onInitializationFailed();
            return;
        }
        throw new ExceptionInInitializerError("Ixlera can be built only once!");
    }

    public static String getAppId() {
        return Builder.appId;
    }

    /**
     * Needs Builder.with to have run first, since application is null until then and this call
     * would throw a NullPointerException.
     */
    public static Context getApplicationContext() {
        return Builder.application.getApplicationContext();
    }

    /**
     * Null unless baseUrl was set on a builder.
     */
    public static String getBaseUrl() {
        return Builder.baseUrl;
    }

    public static String getClientApiKey() {
        return Builder.clientApiKey;
    }

    public static MessagingServiceType getMessagingService() {
        return Builder.messagingServiceType;
    }

    /**
     * Null unless setRequestValidationSalt was called.
     */
    public static String getSalt() {
        return Builder.requestValidationSalt;
    }

    public static boolean getIxleraDebugMode() {
        return Builder.ixleraDebugMode;
    }
}
