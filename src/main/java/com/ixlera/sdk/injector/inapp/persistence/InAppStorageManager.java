/*
 * Stores and checks in-app campaign state for the current client, keyed by Client.getUuid() read
 * at call time, across four databases: definitions, event triggers, shown displays and chosen A/B
 * variants. Writes are wrapped in Runnables on the LibraryExecutors disk IO executor and subscribe
 * without waiting, so callers get no completion signal and a read right after a save may not see
 * it. Reads subscribe on the RxJava io scheduler and call blockingGet, so they block the calling
 * thread until the DAO answers. Capping and schedule checks measure against the server-adjusted
 * clock from ServerTimeSync. Definitions and triggers are stamped to expire six hours after saving
 * and variants six months after, and clearExpiredDefinitionsAndVariantsFromCache deletes rows past
 * those dates.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.ServerTimeSync;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.capping.Capping;
import com.ixlera.sdk.injector.inapp.net.model.capping.CappingType;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.Day;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.DayRange;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.ScheduleTime;
import com.ixlera.sdk.injector.inapp.persistence.storage.LibraryExecutors;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantDatabase;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class InAppStorageManager implements IInAppStorageManager {

    /**
     * Created on the first getInstance call and kept in this static field afterwards, so every
     * caller shares the same database handles and time sync.
     */
    private static IInAppStorageManager instance;
    private final VariantDatabase variantDatabase;
    private final InAppDefinitionDatabase definitionDatabase;
    private final InAppTriggerDatabase triggerDatabase;
    private final InAppDisplayDatabase displayDatabase;
    private final ServerTimeSync timeSync;

    /**
     * Each database is fetched with the context Ixlera.getApplicationContext() returns at the
     * first getInstance call, so that context is the one the databases stay bound to.
     */
    private InAppStorageManager() {
        variantDatabase = VariantDatabase.getInstance(Ixlera.getApplicationContext());
        definitionDatabase = InAppDefinitionDatabase.getInstance(Ixlera.getApplicationContext());
        triggerDatabase = InAppTriggerDatabase.getInstance(Ixlera.getApplicationContext());
        displayDatabase = InAppDisplayDatabase.getInstance(Ixlera.getApplicationContext());
        timeSync = ServerTimeSync.getInstance();
    }

    public static IInAppStorageManager getInstance() {
        if (instance == null) {
            instance = new InAppStorageManager();
        }

        return instance;
    }

    /**
     * Sliding-window capping: counts this client's displays of the campaign since now minus
     * timeMinutes and passes only while that count is below manyTimes. Example: manyTimes 3,
     * timeMinutes 60, synced now 12:00; the window starts at 11:00, so 2 displays since then pass
     * and 3 fail.
     */
    private Boolean isOnTimeCappingPassed(final InAppDefinition inApp, final Capping capping) {
        final Date now = getSyncedDate();
        // A missing synced date makes the capping fail, so the campaign is not shown.
        if (now == null) {
            return false;
        }

        final int limit = capping.getDefinition().getManyTimes();
        final int timeBucketLength = capping.getDefinition().getTimeMinutes();

        DateTime nowDateTime = new DateTime(now);
        final DateTime timeBucketStart = nowDateTime.minusMinutes(timeBucketLength);

        String uuid = Client.getUuid();
        final Integer displayCount = displayDatabase.displayDao().getDisplayCountForCampaign(uuid, inApp.getCampaignHash(), timeBucketStart.getMillis())
                .subscribeOn(Schedulers.io())
                .blockingGet();

        return limit > displayCount;
    }

    /**
     * Expiry for saved definitions and triggers, six hours ahead of the device clock with no
     * server offset.
     */
    private Date getDefinitionExpirationDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, 6);

        return cal.getTime();
    }

    /**
     * Expiry for saved variants, six months ahead of the device clock, so a variant assignment
     * outlives the definitions it belongs to.
     */
    private Date getVariantExpirationDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 6);

        return cal.getTime();
    }

    /**
     * When not yet synced it asks timeSync to fetch server time, then in either case applies the
     * offset timeSync currently holds to the device clock; callers treat a null result as a failed
     * check.
     */
    private Date getSyncedDate() {
        if (timeSync.isSynced()) {
            return timeSync.applyOffset(now());
        } else {
            timeSync.fetchServerTime();

            return timeSync.applyOffset(now());
        }
    }

    @Override
    public void clearDefinitionsFromUnavailableCampaigns(final List<InAppDefinition> currentDefinitions) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String uuid = Client.getUuid();
                // Blocks the executor thread until all definitions for this uuid are loaded, so
                // the loop below works on a complete list.
                final List<InAppStorageDefinition> cachedDefinitions = definitionDatabase.inAppDefinitionDao().getAllDefinitionsForClient(uuid).blockingGet();

                // delete definition without completion
                for (final InAppStorageDefinition inAppCompletable : cachedDefinitions) {
                    final InAppDefinition inApp = inAppCompletable.getInAppDefinition();
                    // Matching relies on InAppDefinition.equals against the freshly received list,
                    // not on comparing campaign hashes.
                    if (!currentDefinitions.contains(inApp)) {
                        definitionDatabase.inAppDefinitionDao()
                                .deleteInAppDefinition(inAppCompletable)
                                .subscribe();
                    }
                }
            }
        };

        LibraryExecutors.getInstance().diskIO().execute(runnable);
    }

    @Override
    public void clearExpiredDefinitionsAndVariantsFromCache() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                variantDatabase.variantDao().clearExpiredVariants(now().getTime())
                        .subscribeOn(Schedulers.io())
                        .subscribe();

                definitionDatabase.inAppDefinitionDao().clearExpiredDefinitions(now().getTime())
                        .subscribe();

                triggerDatabase.triggerDao().clearExpiredTriggers(now().getTime())
                        .subscribe();
            }
        };

        LibraryExecutors.getInstance().diskIO().execute(runnable);
    }

    @Override
    public void deleteDefinitionAndTriggers(final String campaignHash) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                String uuid = Client.getUuid();
                definitionDatabase.inAppDefinitionDao().deleteDefinitionByCampaignHash(campaignHash, uuid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });

                triggerDatabase.triggerDao().deleteInAppTriggerByCampaignHash(campaignHash, uuid)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        });
            }
        };

        LibraryExecutors.getInstance().diskIO().execute(run);
    }

    @Override
    public List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> targetingCampaigns) {
        List<InAppDefinition> filteredInApps = new ArrayList<>(targetingCampaigns);

        for (InAppDefinition inApp : targetingCampaigns) {
            List<Capping> capping = inApp.getConditions().getCapping();
            for (Capping cap : capping) {
                if (cap.getType().equals(CappingType.LIFETIME.name())) {
                    Integer limit = cap.getDefinition().getManyTimes();

                    String hash = inApp.getCampaignHash();
                    Integer campaignDisplayCount = getLifetimeDisplayCount(hash);

                    SdkLogger.debug("Filter capping for lifetime display count: " + campaignDisplayCount + " limit: " + limit + " for campaign hash: " + hash);
                    if (campaignDisplayCount != null && campaignDisplayCount >= limit) {
                        // remove uses equals and drops the first equal element of the copy.
                        filteredInApps.remove(inApp);
                    }
                }
            }
        }
        return filteredInApps;
    }

    @Override
    public String getChosenVariantIdForCampaign(final String campaignHash) {
        String uuid = Client.getUuid();
        List<VariantContainer> variants = variantDatabase.variantDao().searchForVariant(uuid, campaignHash)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        String variantId;
        if (variants.size() == 1) {
            variantId = variants.get(0).getVariantId();
        } else {
            variantId = null;
        }

        return variantId;
    }

    @Override
    public List<InAppDefinition> getDefinitionsByCampaignHash(List<String> idList) {
        String uuid = Client.getUuid();
        final List<InAppStorageDefinition> storageDefinitions = definitionDatabase.inAppDefinitionDao().searchForInAppDefinitionsByCampaignHashList(idList, uuid)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        List<InAppDefinition> filteredDefinitions = new ArrayList<>();
        for (InAppStorageDefinition storageDefinition : storageDefinitions) {
            InAppDefinition def = storageDefinition.getInAppDefinition();
            filteredDefinitions.add(def);
        }

        return filteredDefinitions;
    }

    @Override
    public Boolean isCappingPassed(final InAppDefinition inApp) {
        List<Capping> capping = inApp.getConditions().getCapping();
        String uuid = Client.getUuid();

        if (capping.isEmpty()) {
            return true;
        }

        // result of the last evaluated capping; any failed capping fails at once
        boolean passed = false;
        // Capping types other than LIFETIME and ON_TIME leave passed untouched, so a list holding
        // only such types ends as false, while one passing known capping next to them gives true.
        for (Capping cap : capping) {
            // lifetime limit check
            if (cap.getType().equals(CappingType.LIFETIME.name())) {
                Integer limit = cap.getDefinition().getManyTimes();
                Integer displayCount = displayDatabase.displayDao().getDisplayLifetimeCountForCampaign(uuid, inApp.getCampaignHash())
                        .subscribeOn(Schedulers.io())
                        .blockingGet();

                SdkLogger.debug("isCappingPassed: displayLimit: " + Integer.toString(limit));
                SdkLogger.debug("isCappingPassed: displayCount: " + Integer.toString(displayCount));

                if (limit <= displayCount) {
                    return false;
                }
                passed = true;
            }

            if (cap.getType().equals(CappingType.ON_TIME.name())) {
                passed = isOnTimeCappingPassed(inApp, cap);
                if (!passed) {
                    return false;
                }
            }
        }
        return passed;
    }

    @Override
    public Boolean isTimeConditionsPassed(final InAppDefinition inApp) {
        Date now = getSyncedDate();
        if (now == null) {
            return false;
        }
        if (!isWithinScheduleTime(inApp.getConditions().getScheduleTime(), now)) {
            return false;
        }

        DateTime dateTime = new DateTime(now);
        // Joda's dayOfWeek is ISO numbered, 1 for Monday through 7 for Sunday, taken in the
        // DateTime's default time zone.
        int day = dateTime.dayOfWeek().get();

        List<DayRange> rangeList = inApp.getConditions().getScheduleTime().getDayRange();
        if (rangeList == null) {
            return true;
        } else if (rangeList.isEmpty()) {
            // an empty day window list means the campaign is available all day
            SdkLogger.debug("isTimeConditionsPassed: daywindow times are empty");
            return true;
        } else {
            for (DayRange range : rangeList) {
                // Day.getByDayIdentifier turns the weekday number into a Day, and its enum name is
                // compared with the range's day string; requireNonNull throws if no Day matches
                // the number.
                if (range.getDay().equals(Objects.requireNonNull(Day.getByDayIdentifier(day)).name())) {
                    if (isWithinDayRange(range, dateTime)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void saveInAppDefinitionAndTriggers(final InAppDefinition inApp) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {

                final String campaignHash = inApp.getCampaignHash();
                final String uuid = Client.getUuid();
                final Date expDate = getDefinitionExpirationDate();

                final InAppStorageDefinition inAppStorageDefinition = new InAppStorageDefinition(campaignHash, uuid, expDate, inApp);

                definitionDatabase.inAppDefinitionDao().saveInAppDefinition(inAppStorageDefinition)
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onComplete() {
                                SdkLogger.debug("Completed saving definition to DefinitionsDB");
                            }

                            @Override
                            public void onError(Throwable e) {
                                SdkLogger.error("Error while saving definition to DefinitionsDB: " + e.toString());
                            }
                        });

                for (EventTrigger operation : inApp.getConditions().getEventTriggers()) {
                    final InAppTrigger trigger = new InAppTrigger(campaignHash, uuid, operation.getAction().getName(), expDate);

                    triggerDatabase.triggerDao().saveInAppTrigger(trigger)
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onComplete() {
                                    SdkLogger.debug("Completed saving triggers to TriggersDB");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    SdkLogger.error("Error while saving triggers to TriggersDB: " + e.toString());
                                }
                            });
                }
            }
        };
        LibraryExecutors.getInstance().diskIO().execute(run);
    }

    @Override
    public void saveInAppDefinitionsAndTriggers(final List<InAppDefinition> inApps) {
        final List<InAppStorageDefinition> inAppStorageDefinitions = new ArrayList<>();
        final List<InAppTrigger> triggers = new ArrayList<>();

        for (InAppDefinition inApp : inApps) {
            final String campaignHash = inApp.getCampaignHash();
            final String uuid = Client.getUuid();
            final Date expDate = getDefinitionExpirationDate();

            inAppStorageDefinitions.add(new InAppStorageDefinition(campaignHash, uuid, expDate, inApp));

            for (EventTrigger operation : inApp.getConditions().getEventTriggers()) {
                triggers.add(new InAppTrigger(campaignHash, uuid, operation.getAction().getName(), expDate));
            }
        }

        final Runnable run = new Runnable() {
            @Override
            public void run() {
                definitionDatabase.inAppDefinitionDao().saveInAppDefinitions(inAppStorageDefinitions)
                        .subscribe();

                triggerDatabase.triggerDao().saveInAppTriggers(triggers)
                        .subscribe();
            }
        };
        LibraryExecutors.getInstance().diskIO().execute(run);
    }


    @Override
    public void saveInAppDisplayed(final String campaignHash) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                final String uuid = Client.getUuid();
                final InAppDisplay display = new InAppDisplay(campaignHash, uuid, now());
                displayDatabase.displayDao().insertDisplayedInApp(display)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                SdkLogger.debug("Saving display to displayDB completed");
                            }

                            @Override
                            public void onError(Throwable e) {
                                SdkLogger.error("Saving display to displayDB error: " + e.toString());
                            }
                        });
            }
        };

        LibraryExecutors.getInstance().diskIO().execute(run);
    }

    @Override
    public void saveVariant(final String campaignHash, final String variantId) {
        SdkLogger.debug("Save variant with campaignHash: " + campaignHash + " and variantId: " + variantId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String uuid = Client.getUuid();
                final VariantContainer variantContainer = new VariantContainer(
                        campaignHash,
                        uuid,
                        variantId,
                        getVariantExpirationDate());
                variantDatabase.variantDao().saveVariant(variantContainer)
                        .subscribe();
            }
        };

        LibraryExecutors.getInstance().diskIO().execute(runnable);
    }

    @Override
    public List<InAppTrigger> searchForTrigger(final String actionName) {
        String uuid = Client.getUuid();
        final List<InAppTrigger> uuidTriggers = triggerDatabase.triggerDao().searchForTrigger(uuid, actionName)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        return uuidTriggers;
    }

    /**
     * Parses the range's HH:mm bounds and checks the current time, converted to UTC, strictly
     * between them. Example: 09:00 to 17:00 matches 09:01 and 16:59 but neither 09:00 nor 17:00,
     * and a range like 22:00 to 02:00 can never match. A bound not in HH:mm form makes parse
     * throw.
     */
    private Boolean isWithinDayRange(final DayRange dayRange, final DateTime dateTime) {
        final String startTime = dayRange.getTimeStart();
        final String stopTime = dayRange.getTimeStop();

        final DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        final LocalTime daywindowStart = LocalTime.parse(startTime, formatter);
        final LocalTime daywindowStop = LocalTime.parse(stopTime, formatter);
        final LocalTime currentDate = dateTime.withZone(DateTimeZone.UTC).toLocalTime();

        SdkLogger.debug("isCampaignMatchingDayWindowTime startDate: " + daywindowStart + " stopDate: " + daywindowStop + " currentDate: " + currentDate);

        return daywindowStart.isBefore(currentDate) && daywindowStop.isAfter(currentDate);
    }

    /**
     * Either bound may be null to leave that side open. With only a start, now equal to start
     * passes; with only a stop, now equal to stop fails; with both, the two ends are exclusive,
     * e.g. start 10:00 and stop 12:00 reject exactly 10:00 and 12:00.
     */
    private Boolean isWithinScheduleTime(final ScheduleTime scheduleTime, final Date now) {
        final Date start = scheduleTime.getGeneralRange().getStart();
        final Date stop = scheduleTime.getGeneralRange().getStop();

        if (start == null && stop == null) {
            return true;
        } else if (start == null) {
            if (now.before(stop)) {
                return true;
            } else {
                return false;
            }
        } else if (stop == null) {
            if (now.before(start)) {
                return false;
            } else {
                return true;
            }
        }

        return now.after(start) && now.before(stop);
    }

    /**
     * Blocks the caller until the total display count of this campaign for the current uuid is
     * read; used by filterCappingForLifetime.
     */
    private Integer getLifetimeDisplayCount(String campaignHash) {
        return displayDatabase.displayDao().getDisplayLifetimeCountForCampaign(Client.getUuid(), campaignHash)
                .subscribeOn(Schedulers.io())
                .blockingGet();
    }

    /**
     * Device clock with no server offset; expiry clearing and display timestamps use it directly,
     * and getSyncedDate applies the offset to it.
     */
    private Date now() {
        return Calendar.getInstance().getTime();
    }
}
