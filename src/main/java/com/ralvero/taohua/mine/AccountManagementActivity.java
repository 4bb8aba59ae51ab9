/*
 * Shows the account management screen, where tapping the cancellation row opens the sign-out
 * dialog from SuccessDialogUtil with this activity as its context.
 */
package com.ralvero.taohua.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.util.SuccessDialogUtil;

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        LinearLayout cancellationLin = findViewById(R.id.cancellation_lin);
        cancellationLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //注销
            case R.id.cancellation_lin:
                // Only the cancellation row has this listener, so no other id reaches the switch;
                // the second argument 2 is passed through unchanged.
                SuccessDialogUtil.SignOutDialog(this,2);
                break;
        }
    }
}
