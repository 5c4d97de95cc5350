/*
 * Runs the in-app campaign flow: it fetches campaign definitions, picks or confirms A/B variants,
 * checks audience segments and caches the surviving definitions with their triggers. On each
 * tracked event it finds the cached campaigns whose triggers and expressions match and shows the
 * first eligible one by priority. Some campaigns are rendered or segment-checked by the server
 * first. The flags definitionsReady, checkInProgress and isUiShown are shared by both paths.
 * Events that arrive before definitions are ready, or while no UI is shown, go to a buffer that is
 * replayed later. A check runs checkAvailableInApps, then checkInappDefinitions,
 * retrieveInappDefinitions, processDefinitions and fetchAbxAndSegmentStatus, and ends in
 * onCheckFinished.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.DisposableUtils;
import com.ixlera.sdk.LogUtils;
import com.ixlera.sdk.NoOpLifecycleListener;
import com.ixlera.sdk.PermissionCheckTask;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.inapp.cron.InAppCron;
import com.ixlera.sdk.injector.inapp.expressions.ExpressionLogicHelper;
import com.ixlera.sdk.injector.inapp.net.model.AbxAndSegmentDetails;
import com.ixlera.sdk.injector.inapp.net.model.CampaignDetails;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaBundle;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaContext;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.content.InAppContentType;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.Expression;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.net.model.variant.VariantType;
import com.ixlera.sdk.injector.inapp.net.service.IInAppWebService;
import com.ixlera.sdk.injector.inapp.net.service.InAppWebService;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.ui.IInAppRenderingManager;
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager;
import com.ixlera.sdk.injector.inapp.workmanager.IInAppEventBufferListener;
import com.ixlera.sdk.injector.inapp.workmanager.InAppEventBufferHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Singleton with a private constructor, obtained through getInstance; the web, storage and
 * rendering collaborators are themselves singletons fetched once at construction.
 */
public class InAppOperationsManager implements IInAppOperationsManager {

    private final IInAppWebService webService;
    private final IInAppStorageManager storageManager;
    private final IInAppRenderingManager renderingManager;
    private final InAppCron cron;
    private final InAppEventBufferHelper eventBufferHelper;
    /**
     * Starts false and is only ever set to true in this class, once a definitions check ends by
     * success, failure or a still-valid cron window; while false, checkMatchingCampaigns buffers
     * events instead of showing.
     */
    private Boolean definitionsReady;
    /**
     * Disposed before every new definitions request, so at most one definitions fetch from this
     * manager is in flight and a stale response cannot be processed.
     */
    private Disposable definitionsDisposable;
    /**
     * Holds the pending ABx and segment request; it is disposed before a new one starts, for the
     * same reason as definitionsDisposable.
     */
    private Disposable segmentDisposable;
    /**
     * Stops checkAvailableInApps from starting a second check while one is running; it is cleared
     * on the cached path, in the fetch error handler and in onCheckFinished.
     */
    private Boolean checkInProgress;
    private static IInAppOperationsManager instance;
    /**
     * True while the rendering manager reports its UI as started; campaigns are only shown and
     * buffered events only replayed while it is true.
     */
    private boolean isUiShown;
    /**
     * Defaults to the NULL listener, so context requests in showCampaigns and showTestInApp can
     * call it without a null check.
     */
    private OnInAppListener inAppListener = OnInAppListener.NULL;

    private InAppOperationsManager() {
        webService = InAppWebService.getInstance();
        storageManager = InAppStorageManager.getInstance();
        renderingManager = InAppRenderingManager.getInstance();
        definitionsReady = Boolean.FALSE;
        checkInProgress = Boolean.FALSE;
        isUiShown = false;
        // Registered before the final permission check, so later start and stop callbacks from the
        // rendering manager override the initial value of isUiShown.
        renderingManager.registerUiStateListener(new NoOpLifecycleListener() {
            @Override
            public void start() {
                isUiShown = true;
                // A non-forced check: definitions are refetched only if the cron time limit has
                // passed; otherwise the cache is used and buffered events are replayed.
                checkAvailableInApps(false);
            }

            @Override
            public void stop() {
                isUiShown = false;
            }
        });
        cron = new InAppCron();
        eventBufferHelper = new InAppEventBufferHelper();
        // When an event has finished being buffered, it is replayed at once if definitions are
        // ready and UI is shown; otherwise it waits for checkInappDefinitions or onCheckFinished
        // to replay the buffer.
        eventBufferHelper.setSavingEventCallback(
                new IInAppEventBufferListener() {
                    @Override
                    public void onEventAddedWorkFinished() {
                        if (definitionsReady) {
                            if (isUiShown) {
                                eventBufferHelper.triggerCachedEvents();
                            }
                        }

                    }
                }
        );
        // Blocks the constructing thread until the permission check returns, replacing the false
        // set above; a failed check leaves it false.
        isUiShown = isInAppAvailable();
    }

    /**
     * A definition passes when at least one of its event triggers has every expression fulfilled,
     * an OR of ANDs. Example: triggers A (x and y) and B (z); with x true, y false and z true, A
     * fails at y, B passes, and the definition is added once. A trigger with no expressions
     * passes, because fullfills starts true.
     */
    private List<InAppDefinition> filterByExpressions(Event event, List<InAppDefinition> availableCampaigns) {
        List<InAppDefinition> eventPassedConditionsList = new ArrayList<>();
        for (InAppDefinition inAppDefinition : availableCampaigns) {
            List<EventTrigger> triggerList = inAppDefinition.getConditions().getEventTriggers();

            for (EventTrigger trigger : triggerList) {
                boolean fullfills = true;
                for (Expression expression : trigger.getExpressions()) {
                    String attribute = expression.getAttribute().getParam();
                    String logic = expression.getConstraint().getLogic();
                    String type = expression.getConstraint().getType();
                    SdkLogger.debug("Expression attribute name: " + attribute + " logic: " + logic + " type" + type);
                    fullfills = ExpressionLogicHelper.isConditionFullfiled(event, attribute, logic, type, expression.getConstraint().getValue());
                    SdkLogger.debug("Expression fullfilled: " + fullfills);
                    // Stops at the first failed expression, so later expressions of the same
                    // trigger are not evaluated.
                    if (!fullfills) {
                        break;
                    }
                }
                if (fullfills) {
                    eventPassedConditionsList.add(inAppDefinition);
                    // Leaves the trigger loop after the first passing trigger, so a definition is
                    // never added twice.
                    break;
                }
            }
        }
        return eventPassedConditionsList;
    }

    /**
     * Sorts the given list in place, ascending by the priority's compareTo, and returns that same
     * list. Priorities 3, 1, 2 become 1, 2, 3, so the lowest value is tried first in
     * showCampaigns.
     */
    private List<InAppDefinition> sortByPriority(List<InAppDefinition> availableCampaigns) {
        Collections.sort(availableCampaigns, new Comparator<InAppDefinition>() {
            @Override
            public int compare(InAppDefinition inAppDefinition, InAppDefinition t1) {
                return inAppDefinition.getOptions().getPriority().compareTo(t1.getOptions().getPriority());
            }
        });
        return availableCampaigns;
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static IInAppOperationsManager getInstance() {
        if (instance == null) {
            instance = new InAppOperationsManager();
        }
        return instance;
    }

    @Override
    public void checkAvailableInApps(Boolean forceRetrieve) {
        if (Ixlera.settings.sdk.isSDKEnabled() && !checkInProgress) {
            checkInProgress = Boolean.TRUE;
            checkInappDefinitions(forceRetrieve);
        }
    }

    /**
     * Expired definitions and variants are cleared on both branches before any decision. With
     * forceRetrieve, or once the cron limit has passed, definitions are fetched and the flags are
     * settled later by the fetch callbacks. Otherwise the cache is used as is: buffered events are
     * replayed if UI is shown, then the manager is marked ready and the in-progress flag is
     * cleared directly.
     */
    public void checkInappDefinitions(Boolean forceRetrieve) {
        if (forceRetrieve) {
            storageManager.clearExpiredDefinitionsAndVariantsFromCache();
            retrieveInappDefinitions();
        } else {
            storageManager.clearExpiredDefinitionsAndVariantsFromCache();
            if (cron.isTimeLimitPassed()) {
                retrieveInappDefinitions();
            } else {
                if (isUiShown) {
                    eventBufferHelper.triggerCachedEvents();
                }
                definitionsReady = true;
                checkInProgress = false;
            }
        }
    }

    @Override
    public void checkMatchingCampaigns(Event event) {
        try {
            SdkLogger.debug("CheckMatchingCampaigns: for event: " + event.getAction());
            if (definitionsReady && isUiShown) {
                showMatchingCampaign(event);
            } else {
                eventBufferHelper.saveEventForInAppBuffer(event);
            }

        } catch (Exception e) {
            SdkLogger.error("Error CheckMatchingCampaigns: " + e.getMessage());
        }
    }

    @Override
    public Boolean isCampaignShown() {
        return renderingManager.isCampaignCurrentlyShown();
    }

    @Override
    public void registerInAppListener(OnInAppListener inAppListener) {
        if (inAppListener != null) {
            this.inAppListener = inAppListener;
            renderingManager.setInAppListener(inAppListener);
        }
    }

    @Override
    public void removeInAppListener() {
        this.inAppListener = OnInAppListener.NULL;
        renderingManager.setInAppListener(OnInAppListener.NULL);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the Android main thread. On
     * success, processDefinitions settles the flags. On error, the manager still becomes ready so
     * that events are served from the existing cache, and the cron is restarted so that the next
     * non-forced check waits for the time limit.
     */
    public void retrieveInappDefinitions() {
        DisposableUtils.dispose(definitionsDisposable);
        definitionsDisposable = webService.getDefinitions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DefinitionSegments>() {
                    @Override
                    public void accept(DefinitionSegments definitions) throws Exception {
                        processDefinitions(definitions);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SdkLogger.error("Error while processing definitions: " + throwable.getMessage());
                        definitionsReady = true;
                        checkInProgress = false;
                        cron.prepareTimeLimit();
                    }
                });
    }

    @Override
    public void setCampaignIsShown(Boolean isShown) {
        renderingManager.setIsCampaignCurrentlyShown(isShown);
    }

    /**
     * Finds the cached triggers for the event's action, loads the definitions of their campaigns,
     * keeps those whose expressions match the event and passes them to showCampaigns. When no
     * trigger matches, nothing happens.
     */
    public void showMatchingCampaign(Event event) {
        SdkLogger.debug("Checking if event matches triggers. Event: " + event.getAction());
        List<InAppTrigger> matchingTriggers = storageManager.searchForTrigger(event.getAction());
        if (matchingTriggers.size() > 0) {
            List<String> matchingCampaignHashes = collectCampaignHashes(matchingTriggers);
            // A campaign hash appears once per matching trigger, so this list can contain
            // duplicates.
            List<InAppDefinition> availableCampaigns = storageManager.getDefinitionsByCampaignHash(matchingCampaignHashes);
            SdkLogger.debug("InApps matching trigger: " + availableCampaigns.size());

            // Check conditions
            availableCampaigns = filterByExpressions(event, availableCampaigns);
            SdkLogger.debug("InApps matching trigger after expressions check: " + availableCampaigns.size());

            showCampaigns(availableCampaigns, event);
        }
    }

    @Override
    public void showTestInApp(String campaignHash, String variantId) {
        // The test path builds CampaignDetails with its flag set to true and sends the app's
        // context for the campaign. It shows whatever variant the server returns, bypassing the
        // priority, time and capping filters used in showCampaigns.
        CampaignDetails campaignDetails = new CampaignDetails(campaignHash, variantId, true);
        HashMap<String, Object> context = inAppListener.onContextFromAppRequired(new InAppMessageData(campaignHash, variantId, new HashMap<String, Object>(), Boolean.TRUE));
        // An app listener may return null, so an empty context map is sent instead.
        if (context == null)
            context = new HashMap<String, Object>();
        RenderJinjaContext renderJinjaContext = new RenderJinjaContext(context);
        RenderJinjaOrCheckSegmentPayload jinjaPayload = new RenderJinjaOrCheckSegmentPayload(renderJinjaContext, campaignDetails);
        try {
            // blockingFirst blocks the calling thread until the server answers, even though the
            // request runs on io; a network or parse failure lands in the catch and only logs.
            RenderJinja renderJinja = webService.renderJinjaOrForceCheckSegment(Boolean.TRUE, jinjaPayload)
                    .subscribeOn(Schedulers.io())
                    .blockingFirst();
            renderingManager.showTestingInApp(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash());
        } catch (Exception e) {
            LogUtils.logWarning(this, "Failed to render jinja or check force segment: " + e.getMessage());
            SdkLogger.error("Rendering Jinja or Force check segment failed due to connection error");
        }
    }


    /**
     * Keeps the trigger order and any duplicates; an empty input gives an empty list.
     */
    private List<String> collectCampaignHashes(List<InAppTrigger> matchingTriggers) {
        List<String> matchingCampaignHashes = new ArrayList<>();
        for (InAppTrigger inAppTrigger : matchingTriggers) {
            matchingCampaignHashes.add(inAppTrigger.getCampaignHash());
        }
        return matchingCampaignHashes;

    }

    /**
     * Buffered events are replayed only on the first transition to ready, because definitionsReady
     * is never reset. Every call clears the in-progress flag and restarts the cron window, so the
     * next non-forced check reuses the cache until the time limit passes.
     */
    private void onCheckFinished() {
        if (!definitionsReady) {
            if (isUiShown) {
                eventBufferHelper.triggerCachedEvents();
            }
            definitionsReady = true;
        }
        checkInProgress = false;
        cron.prepareTimeLimit();
    }

    /**
     * Uses the server answer for campaigns reported as in segment. Each one is matched to its
     * definition from the current fetch, its segment flag is updated and, if the server named a
     * variant, its variants are narrowed to that id and the choice is persisted. All modified
     * definitions are then saved together, so the in-memory changes made earlier in
     * processDefinitions are saved as well.
     */
    private void applySegmentResults(CheckAbxAndSegment campaigns, List<InAppDefinition> definitions) {
        List<AbxAndSegmentDetails> campaignAudienceDetails = campaigns.getData().getCampaigns();
        List<InAppDefinition> modifiedDefinitions = new ArrayList<>();
        for (AbxAndSegmentDetails details : campaignAudienceDetails) {
            if (!details.getIsSegment()) {
                continue;
            }
            InAppDefinition currentDefinition = findDefinitionByHash(details.getCampaignHash(), definitions);
            // A hash the server returns that is not in this fetch's definitions is skipped.
            if (currentDefinition == null)
                continue;
            if (details.getIsSegment() != null) {
                currentDefinition.getAudience().setIsSegment(details.getIsSegment());
            }

            if (details.getVariantId() != null) {
                // The narrowed list may be empty when the returned id matches no variant of the
                // definition.
                List<Variant> chosenVariant = filterVariantsById(currentDefinition.getContents().getVariants(), details.getVariantId());
                storageManager.saveVariant(currentDefinition.getCampaignHash(), details.getVariantId());
                currentDefinition.getContents().setVariants(chosenVariant);
            }
            modifiedDefinitions.add(currentDefinition);
        }
        storageManager.saveInAppDefinitionsAndTriggers(modifiedDefinitions);
    }

    /**
     * Candidates are sorted by priority, filtered by whether any campaign is on screen, by time
     * conditions and by capping, then handled one at a time by concatMap. A bundle with
     * searchFinished set means a campaign was shown or a control group was recorded, and takeWhile
     * then ends the search. Example: sorted A(1), B(2) where A's render fails and B is static. A
     * yields nothing, B is shown, and its finished bundle stops the stream.
     */
    private void showCampaigns(List<InAppDefinition> availableCampaigns, Event event) {
        if (!availableCampaigns.isEmpty()) {
            Observable.fromIterable(sortByPriority(availableCampaigns))
                    .filter(campaign -> !renderingManager.isCampaignCurrentlyShown())
                    .filter(storageManager::isTimeConditionsPassed)
                    .filter(storageManager::isCappingPassed)
                    .concatMap(new Function<InAppDefinition, ObservableSource<RenderJinjaBundle>>() {
                        @Override
                        public ObservableSource<RenderJinjaBundle> apply(InAppDefinition inAppDefinition) throws Exception {
                            // Force-segment campaigns always go to the server. The first variant
                            // is the chosen one, and a control-group variant is still sent but
                            // marked not to render; finalShouldRender is also what the request
                            // carries as its CampaignDetails flag.
                            if(inAppDefinition.getAudience().getForceSegment()) {
                                Variant chosenVariant = inAppDefinition.getContents().getVariants().get(0);
                                boolean shouldRender = true;
                                if (chosenVariant.getType().equals(VariantType.CONTROL_GROUP.name())) {
                                    shouldRender = false;
                                }
                                // A final copy is needed for capture by the inner lambda and
                                // anonymous class.
                                final boolean finalShouldRender = shouldRender;
                                InAppMessageData data = new InAppMessageData(inAppDefinition.getCampaignHash(), chosenVariant.getId(), inAppDefinition.getOptions().getAdditionalParameters(), Boolean.FALSE);
                                HashMap<String, Object> context = inAppListener.onContextFromAppRequired(data);
                                return renderJinja(inAppDefinition, context, event, finalShouldRender)
                                        .onErrorResumeNext(throwable -> {
                                            LogUtils.logWarning(this, "Failed to force check segment: " + throwable.getClass().getSimpleName());
                                            trackRenderFailure(inAppDefinition.getCampaignHash(), inAppDefinition.getContents().getVariants().get(0).getId(), throwable.getMessage());
                                            return Observable.empty();
                                        }).subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .map(new Function<RenderJinja, RenderJinjaBundle>() {
                                            @Override
                                            public RenderJinjaBundle apply(RenderJinja renderJinja) throws Exception {
                                                RenderJinjaBundle bundle = new RenderJinjaBundle(renderJinja, finalShouldRender, inAppDefinition);
                                                bundle.setForceCheckSegment(Boolean.TRUE);
                                                return bundle;
                                            }
                                        });
                            }
                            // A control group without a force-segment check is recorded as
                            // displayed and tracked with no network call, and counts as a finished
                            // search, so lower-priority campaigns are not shown.
                            Variant choosedVariant = inAppDefinition.getContents().getVariants().get(0);
                            if (choosedVariant.getType().equals(VariantType.CONTROL_GROUP.name())) {
                                trackControlGroup(inAppDefinition.getCampaignHash(), choosedVariant.getId());
                                RenderJinjaBundle bundle = new RenderJinjaBundle();
                                bundle.setSearchFinished(true);
                                return Observable.just(bundle);
                            }
                            // Dynamic variants are rendered by the server with the app's context
                            // and the triggering event; the bundle is marked dynamic so the next
                            // stage shows the rendered result.
                            if (choosedVariant.getIsDynamic()) {
                                InAppMessageData data = new InAppMessageData(inAppDefinition.getCampaignHash(), choosedVariant.getId(), inAppDefinition.getOptions().getAdditionalParameters(), Boolean.FALSE);
                                HashMap<String, Object> context = inAppListener.onContextFromAppRequired(data);
                                return renderJinja(inAppDefinition, context, event, true)
                                        .onErrorResumeNext(throwable -> {
                                            LogUtils.logWarning(this, "Failed to render jinja: " + throwable.getClass().getSimpleName());
                                            trackRenderFailure(inAppDefinition.getCampaignHash(), inAppDefinition.getContents().getVariants().get(0).getId(), throwable.getMessage());
                                            return Observable.empty();
                                        }).subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .map(new Function<RenderJinja, RenderJinjaBundle>() {
                                            @Override
                                            public RenderJinjaBundle apply(RenderJinja renderJinja) throws Exception {
                                                RenderJinjaBundle bundle = new RenderJinjaBundle(renderJinja,true, inAppDefinition);
                                                bundle.setDynamic(Boolean.TRUE);
                                                return bundle;
                                            }
                                        });
                            }
                            // Static variants are shown at once from the cached definition, and
                            // the finished bundle ends the search.
                            Variant chosenVariant = inAppDefinition.getContents().getVariants().get(0);
                            showVariant(chosenVariant, inAppDefinition.getCampaignHash(), inAppDefinition.getOptions());
                            RenderJinjaBundle bundle = new RenderJinjaBundle();
                            bundle.setSearchFinished(true);
                            return Observable.just(bundle).subscribeOn(Schedulers.io());
                        }
                    })
                    // check for force segment
                    .concatMap(new Function<RenderJinjaBundle, ObservableSource<RenderJinjaBundle>>() {
                        @Override
                        public ObservableSource<RenderJinjaBundle> apply(RenderJinjaBundle bundle) throws Exception {
                            RenderJinja renderJinja = bundle.getRenderJinja();
                            if(bundle.getForceCheckSegment() && renderJinja != null && renderJinja.getData() != null){
                                if(bundle.getShouldRender()){
                                    showVariant(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(), bundle.getInAppDefinition().getOptions());
                                    bundle.setSearchFinished(true);
                                } else{
                                    trackControlGroup(renderJinja.getData().getCampaignHash(), renderJinja.getData().getVariant().getId());
                                    bundle.setSearchFinished(true);
                                }
                            }
                            // show rendered dynamic variants
                            if(bundle.getDynamic() && renderJinja != null && renderJinja.getData() != null){
                                showVariant(renderJinja.getData().getVariant(), renderJinja.getData().getCampaignHash(), bundle.getInAppDefinition().getOptions());
                                bundle.setSearchFinished(true);
                            }
                            return Observable.just(bundle);
                        }
                    })
                    .takeWhile(bundle -> !bundle.isSearchFinished())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new io.reactivex.rxjava3.functions.Consumer<RenderJinjaBundle>() {
                        @Override
                        public void accept(RenderJinjaBundle bundle) throws Exception {
                        }
                    }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.logWarning(this, "Error while searching for inapp: " + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Builds the request payload from the first variant's id, the app's context, or an empty map
     * if it is null, and the triggering event. It returns the web service's observable for the
     * caller's chain to subscribe and schedule. It passes null as the first argument, where
     * showTestInApp passes TRUE.
     */
    private Observable<RenderJinja> renderJinja(InAppDefinition inAppDefinition, HashMap<String, Object> context, Event event, Boolean forceCheckSegment) {
        CampaignDetails campaignDetails = new CampaignDetails(inAppDefinition.getCampaignHash(), inAppDefinition.getContents().getVariants().get(0).getId(), forceCheckSegment);
        if (context == null)
            context = new HashMap<String, Object>();
        RenderJinjaContext renderJinjaContext = new RenderJinjaContext(context, event);
        RenderJinjaOrCheckSegmentPayload jinjaPayload = new RenderJinjaOrCheckSegmentPayload(renderJinjaContext, campaignDetails);
        return webService.renderJinjaOrForceCheckSegment(null, jinjaPayload);
    }

    private void showVariant(Variant chosenVariant, String campaignHash, Options options){
        renderingManager.show(chosenVariant, campaignHash, options, false);
    }

    /**
     * Saves the campaign as displayed before sending the event, so capping and display records
     * count a control-group assignment like a real display.
     */
    private void trackControlGroup(String campaignHash, String variantId){
        storageManager.saveInAppDisplayed(campaignHash);
        Tracker.send(new CustomEvent("inApp.controlGroup", "Profile was assigned to control group in-app communication",
                new TrackerParams.Builder()
                        .add("uuid", Client.getUuid())
                        .add("id", campaignHash)
                        .add("variantId", variantId)
                        .build()));
    }

    /**
     * The error text is sent with a fixed connection-issue prefix, together with the profile uuid,
     * the campaign hash and the variant id.
     */
    private void trackRenderFailure(String campaignHash, String variantId, String errorMsg){
        Tracker.send(new CustomEvent("inApp.renderFail", "In-app message render failed",
                new TrackerParams.Builder()
                        .add("uuid", Client.getUuid())
                        .add("error", "Connection Issue: " + errorMsg)
                        .add("id", campaignHash)
                        .add("variantId", variantId)
                        .build()));
    }

    /**
     * Cached definitions of campaigns missing from the response are removed first, then lifetime
     * capping filters the list. Each remaining definition is then handled by content type.
     * Definitions that are resolved locally are saved now. Those needing a server variant choice
     * are queued for the ABx check, and segment campaigns without forced checking are queued for
     * the audience check.
     */
    private void processDefinitions(DefinitionSegments definitions) {
        storageManager.clearDefinitionsFromUnavailableCampaigns(definitions.getData());
        List<InAppDefinition> definitionsAfterCappingFilter = storageManager.filterCappingForLifetime(definitions.getData());
        SdkLogger.debug("Definitions after filtering for capping lifetime: " + definitionsAfterCappingFilter.size());
        List<String> definitionsForAudienceCheck = new ArrayList<>();
        List<String> definitionsForAbxCheck = new ArrayList<>();


        // These lists are filled only by the ABx, AB and ONE branches, which compare the content
        // type by name; a definition of any other type is neither saved nor sent for checking.
        for (InAppDefinition definition : definitionsAfterCappingFilter) {
            String definitionType = definition.getContents().getType();
            String definitionHash = definition.getCampaignHash();
            Boolean isSegment = definition.getAudience().getIsSegment();
            Boolean forceCheckSegment = definition.getAudience().getForceSegment();

            // For ABx the server chooses the variant. A saved id that still matches a variant is
            // reused, and the definition is saved now unless it still needs an audience check.
            // Example: saved id v2 with variants v1 and v3 gives an empty filter result, so the
            // campaign goes to the ABx check.
            if (definitionType.equals(InAppContentType.ABx.name())) {
                String savedVariantId = storageManager.getChosenVariantIdForCampaign(definitionHash);
                if (savedVariantId != null) {
                    List<Variant> chosenVariant = filterVariantsById(definition.getContents().getVariants(), savedVariantId);
                    if (chosenVariant.size() == 0) {
                        definitionsForAbxCheck.add(definitionHash);
                    }
                    if (chosenVariant.size() == 1) {
                        definition.getContents().setVariants(chosenVariant);
                        if (!isSegment || forceCheckSegment) {
                            storageManager.saveInAppDefinitionAndTriggers(definition);
                        }
                    }
                } else {
                    definitionsForAbxCheck.add(definitionHash);
                }
                if (isSegment && !forceCheckSegment) {
                    definitionsForAudienceCheck.add(definitionHash);
                }

            }

            // For AB the variant is drawn locally by percent. A saved id that still exists is
            // reused; otherwise a new variant is drawn and persisted. Segment campaigns without
            // forced checking are saved later through applySegmentResults, which works on these
            // same, already narrowed objects.
            if (definitionType.equals(InAppContentType.AB.name())) {
                SdkLogger.debug("InApp section AB started");
                String savedVariantId = storageManager.getChosenVariantIdForCampaign(definitionHash);
                if (savedVariantId != null) {
                    List<Variant> chosenVariant = filterVariantsById(definition.getContents().getVariants(), savedVariantId);
                    if (chosenVariant.size() == 0) {
                        List<Variant> chosenVariants = chooseVariant(definition);
                        definition.getContents().setVariants(chosenVariants);
                    }
                    if (chosenVariant.size() == 1) {
                        definition.getContents().setVariants(chosenVariant);
                    }
                } else {
                    List<Variant> chosenVariant = chooseVariant(definition);
                    definition.getContents().setVariants(chosenVariant);
                }
                if (isSegment && !forceCheckSegment) {
                    definitionsForAudienceCheck.add(definitionHash);

                } else {
                    storageManager.saveInAppDefinitionAndTriggers(definition);
                }
            }

            // Single-content campaigns need no variant choice, only the optional audience check.
            if (definitionType.equals(InAppContentType.ONE.name())) {
                SdkLogger.debug("InApp section ONE started : " + definitionHash);

                if (isSegment && !forceCheckSegment) {
                    definitionsForAudienceCheck.add(definitionHash);
                } else {
                    SdkLogger.debug("Saving campaign to cache: " + definition.getCampaignHash());
                    storageManager.saveInAppDefinitionAndTriggers(definition);
                }
            }

        }

        // With nothing to check on the server, the check finishes here; fetchAbxAndSegmentStatus
        // then makes no request because of its own guard.
        if (definitionsForAbxCheck.isEmpty() && definitionsForAudienceCheck.isEmpty()) {
            onCheckFinished();
        }
        fetchAbxAndSegmentStatus(definitionsAfterCappingFilter, definitionsForAbxCheck, definitionsForAudienceCheck);
    }

    /**
     * Sends one request covering both lists, handled on the main thread. On success, campaigns
     * outside the segment are deleted before the results are applied, then the check finishes. On
     * failure, every audience-check campaign is deleted, because a null response keeps none, and
     * ABx campaigns waiting for a variant are not saved.
     */
    private void fetchAbxAndSegmentStatus(List<InAppDefinition> definitions, List<String> definitionsForAbxCheck, List<String> definitionsForAudienceCheck) {
        if (!definitionsForAbxCheck.isEmpty() || !definitionsForAudienceCheck.isEmpty()) {
            CheckAbxAndSegmentPayload payload = new CheckAbxAndSegmentPayload(definitionsForAudienceCheck, definitionsForAbxCheck);
            DisposableUtils.dispose(segmentDisposable);
            segmentDisposable = webService.checkAbxAndSegments(payload)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(checkAbxAndSegments -> checkAbxAndSegments)
                    .subscribe(new Consumer<CheckAbxAndSegment>() {
                        @Override
                        public void accept(CheckAbxAndSegment campaigns) throws Exception {
                            deleteCampaignsNotInSegment(campaigns, definitionsForAudienceCheck);
                            applySegmentResults(campaigns, definitions);
                            onCheckFinished();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            SdkLogger.error(throwable.getMessage());
                            deleteCampaignsNotInSegment(null, definitionsForAudienceCheck);
                            onCheckFinished();
                        }
                    });
        }
    }

    /**
     * Keeps only audience-check hashes that the server marks as in segment and deletes the rest
     * from storage. Example: audience list a, b with a in segment and b not gives a kept and b
     * deleted. A null response or missing data deletes every hash in the list.
     */
    private void deleteCampaignsNotInSegment(CheckAbxAndSegment camppaignSegmentsDetails, List<String> definitionsForAudienceCheck) {
        List<AbxAndSegmentDetails> campaigns = new ArrayList<>();
        if (camppaignSegmentsDetails != null && camppaignSegmentsDetails.getData() != null)
            campaigns = camppaignSegmentsDetails.getData().getCampaigns();
        List<String> notDeletableHashes = new ArrayList<>();
        for (AbxAndSegmentDetails details : campaigns) {
            if (details.getIsSegment()) {
                notDeletableHashes.add(details.getCampaignHash());
            }
        }

        for(String saved : definitionsForAudienceCheck){
            if(!notDeletableHashes.contains(saved)){
                SdkLogger.debug("Delete campaign because user is not in a segment: " + saved);
                storageManager.deleteDefinitionAndTriggers(saved);
            }
        }
    }

    /**
     * Returns the last definition with an equal hash when several match, and null when none does.
     */
    private InAppDefinition findDefinitionByHash(String campaignHash, List<InAppDefinition> definitionsAfterCappingFilter) {
        InAppDefinition result = null;
        for (InAppDefinition def : definitionsAfterCappingFilter) {
            if (def.getCampaignHash().equals(campaignHash)) {
                result = def;
            }
        }
        return result;
    }

    /**
     * Persists the drawn variant, so later fetches reuse it through getChosenVariantIdForCampaign
     * instead of drawing again.
     */
    private List<Variant> chooseVariant(InAppDefinition definition) {
        Variant chosenVariant = pickVariantByPercent(definition.getContents().getVariants());
        storageManager.saveVariant(definition.getCampaignHash(), chosenVariant.getId());
        return Collections.singletonList(chosenVariant);
    }

    /**
     * Returns every variant with an id equal to savedVariantId; callers act only on a size of 0 or
     * 1, and savedVariantId must not be null.
     */
    private List<Variant> filterVariantsById(List<Variant> variants, String savedVariantId) {
        List<Variant> matchedVariant = new ArrayList<>();
        for (Variant variant : variants) {
            if (savedVariantId.equals(variant.getId())) {
                matchedVariant.add(variant);
            }
        }
        return matchedVariant;
    }


    /**
     * Draws a number from 1 to 100 and walks cumulative ranges (start, end]. Example: percents 30,
     * 50, 20 give ranges 1–30, 31–80 and 81–100, so a roll of 45 picks the second variant.
     * Percents are expected to cover the full 1 to 100 range.
     */
    private Variant pickVariantByPercent(List<Variant> variants) {
        Random r = new Random();
        int randomIntBetween1And100 = r.nextInt(100) + 1;
        int rangeStart = 0;
        Variant chosenVariant = null;
        for (Variant variant : variants) {
            int rangeEnd = rangeStart + variant.getPercent();
            if (rangeStart < randomIntBetween1And100 && randomIntBetween1And100 <= rangeEnd) {
                chosenVariant = variant;
                break;
            } else {
                rangeStart = rangeEnd;
            }
        }
        assert chosenVariant != null;
        return chosenVariant;
    }

    /**
     * Runs the permission check task with the application context and waits for its result; any
     * exception during execution or waiting yields false.
     */
    private boolean isInAppAvailable() {
        try {
            return new PermissionCheckTask().execute(Ixlera.getApplicationContext()).get();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
