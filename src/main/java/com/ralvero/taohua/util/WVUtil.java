package com.ralvero.taohua.util;

import android.webkit.WebView;

/**
 * Shows the HTML text of a case or course in a WebView, with pictures fitted to its width.
 */
public class WVUtil {
    private static WVUtil mWVUtil;

    private WVUtil() {
    }

    public static synchronized WVUtil getWVUtil() {
        if (mWVUtil == null) {
            mWVUtil = new WVUtil();
        }
        return mWVUtil;
    }

    public void showWebView(WebView webView, String content) {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
