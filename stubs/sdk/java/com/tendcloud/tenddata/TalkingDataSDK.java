// Stand-in for the TalkingData SDK in this build: keeps the init settings and the page begin/end reports.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkingDataSDK {
    public static String appId;
    public static String channel;
    public static final List<String> pagesBegun = new CopyOnWriteArrayList<>();
    public static final List<String> pagesEnded = new CopyOnWriteArrayList<>();

    public static void init(Context context, String appId, String channel, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
    }

    public static void onPageBegin(Context context, String page) {
        pagesBegun.add(page);
    }

    public static void onPageEnd(Context context, String page) {
        pagesEnded.add(page);
    }
}
