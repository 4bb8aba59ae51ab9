package com.ralvero.taohua.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers that register, unregister and post through the shared instance returned by
 * EventBus.getDefault().
 */
public class EventBusUtil {

    //注册
    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }
        // A subscriber already registered is skipped, so calling register again for the same
        // object does nothing.
        if (!registered) {
            EventBus.getDefault().register(subscriber);
        }
    }

    //取消注册
    public static void unregister(Object o) {
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(o);
        }
        if (registered) {
            EventBus.getDefault().unregister(o);
        }
    }

    //发送消息
    public static void post(Object obj) {
        EventBus.getDefault().post(obj);
    }

}
