// Stand-in for the Qiyu customer-service SDK in this build: the user handed to the service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
