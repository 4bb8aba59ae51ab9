/*
 * Supplies images for HTML rendered into a TextView, loading each src with Glide. getDrawable
 * returns an empty level-list placeholder at once. When the image arrives it is copied into a
 * bitmap, added to the placeholder at level 1 and sized to the screen width. The TextView text is
 * then set again so the new size is laid out.
 */
package com.ralvero.taohua.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {
    public TextView container;
    public Context context;

    /**
     * 在oncrate中
     * textView.setText(Html.fromHtml(html, new MImageGetter(textView , this), null));
     */

    public MImageGetter(TextView textView, Context context) {
        this.context = context;
        this.container = textView;
    }

    @SuppressLint("CheckResult")
    @Override
    public Drawable getDrawable(String s) {
        //取得html中src后面的值（图片网络地址），然后处理
        final LevelListDrawable levelList = new LevelListDrawable();
        // The string is the src value of an img tag, passed to Glide as-is.
        RequestBuilder<Drawable> request = Glide.with(context).load(s);

        request.into(new SimpleTarget<Drawable>(){
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                //取得图片
                if (resource != null) {
                    // Non-opaque images get ARGB_8888 to keep transparency; opaque ones use
                    // RGB_565, which takes half the memory per pixel.
                    Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(),
                        resource.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                    resource.draw(canvas);
                    Drawable drawable = new BitmapDrawable(bitmap);
                    //放入level list中
                    levelList.addLevel(1, 1, drawable);
                    //按屏幕宽度等比缩放
                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    int width = bitmap.getWidth();
                    // Height keeps the aspect ratio at screen width: a 540x300 bitmap on a
                    // 1080-pixel screen gets 1080*300/540 = 600.
                    int height = screenWidth * bitmap.getHeight() / width;
                    if (width > screenWidth) {
                        levelList.setBounds(0, 0, screenWidth, height);
                    } else {
                        levelList.setBounds(0, 0, screenWidth, height);
                    }
                    levelList.setLevel(1);
                    container.invalidate();
                    CharSequence t = container.getText();
                    // Setting the same text again makes the TextView measure the placeholder with
                    // its new bounds.
                    container.setText(t);
                }
            }
        });
        // Returned before the load completes; it draws nothing until level 1 is set.
        return levelList;
    }
}
