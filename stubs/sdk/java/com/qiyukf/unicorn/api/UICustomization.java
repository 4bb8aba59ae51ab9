// Stand-in for the Qiyu customer-service SDK in this build: the chat screen's look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int titleBarStyle;
    public boolean hideAudio;
}
