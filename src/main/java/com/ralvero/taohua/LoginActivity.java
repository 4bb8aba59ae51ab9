/*
 * Starts a WeChat authorization request when the login row is tapped, and keeps the launching
 * intent's extras and its "className" string in public static fields. Each tap creates a new
 * IWXAPI handle and stores it in the static api field, so any reader of these fields sees the
 * values from the latest onCreate or tap.
 */
package com.ralvero.taohua;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.util.AppManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the values stay reachable outside this activity instance; each one is overwritten
     * by the next onCreate or login tap.
     */
    public static IWXAPI api;
    public static Bundle bundle ;
    public static String className ;

    private String AppId = "YOUR_WECHAT_APP_ID";
    private LinearLayout mWeCharLoginLin;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wechar_login_lin:
                wxLogin();
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);

        mWeCharLoginLin = findViewById(R.id.wechar_login_lin);
        mWeCharLoginLin.setOnClickListener(this);

        Intent intent  = getIntent();
        // Intent.getExtras returns null when the intent carries no extras, so bundle can be null
        // here.
        bundle = intent.getExtras();
        className = intent.getStringExtra("className");

    }

    public void wxLogin() {
        api = WXAPIFactory.createWXAPI(this, AppId, false);

        api.registerApp(AppId);

        // An auth request for the user-info scope is sent only when the WeChat client is
        // installed; otherwise a short toast is shown and nothing else happens.
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }

    }
}
