// Stand-in for the WeChat OpenSDK in this build: acts as an installed WeChat. Sign-in answers at once
// through the app's wxapi.WXEntryActivity with a fresh auth code; shares and pay requests are only kept.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXApiImpl implements IWXAPI {
    /** Every app id registered and every request sent, in order, for inspection. */
    public static final List<String> registeredAppIds = new CopyOnWriteArrayList<>();
    public static final List<BaseReq> sentRequests = new CopyOnWriteArrayList<>();

    private static final String EXTRA_CODE = "_wx_auth_code";
    private static final String EXTRA_STATE = "_wx_auth_state";
    private static final String EXTRA_TRANSACTION = "_wx_transaction";

    private final Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        registeredAppIds.add(appId);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        sentRequests.add(req);
        if (req instanceof SendAuth.Req) {
            Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""))
                .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state)
                .putExtra(EXTRA_TRANSACTION, req.transaction);
            if (!(context instanceof Activity)) {
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(answer);
        }
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        // Every answer is a success here, filled from the extras that sendReq put in; the real SDK
        // reads WeChat's own answer, which can carry a user cancel or an auth denial.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
