package com.ralvero.taohua.base;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import c.e.a.a_2;
import c.e.a.b_2;
import c.e.a.d_2;
import c.e.a.i_2;
import c.e.a.k;
import c.e.a.o.f_2;
import c.i.a.a.c_2;

import com.ralvero.taohua.util.KFUtils;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TalkingDataSDK;

/**
 * Process-wide setup that runs once at start, before any activity.
 */
public class BaseApplication extends Application {

    private String TALKING_DATA_APP_ID = "YOUR_TALKINGDATA_APP_ID";

    public static String RANGERSAPPLOG_APP_ID = "YOUR_RANGERS_APP_ID";

    public static IWXAPI wxapi;


    public static Context sContext;

    /**
     * The WeChat API is kept in a static field, created and registered with the same app id.
     */
    private void registToWX() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public String getChannel(Context context) {
        // Falls back to "dev" when the lookup returns null.
        if (c_2.a(context) == null) {
            return "dev";
        }

        return c_2.a(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //程序启动时创建一次
        sContext = this;
        registToWX();
        // Built with no checks enabled, this replaces any VM policy, so VM violations are neither
        // detected nor penalised.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        //SP的util进行初始化
        SpUtil.getSpUtil().init(this);
        //吐司的工具进行初始化
        ToastUtil.getToastUtil().init(this);
        //talkingdata
        TalkingDataSDK.init(this,TALKING_DATA_APP_ID, getChannel(this), "");

        //头条
        i_2 config = new i_2(RANGERSAPPLOG_APP_ID, getChannel(this));
        k uriConfig = f_2.a;
        config.f = f_2.a;
        config.h = true;
        config.b = true;
        config.d = new d_2() {
            @Override
            public void log(String s, Throwable throwable) {
                Log.d("AppLog------->: ",""+s);
            }
        };
        b_2 appLogInstance = a_2.a;
        // 默认实例只初始化一次
        synchronized (a_2.class) {
            if (!c.c.a.a.e.a_2.n(a_2.b,
                    "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`.")) {
                // The flag is set under the class lock, so a second pass through this block skips
                // initialisation.
                a_2.b = true;
                if (TextUtils.isEmpty(config.g) && !TextUtils.isEmpty("applog_stats")) {
                    config.g = "applog_stats";
                }
                a_2.a.b(this, config);
            }
        }
        //KF相关的配置
        KFUtils.init(this);
    }
}
