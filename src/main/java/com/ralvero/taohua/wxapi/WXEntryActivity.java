/*
 * Receives WeChat SDK callbacks, and after a successful login authorization trades the returned
 * code for an account through WeCharLoginPersenter. onCreate and onActivityResult pass intents to
 * the shared BaseApplication.wxapi, which calls onResp. onResp finishes this screen and calls
 * login only for SendAuth responses. On success, login stores the user fields in SpUtil and opens
 * either MainActivity or the screen named by LoginActivity.className, then closes this screen and
 * the login screen.
 */
package com.ralvero.taohua.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ralvero.taohua.AccostActivity;
import com.ralvero.taohua.LoginActivity;
import com.ralvero.taohua.MainActivity;
import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.bean.WeCharBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.WeCharLoginPersenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private final String wxAppId = "YOUR_WX_APP_ID";
    private final String TAG = WXEntryActivity.class.getSimpleName();
    private Context mContext;

    public void login(String code) {
        WeCharLoginPersenter weCharLoginPersenter = new WeCharLoginPersenter(new IBaseView<WeCharBean>() {

            @Override
            public void onDataSuccess(WeCharBean weCharBean) {
                // Login state and profile values are stored under these exact key names, which any
                // reader of SpUtil must use.
                SpUtil.getSpUtil().put("logonWeChar", true);
                SpUtil.getSpUtil().put("userName", weCharBean.getData().getNickName());
                SpUtil.getSpUtil().put("userIcon", weCharBean.getData().getHeadUrl());
                SpUtil.getSpUtil().put("token", weCharBean.getData().getToken());
                SpUtil.getSpUtil().put("userId", weCharBean.getData().getUserId());
                SpUtil.getSpUtil().put("vipGrade", weCharBean.getData().getVipGrade());
                ToastUtil.getToastUtil().centerToast("登录成功");
                String string = LoginActivity.className;
                Bundle bundle = LoginActivity.bundle;
                // TextUtils.isEmpty treats null and "" alike, so when no class name was recorded
                // the user goes to MainActivity.
                if (TextUtils.isEmpty(string)) {
                    IntentUtil.getIntentUtil().inTentNoParameter(WXEntryActivity.this, MainActivity.class);
                    AppManager.getAppManager().finishActivity(WXEntryActivity.class);
                    AppManager.getAppManager().finishActivity(LoginActivity.class);

                } else {
                    try {
                        // Class.forName needs a fully qualified name. An unknown name throws, the
                        // catch below only prints it, and then no screen opens and neither screen
                        // is finished.
                        Class aClass = Class.forName(string);
                        Log.e(TAG, "onDataSuccess: " + string);
                        // The bundle also holds "className", so one entry alone means no
                        // parameters and the target starts without extras.
                        if (bundle != null && !bundle.isEmpty() && bundle.size() != 1) {
                            // A vipGrade of 0 opens the saved target. For any other grade, a
                            // target whose name contains MemberPaymentActivity is swapped for
                            // AccostActivity, so grade 2 with that target opens AccostActivity
                            // with the same bundle.
                            if (weCharBean.getData().getVipGrade() == 0) {
                                IntentUtil.getIntentUtil().inTentParameter(WXEntryActivity.this, aClass, bundle);

                            } else {
                                if (string.contains("MemberPaymentActivity")) {
                                    IntentUtil.getIntentUtil().inTentParameter(WXEntryActivity.this, AccostActivity.class, bundle);
                                } else {
                                    IntentUtil.getIntentUtil().inTentParameter(WXEntryActivity.this, aClass, bundle);
                                }
                            }
                        } else {
                            IntentUtil.getIntentUtil().inTentNoParameter(WXEntryActivity.this, aClass);
                        }
                        AppManager.getAppManager().finishActivity(WXEntryActivity.class);
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {
                // The failure message from the presenter is shown as it is, in a centered toast.
                ToastUtil.getToastUtil().centerToast(msg);
            }
        });
        weCharLoginPersenter.isWeCharLogin(code);//code为响应体里面获得的
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to this activity go through the same handler as the launch intent, so
        // onResp can run from either path.
        BaseApplication.wxapi.handleIntent(data, this);

    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        mContext = WXEntryActivity.this;
        // handleIntent reads the intent WeChat launched this activity with and calls onReq or
        // onResp on this handler.
        BaseApplication.wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK, user cancel and auth denied finish the screen; any other code leaves it
        // open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.e(TAG, "onResp: "+resp.errCode);
                // finish only asks for the screen to close, so the code below still runs and the
                // login request still starts.
                finish();
                // 分享成功的回调不是登录授权，不带code
                if (resp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) resp).code;
                    login(code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                break;
        }
    }
}
