/*
 * Singleton that forwards campaign events to every registered EventListener, passing itself as the
 * event source. Each notify method builds a fresh map per listener holding the action, the
 * campaign hash id and title, and the payload, under the static key names. Push button clicks also
 * carry the button title and use the fixed action "push.button.click". getInstance creates the
 * listener list in the same step as the instance, so any caller holding the instance sees an
 * initialized list.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignActionDispatcher implements Dispatcher {

    public static String actionKey = "ACTION_KEY";
    public static String hashKey = "HASH_KEY";
    public static String titleKey = "TITLE_KEY";
    public static String payloadKey = "PAYLOAD_KEY";
    public static String actionButtonTitleKey = "ACTION_BUTTON_TITLE_KEY";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance.
     */
    private static volatile CampaignActionDispatcher instance = null;
    private static List<EventListener> listeners;

    private static String pushButtonClickAction = "push.button.click";

    private CampaignActionDispatcher() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static CampaignActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (CampaignActionDispatcher.class) {
                if (instance == null) {
                    // The list is made inside the lock before instance is published, so no caller
                    // can reach a null list through the instance.
                    listeners = new ArrayList<>();
                    instance = new CampaignActionDispatcher();
                }
            }
        }
        return instance;
    }

    public void notifyPushButtonClick(String buttonTitle,
                                      Campaign campaign,
                                      Map<String, String> payload) {
        // With no listeners the loop body never runs, so a null campaign only fails, at getHashId,
        // once a listener is registered.
        for (EventListener listener : listeners) {
            // A new map per listener keeps changes one listener makes from reaching the next.
            HashMap<String, Object> params = new HashMap<>();
            params.put(actionKey, pushButtonClickAction);
            params.put(hashKey, campaign.getHashId());
            params.put(titleKey, campaign.getTitle());
            params.put(actionButtonTitleKey, buttonTitle);
            params.put(payloadKey, payload);
            listener.onEvent(this, params);
        }
    }

    public void addListener(EventListener l) {
        // Duplicates by equals are skipped, so a listener added twice still gets one notification
        // per event.
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public void notifyCampaignAction(String action,
                                     Campaign campaign,
                                     Map<String, String> payload) {
        for (EventListener listener : listeners) {
            HashMap<String, Object> params = new HashMap<>();
            params.put(actionKey, action);
            params.put(hashKey, campaign.getHashId());
            params.put(titleKey, campaign.getTitle());
            params.put(payloadKey, payload);
            listener.onEvent(this, params);
        }
    }
}
