/*
 * Builds a WeChat Pay request from order fields the caller has already signed, and sends it to the
 * WeChat app through the open SDK after checking that the app is installed and registering the app
 * id.
 */
package com.ralvero.taohua.wxapi;

import android.content.Context;

import com.ralvero.taohua.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {

    /**
     * Sends the signed prepay order to WeChat, which then asks the user to pay.
     */
    public static void setWeChat(Context context, String appId, String partnerId, String prepayId,
                                 String packageValue, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Without WeChat the user sees a centered toast and no request goes out.
        if (!api.isWXAppInstalled()) {
            ToastUtil.getToastUtil().centerToast("您还没有安装微信");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
