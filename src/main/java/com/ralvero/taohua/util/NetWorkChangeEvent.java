/*
 * Carries one connectivity flag, set when the event is built.
 */
package com.ralvero.taohua.util;

public class NetWorkChangeEvent {
    public boolean isConnected;

    public NetWorkChangeEvent(boolean isConnect) {
        isConnected = isConnect;
    }
}
