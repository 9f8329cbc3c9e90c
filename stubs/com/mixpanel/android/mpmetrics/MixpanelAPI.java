/*
 * Stand-in for Mixpanel's Android client (com.mixpanel.android.mpmetrics.MixpanelAPI), an
 * analytics service: each event and super property is written to the log with android.util.Log;
 * nothing leaves the machine.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MixpanelAPI {

    private static final String LOGTAG = "MixpanelAPI";
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final Map<String, String> superProperties = new HashMap<>();
    private final Map<String, Long> eventStarts = new HashMap<>();

    /**
     * One instance per project token.
     */
    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        // The context is ignored, whereas Mixpanel's client keeps one instance per token and
        // application context.
        MixpanelAPI instance = instances.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            instances.put(token, instance);
        }
        return instance;
    }

    /**
     * Logs each super property whose value is new or has changed.
     */
    public synchronized void registerSuperProperties(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = String.valueOf(properties.opt(key));
            if (!value.equals(superProperties.put(key, value))) {
                Log.i(LOGTAG, "super property " + key + " = " + value);
            }
        }
    }

    /**
     * Starts the clock for the event; its next track logs the seconds since as "$duration".
     */
    public synchronized void timeEvent(String eventName) {
        eventStarts.put(eventName, System.currentTimeMillis());
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        String text = "event \"" + eventName + "\"";
        if (properties != null) {
            text += " " + properties;
        }
        Long start = eventStarts.remove(eventName);
        if (start != null) {
            text += " $duration=" + (System.currentTimeMillis() - start) / 1000.0;
        }
        // Super properties are not added to the logged event, whereas Mixpanel's client sends them
        // with every tracked event.
        Log.i(LOGTAG, text);
    }

    /**
     * Events are only logged, so nothing waits to be sent.
     */
    public void flush() {
        Log.d(LOGTAG, "flush: nothing to send");
    }
}
