/*
 * On every connectivity broadcast, reads the active network and posts whether it is connected as
 * an event.
 */
package com.ralvero.taohua.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Posts a NetWorkChangeEvent with the current connectivity on every network broadcast.
 */
public class NetStateBroadReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and posts false. So does a network that exists but is not
        // connected.
        EventBusUtil.post(new NetWorkChangeEvent(info != null && info.isConnected()));
    }
}
