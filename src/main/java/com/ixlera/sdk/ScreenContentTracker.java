/*
 * Reports what a screen view shows. Its data is serialized to JSON and walked recursively to
 * collect every nested document, meaning any JSON object whose content field is not null, with a
 * dotted level path, slug, uuid and schema. These lists go with the view's id, name, priority and
 * audience into a screen.content custom event sent immediately. If anything throws on the way, a
 * queued event with the same view fields but no document lists is sent instead. toList and toMap
 * turn org.json values into plain Java lists and maps so Gson can serialize them again.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixlera.sdk.content.model.DocumentInfo;
import com.ixlera.sdk.content.model.NestedDocumentInfo;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ScreenContentTracker {

    protected final Gson gson;

    public ScreenContentTracker() {
        this.gson = ApiConfig2.getInstance().getGson();
    }

    public void sendScreenContent(final ScreenView view) {
        try {
            ArrayList<NestedDocumentInfo> documentInfos = new ArrayList<>();
            ArrayList<String> slugs = new ArrayList<>();
            ArrayList<String> uuids = new ArrayList<>();

            // A non-Map data value throws ClassCastException here, which lands in the catch and
            // produces the reduced event.
            final Map<?, ?> content = (Map<?, ?>) view.getData();
            String stringData = gson.toJson(content);

            // The root starts at level "1" with array index 0, so its level is used as is.
            collectDocuments("1", 0, stringData, documentInfos, slugs, uuids);

            CustomEvent event = new CustomEvent("screen.content",
                    "screen.content",
                    new TrackerParams.Builder()
                            .add("audienceIds", view.getAudience().getSegments())
                            .add("audienceQuery", view.getAudience().getQuery())
                            .add("viewId", view.getId())
                            .add("name", view.getName())
                            .add("priority", view.getPriority())
                            .add("version", "1.0.0")
                            .add("slugs", (Object) slugs)
                            .add("uuids", (Object) uuids)
                            .add("documents", (Object) documentInfos)
                            .build());
            // Success and error callbacks are both empty, so the outcome of this send is not acted
            // on.
            Tracker.sendImmediately(event)
                    .execute(
                new ActionListener() {
                    @Override
                    public void onAction() {
                    }
                },
                new DataActionListener<ApiError>() {
                    @Override
                    public void onDataAction(ApiError param) {
                    }
                }
        );

        } catch (Exception exception) {
            // Sent through the normal queue rather than immediately, and without slugs, uuids or
            // documents.
            Tracker.send(new CustomEvent("screen.content",
                    "screen.content",
                    new TrackerParams.Builder()
                            .add("audienceIds", view.getAudience().getSegments())
                            .add("audienceQuery", view.getAudience().getQuery())
                            .add("viewId", view.getId())
                            .add("name", view.getName())
                            .add("priority", view.getPriority())
                            .add("version", "1.0.0")
                            .build())
            );
        }
    }

    private void collectDocuments(String lavel, Integer arrayIndex, String json, List<NestedDocumentInfo> list, List<String> slugs, List<String> uuids) throws JSONException {
        Object jsonData = new JSONTokener(json).nextValue();

        // Objects are read as DocumentInfo; primitive values fall through both branches and add
        // nothing.
        if (jsonData instanceof JSONObject) {
            DocumentInfo data = gson.fromJson(json, DocumentInfo.class);

            Map<?, ?> nestedContent = (Map<?, ?>) data.getContent();

            // An object with null content is skipped together with everything inside it.
            if (nestedContent != null) {

                slugs.add(data.getSlug());
                uuids.add(data.getUuid());

                String lavelString;
                // Inside an array the last two characters, a dot and one digit, are replaced by
                // the element's position. An array reached at level "1.1" gives its elements "1.1"
                // and "1.2", since "1.1" minus two characters is "1".
                if (arrayIndex != 0) {
                    lavelString = lavel.substring(0, lavel.length() - 2) + "." + arrayIndex;
                } else
                    lavelString = lavel;

                list.add(new NestedDocumentInfo(lavelString, data.getUuid(), data.getSlug(), data.getSchema()));

                // Child levels count only children that are objects with a content key. An array
                // or plain value fails the JSONObject parse or lacks the key, so i does not
                // advance and the next child reuses the same number.
                int i = 1;
                for (Map.Entry<?, ?> entry : nestedContent.entrySet()) {
                    try {
                        final String entryString = gson.toJson(entry.getValue());
                        collectDocuments(lavelString + "." + i, 0, entryString, list, slugs, uuids);
                        try {
                            JSONObject obj = null;
                            obj = new JSONObject(entryString);
                            if (obj.has("content")) {
                                i++;
                            }
                        } catch (JSONException e) {
                            LogUtils.logInfo(this, String.valueOf(e));
                        }

                    } catch (JsonSyntaxException exception) {
                        LogUtils.logInfo(this, String.valueOf(exception));
                        // A Gson parse error in one child stops the walk of the remaining children
                        // of this object.
                        return;
                    }
                }
            }
            return;
        } else if (jsonData instanceof JSONArray) {
            List<?> list2 = toList((JSONArray) jsonData);
            for (int i = 0; i < list2.size(); i++) {
                // Array elements keep the parent's level and get positions starting at 1.
                collectDocuments(lavel, i + 1, gson.toJson(list2.get(i)), list, slugs, uuids);
            }
        }

    }

    /**
     * Nested arrays and objects are converted recursively; other values, including
     * JSONObject.NULL, are kept as they are.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        // A HashMap is used, so the key order of the JSON object is not kept.
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
