/*
 * Shares a web page link to a WeChat chat through the WeChat Open SDK, with a title, description
 * and thumbnail. It first checks that WeChat is installed, and if it is not, it shows a centered
 * toast and stops. Otherwise it wraps the link in a media message and sends it as a request.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    public static void shareWeb(Context context,String wxAppId,String url, String title, String description, Bitmap thumbImage){
        // A new API object is made for each share, bound to the app id passed in.
        IWXAPI api= WXAPIFactory.createWXAPI(context,wxAppId);
        if (!api.isWXAppInstalled()){
            ToastUtil.getToastUtil().centerToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl=url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumbImage);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK echoes this transaction string in the response, so the result can be matched to
        // this kind of request.
        req.transaction = "webpage";
        req.message = msg;
        // WXSceneSession sends to a single chat or group, not to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


}
