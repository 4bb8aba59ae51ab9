// Stand-in for the WeChat OpenSDK in this build: the base of every request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
