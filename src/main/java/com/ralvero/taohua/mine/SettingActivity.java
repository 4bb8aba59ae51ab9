/*
 * Settings screen that shows the app's cache size and version name and handles taps on its rows.
 * onCreate binds the layout, registers this activity's onClick on five rows, then fills in the
 * cache and version labels. onClick switches on the tapped view's id to clear the cache, open the
 * about page or show the sign-out dialog. It can also open UserAgreementActivity with a
 * userOperation extra, and that string decides which document the activity loads.
 */
package com.ralvero.taohua.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.util.CacheUtil;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;
import com.ralvero.taohua.util.ToastUtil;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView cacheTv;
    private TextView versionNumberTv;
    private LinearLayout userAgreeMentLin;
    private LinearLayout aboutOursLisn;

    /**
     * 获取缓存
     */
    private void getCacech(TextView cacheTv) {
        // Any error while measuring the cache is printed and swallowed, and the label keeps
        // whatever text it already had.
        try {
            cacheTv.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the versionName of this app's own package from PackageManager. Returns null if the
     * lookup throws.
     */
    public String getVersionNumber() {
        String version = null;
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cache_lin:  //清除缓存
                CacheUtil.clearAllCache(this);
                // The label is set to a fixed text rather than re-measured after clearing.
                cacheTv.setText("0k");
                ToastUtil.getToastUtil().centerToast("清除成功");
                break;
            case R.id.about_our_lin:  //关于我们
                IntentUtil.getIntentUtil().inTentNoParameter(SettingActivity.this, AboutOursActivity.class);
                break;
            case R.id.sign_out_lin:  //退出登陆
                SuccessDialogUtil.SignOutDialog(SettingActivity.this, 1);
                break;
            case R.id.user_agreement_lin:  //用户协议
                Bundle userAgreementBundle = new Bundle();
                // The two document rows differ only in this string. UserAgreementActivity matches
                // it exactly, so the text must stay identical in both classes.
                userAgreementBundle.putString("userOperation", "用户协议");
                IntentUtil.getIntentUtil().inTentParameter(SettingActivity.this, UserAgreementActivity.class, userAgreementBundle);
                break;
            case R.id.privacy_policy_lin:  //隐私政策
                Bundle privacyPolicyBundle = new Bundle();
                privacyPolicyBundle.putString("userOperation", "隐私政策");
                IntentUtil.getIntentUtil().inTentParameter(SettingActivity.this, UserAgreementActivity.class, privacyPolicyBundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        LinearLayout cacheLin = findViewById(R.id.cache_lin);
        cacheTv = findViewById(R.id.cache_tv);

        versionNumberTv = findViewById(R.id.version_number_tv);

        userAgreeMentLin = findViewById(R.id.user_agreement_lin);
        LinearLayout privacyPolicyLin = findViewById(R.id.privacy_policy_lin);

        LinearLayout signOutLin = findViewById(R.id.sign_out_lin);
        aboutOursLisn = findViewById(R.id.about_our_lin);

        // Each row forwards to onClick, whose switch chooses the action by view id. A new row
        // therefore needs both a listener here and a case in that switch.
        cacheLin.setOnClickListener(this::onClick);
        aboutOursLisn.setOnClickListener(this::onClick);
        userAgreeMentLin.setOnClickListener(this::onClick);
        signOutLin.setOnClickListener(this::onClick);
        privacyPolicyLin.setOnClickListener(this::onClick);

        getCacech(cacheTv);
        String version = getVersionNumber();
        // If getVersionNumber returned null, string concatenation puts the text null after the
        // prefix.
        versionNumberTv.setText("版本" + version);
    }
}
