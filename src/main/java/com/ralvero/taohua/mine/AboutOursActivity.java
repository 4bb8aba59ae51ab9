/*
 * Shows the about screen; the app name is the only clickable view, and each tap sends an event
 * with amount 0.00 through VolcanoUtil.
 */
package com.ralvero.taohua.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.util.VolcanoUtil;

public class AboutOursActivity extends BaseActivity implements View.OnClickListener {

    private TextView appName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        appName = findViewById(R.id.app_name);
        appName.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_name:
                // The amount and label are passed as written; no other view on this screen sends
                // events.
                VolcanoUtil.sendVolcanoEvent(0.00, "联调");
                break;
            default:
                break;
        }
    }
}
