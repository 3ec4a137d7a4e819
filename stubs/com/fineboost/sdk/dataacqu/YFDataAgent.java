// Small working replacement for the game's data SDK, whose server can't be had here: it keeps
// each agent's user properties and, while the log switch is on, writes each event and each
// user-property update to the Android log as JSON in place of the upload.
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class YFDataAgent {
    private static final String TAG = "YFDataAgent";
    private static final Map<String, YFDataAgent> agents = new HashMap<String, YFDataAgent>();
    private static boolean logSwitch;

    private final Map<String, Object> userProperties = new HashMap<String, Object>();

    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    public static void init(Context context, AcquInitCallBack callBack) {
        if (context == null) {
            callBack.onInitFailed("no context");
            return;
        }
        callBack.onInitSuccess();
    }

    public static synchronized YFDataAgent sharedInstance(String appKey) {
        YFDataAgent agent = agents.get(appKey);
        if (agent == null) {
            agent = new YFDataAgent();
            agents.put(appKey, agent);
        }
        return agent;
    }

    /**
     * properties is the event's parameters as JSON text; empty means none.
     */
    public static void trackEvents(String eventName, String properties) {
        log(eventName, properties.isEmpty() ? "{}" : properties);
    }

    public void event(String eventName, Map<String, Object> params) {
        log(eventName, json(params));
    }

    public synchronized void userSet(Map<String, Object> properties) {
        userProperties.putAll(properties);
        log("user_set", json(userProperties));
    }

    public synchronized void userSetOnce(Map<String, Object> properties) {
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            if (!userProperties.containsKey(e.getKey())) {
                userProperties.put(e.getKey(), e.getValue());
            }
        }
        log("user_set_once", json(userProperties));
    }

    public synchronized void userAdd(Map<String, Object> properties) {
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            Object old = userProperties.get(e.getKey());
            long sum = ((Number) e.getValue()).longValue() + (old == null ? 0 : ((Number) old).longValue());
            userProperties.put(e.getKey(), sum);
        }
        log("user_add", json(userProperties));
    }

    private static String json(Map<String, Object> params) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    private static void log(String name, String properties) {
        if (logSwitch) {
            Log.i(TAG, name + " " + properties);
        }
    }
}
