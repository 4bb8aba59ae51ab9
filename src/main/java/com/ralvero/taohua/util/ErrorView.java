/*
 * Shows an offline error panel. It hides itself when an EventBus NetWorkChangeEvent reports a
 * connection and reappears when one reports none, and tapping its text opens the system wireless
 * settings.
 */
package com.ralvero.taohua.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvero.taohua.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 没有网络出现的错误页面
 */
public class ErrorView extends LinearLayout {

    public View mView;
    public ErrorView(Context context) {
        this(context,null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Each construction registers with EventBus, so unRegister must be called when the view is
        // discarded to stop its events.
        EventBusUtil.register(this);
        // With this as the root, the layout is attached and the call returns this view. mView is
        // therefore the ErrorView itself, and its visibility shows or hides the whole panel.
        mView = View.inflate(context, R.layout.layout_error,this);

        TextView netText = mView.findViewById(R.id.netText);

        netText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                getContext().startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onNetStateEvent(NetWorkChangeEvent event) {
        if(event.isConnected){
            mView.setVisibility(GONE);
        }else{
            mView.setVisibility(VISIBLE);
        }
    }

    public void unRegister() {
        EventBusUtil.unregister(this);
    }
}
