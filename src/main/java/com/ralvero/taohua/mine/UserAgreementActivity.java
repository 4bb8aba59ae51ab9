/*
 * Shows a web document in a WebView, chosen by the userOperation string extra passed in the
 * launching intent.
 */
package com.ralvero.taohua.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    private WebView userWebView;

    private String filePath;

    /**
     * Starts loading filePath, then turns on zoom controls, overview layout and JavaScript on the
     * same WebView's settings.
     */
    private void initWebView() {
        userWebView.loadUrl(filePath);
        WebSettings settings = userWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);    //自适应屏幕
        settings.setJavaScriptEnabled(true); //设置支持JavaScript
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        userWebView = findViewById(R.id.user_webview);
        Bundle extras = getIntent().getExtras();
        String userOperation = extras.getString("userOperation");

        // Only three exact strings are recognised. Any other value leaves filePath null when
        // initWebView runs.
        if ("用户协议".equals(userOperation)) {
            filePath = "https://www.docs-host.example/docs/taohua_100.html";
        } else if ("隐私政策".equals(userOperation)) {
            filePath = "https://www.docs-host.example/docs/taohua_101.html";
        } else if ("邀请有礼".equals(userOperation)) {
            filePath = "http://data.invite-host.example/lovepitch/h5/invite/index1.html";
        }

        initWebView();

    }
}
