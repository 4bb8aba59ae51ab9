/*
 * Reports a completed payment to the AppLog analytics SDK as a "finish_payment" event. The event
 * carries the amount, goods type, app id and app name, plus the current time both as epoch
 * milliseconds and as formatted local text.
 */
package com.ralvero.taohua.util;

import com.bytedance.applog.AppLog;

import com.ralvero.taohua.base.BaseApplication;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class VolcanoUtil {
    /**
     * 完成付款
     * 属性参数: amount 金额
     * goods_type 商品类型
     * event_name 字符串  付费
     * app_id app的id
     * app_name app的名字
     * time 时间
     * event_date 时间
     */
    public static void sendVolcanoEvent(Double amount, String goods_type) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("event_name", "付费");
            jsonObj.put("goods_type", goods_type);
            // org.json drops a key whose value is null, so a null amount leaves "amount" out of
            // the event.
            jsonObj.put("amount", amount);
            jsonObj.put("app_id", BaseApplication.RANGERSAPPLOG_APP_ID);
            jsonObj.put("app_name", "桃花宝典");
            jsonObj.put("time", System.currentTimeMillis());
            // HH is the 24-hour clock in the device's default time zone, so a payment at 3:30 pm
            // ends in "15:30:00".
            jsonObj.put("event_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        } catch (JSONException e) {
        }
        // A JSONException above keeps the keys already added, and the event is still sent.
        AppLog.onEventV3("finish_payment",jsonObj);
    }
}
