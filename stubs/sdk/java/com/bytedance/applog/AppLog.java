// Stand-in for ByteDance AppLog in this build: keeps the first init config and every event it is given.
package com.bytedance.applog;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {
    public static volatile InitConfig config;
    public static final List<Pair<String, JSONObject>> events = new CopyOnWriteArrayList<>();

    public static synchronized void init(Context context, InitConfig initConfig) {
        if (config == null) {
            config = initConfig;
            log("init " + initConfig.appId + " channel " + initConfig.channel);
        }
    }

    /**
     * Events stay in this list and the log only; the real AppLog uploads them to its servers.
     */
    public static void onEventV3(String event, JSONObject params) {
        events.add(Pair.create(event, params));
        log("event " + event + " " + params);
    }

    private static void log(String message) {
        InitConfig c = config;
        if (c != null && c.logger != null) {
            c.logger.log(message, null);
        }
    }
}
