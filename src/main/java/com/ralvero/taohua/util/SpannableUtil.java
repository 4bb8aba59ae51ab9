/*
 * Turns two ranges of a TextView's text into MyClickableSpan links, labelled with the
 * user-agreement and privacy-policy titles, and sets link movement so that taps reach them.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpannableUtil {
    public static void  showAgreementLinks(Context context,TextView textView,String string, int index1, int index2) {
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#2A83FF"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#2A83FF"));
        MyClickableSpan clickableSpan1 = new MyClickableSpan("用户协议", context);
        // The first link covers index1 inclusive to index2 exclusive; with
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at its start joins the span.
        spannableString.setSpan(clickableSpan1, index1, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        MyClickableSpan clickableSpan2 = new MyClickableSpan("隐私政策", context);
        // The second link is fixed at characters 31 to 38, so the string must be at least 38
        // characters long.
        spannableString.setSpan(clickableSpan2, 31, 38, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
