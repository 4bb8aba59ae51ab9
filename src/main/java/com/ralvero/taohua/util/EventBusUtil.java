package com.ralvero.taohua.util;

import android.util.Log;

import i.a.a.c_2;
import i.a.a.e_2;
import i.a.a.l;
import i.a.a.m;
import i.a.a.n;
import i.a.a.p.a_2;

import java.util.List;

/**
 * Static helpers that register, unregister and post through the shared instance returned by
 * c_2.c().
 */
public class EventBusUtil {

    //注册
    public static void register(Object subscriber) {
        c_2 eventBus = c_2.c();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b.containsKey(subscriber);
        }
        // A subscriber already keyed in b is skipped, so calling register again for the same
        // object does nothing.
        if (!registered) {
            c_2 bus = c_2.c();
            Class subscriberClass = subscriber.getClass();
            m finder = bus.h;
            //查找订阅方法（含父类），结果按类缓存
            List<l> methods = m.a.get(subscriberClass);
            if (methods == null) {
                m.a_2 state = finder.c();
                state.e = subscriberClass;
                state.f = false;
                state.g = null;
                // Walks from the subscriber class up through its super classes; the loop ends only
                // when state.c() leaves state.e null.
                while (state.e != null) {
                    a_2 info = state.g;
                    a_2 superInfo;
                    if (info != null && info.c() != null) {
                        superInfo = state.g.c();
                        // Info held in state.g is reused only when it belongs to the class now
                        // being visited; otherwise finder.a scans that class.
                        if (state.e != superInfo.b()) {
                            superInfo = null;
                        }
                    } else {
                        superInfo = null;
                    }
                    state.g = superInfo;
                    if (superInfo != null) {
                        for (l method : superInfo.a()) {
                            if (state.a(method.a, method.c)) {
                                state.a.add(method);
                            }
                        }
                    } else {
                        finder.a(state);
                    }
                    state.c();
                }
                methods = finder.b(state);
                // The exception is thrown before the put below, so an empty result is never cached
                // and each register call scans again.
                if (methods.isEmpty()) {
                    throw new e_2("Subscriber " + subscriberClass
                            + " and its super classes have no public methods with the @Subscribe annotation");
                }
                // Cached per class, so later registers of any object of this class skip the scan.
                m.a.put(subscriberClass, methods);
            }
            // The lock is held across the whole loop so the methods of one subscriber are added
            // under one lock hold.
            synchronized (bus) {
                for (l method : methods) {
                    bus.j(subscriber, method);
                }
            }
        }
    }

    //取消注册
    public static void unregister(Object o) {
        c_2 eventBus = c_2.c();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b.containsKey(o);
        }
        if (registered) {
            c_2 bus = c_2.c();
            synchronized (bus) {
                List eventTypes = bus.b.get(o);
                if (eventTypes != null) {
                    for (Class eventType : (List<Class>) eventTypes) {
                        List subscriptions = bus.a.get(eventType);
                        if (subscriptions != null) {
                            int size = subscriptions.size();
                            // Removing an entry shifts later ones left, so i and size both step
                            // back to recheck the same index.
                            for (int i = 0; i < size; i++) {
                                n subscription = (n) subscriptions.get(i);
                                // Compared by identity, so another subscriber that is equal but
                                // not the same object keeps its entries.
                                if (subscription.a == o) {
                                    subscription.c = false;
                                    subscriptions.remove(i);
                                    i--;
                                    size--;
                                }
                            }
                        }
                    }
                    // The entry in b is dropped only after every event type list has been cleaned.
                    bus.b.remove(o);
                } else {
                    // Reached when b no longer holds a list for o once the lock is taken.
                    Log.w("EventBus",
                            "Subscriber to unregister was not registered before: " + String.valueOf(o.getClass()));
                }
            }
        }
    }

    //发送消息
    public static void post(Object obj) {
        c_2.c().f(obj);
    }

}
