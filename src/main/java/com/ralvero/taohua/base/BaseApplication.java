/*
 * Runs one-time process setup: it keeps the application context in sContext, registers the WeChat
 * API, installs a StrictMode VM policy, then initializes SpUtil, ToastUtil, TalkingData, the
 * AppLog SDK and KFUtils. Both analytics SDKs receive the channel name from getChannel.
 */
package com.ralvero.taohua.base;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.meituan.android.walle.WalleChannelReader;

import com.ralvero.taohua.util.KFUtils;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TalkingDataSDK;

public class BaseApplication extends Application {

    private String TALKING_DATA_APP_ID = "YOUR_TALKINGDATA_APP_ID";

    public static String RANGERSAPPLOG_APP_ID = "YOUR_RANGERS_APP_ID";

    /**
     * Shared WeChat API handle, set by registToWX during onCreate.
     */
    public static IWXAPI wxapi;


    public static Context sContext;

    private void registToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public String getChannel(Context context) {
        // Reads the channel that Walle stores in the APK and falls back to "dev" when none is
        // present. The reader is called twice on a hit.
        if (WalleChannelReader.getChannel(context) == null) {
            return "dev";
        }

        return WalleChannelReader.getChannel(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //程序启动时创建一次
        sContext = this;
        registToWX();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections enabled replaces the default VM policy with one that checks
        // nothing.
        StrictMode.setVmPolicy(builder.build());


        //SP的util进行初始化
        SpUtil.getSpUtil().init(this);
        //吐司的工具进行初始化
        ToastUtil.getToastUtil().init(this);
        //talkingdata
        TalkingDataSDK.init(this,TALKING_DATA_APP_ID, getChannel(this), "");

        //头条
        InitConfig config = new InitConfig(RANGERSAPPLOG_APP_ID, getChannel(this));
        config.setUriConfig(UriConstants.DEFAULT);
        config.setAbEnable(true);
        config.setAutoStart(true);
        config.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                // Concatenating with "" turns a null message into the text "null" before it
                // reaches Log.d.
                Log.d("AppLog------->: ",""+s);
            }
        });
        // 默认实例只初始化一次
        AppLog.init(this, config);
        //KF相关的配置
        KFUtils.init(this);
    }
}
