package com.ralvero.taohua.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralvero.taohua.mine.UserAgreementActivity;

/**
 * Blue link text that opens the agreement page named by its text. It starts the page directly,
 * not through IntentUtil, because it is shown before any login.
 */
public class MyClickableSpan extends ClickableSpan {
    private final String userOperation;
    private final Context context;

    public MyClickableSpan(String userOperation, Context context) {
        this.userOperation = userOperation;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("userOperation", userOperation);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#2A83FF"));
        ds.setUnderlineText(false);
    }
}
