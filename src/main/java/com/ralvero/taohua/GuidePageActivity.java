/*
 * Runs the guide screen shown at start-up. On creation it requests a search count, binds the
 * views, and either sends a returning user straight to MainActivity or lets a new user choose a
 * gender. State lives in preferences: isFirstLogin decides whether the consent dialog appears,
 * isFirstOpenApp decides whether the guide is skipped, and gender is saved under the key that the
 * fragments read. Agreeing sets isFirstLogin to false. Refusing or closing keeps it true and
 * finishes all activities, so the dialog comes back on the next launch.
 */
package com.ralvero.taohua;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.DialogUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SpannableUtil;
import com.ralvero.taohua.util.ToastUtil;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSkip;//跳过
    private TextView mSureSex;//确认性别
    private LinearLayout mBoxSexRelative;//男性头像点击事件
    private LinearLayout mGirlSexRelative;//girl头像点击事件
    private ImageView boxLogoImg;//男性头像
    private ImageView girlLogoImg;//girl头像
    /**
     * The value 0 means nothing has been chosen yet, and the confirm button will not continue
     * while it is 0.
     */
    private int gender = 0;//用户性别：默认0，1为男，2为女

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        // The request is sent before initView, so it goes out even when the activity then leaves
        // at once.
        getSearches();
        // For a returning user, initView starts MainActivity and finishes this activity, but
        // onCreate still goes on to the dialog check below.
        initView();

        // The default is true, so a fresh install shows the dialog.
        if (SpUtil.getSpUtil().getBoolean("isFirstLogin", true)) {

            //首次进入app弹框
            initDialog();


        } else {
            // When the flag is already false, this writes false again.
            SpUtil.getSpUtil().put("isFirstLogin", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 首次进入app弹框
     */
    private void initDialog() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.firstlogin_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        builder.create();
        // The dialog shown is the DialogUtil wrapping the inflated view, centred, and it cannot be
        // closed with back or an outside touch, so the user must press one of its buttons.
        DialogUtil boxDialog = new DialogUtil(this, inflate, DialogUtil.LocationView.CENTER);
        boxDialog.setCancelable(false);
        boxDialog.setCanceledOnTouchOutside(false);
        boxDialog.show();
        TextView first_login_content_tv = inflate.findViewById(R.id.first_login_content_tv);
        // The agreement links are applied to the text the layout itself gives the dialog.
        SpannableUtil.showAgreementLinks(this, first_login_content_tv, first_login_content_tv.getText().toString(), 24, 30);

        inflate.findViewById(R.id.first_login_agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this button records consent, so the dialog does not appear again.
                SpUtil.getSpUtil().put("isFirstLogin", false);
                boxDialog.dismiss();
            }
        });

        inflate.findViewById(R.id.first_login_no_agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag stays true, so the dialog appears again on the next launch, and every
                // activity is finished.
                SpUtil.getSpUtil().put("isFirstLogin", true);
                AppManager.getAppManager().finishAllActivity();
                boxDialog.dismiss();
            }
        });

        // The close button has the same effect as refusing.
        inflate.findViewById(R.id.first_login_tips_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SpUtil.getSpUtil().put("isFirstLogin", true);
                AppManager.getAppManager().finishAllActivity();
                boxDialog.dismiss();
            }
        });

    }

    private void initView() {

        mSkip = findViewById(R.id.guide_logo_skip);
        mSureSex = findViewById(R.id.guide_page_sure_sex_tv);
        mBoxSexRelative = findViewById(R.id.guide_page_sex_rg_box);
        mGirlSexRelative = findViewById(R.id.guide_page_sex_rg_gril);
        boxLogoImg = findViewById(R.id.box_logo_img);
        girlLogoImg = findViewById(R.id.girl_logo_img);

        mSkip.setOnClickListener(this);
        mSureSex.setOnClickListener(this);
        mBoxSexRelative.setOnClickListener(this);
        mGirlSexRelative.setOnClickListener(this);

        // The default is true; it is set to false only by the skip or confirm paths in onClick.
        boolean appStart = SpUtil.getSpUtil().getBoolean("isFirstOpenApp", true);


        if (!appStart) {

            startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
            AppManager.getAppManager().finishActivity();

        } else {

            // This runs only while the guide has not been completed, storing false under
            // logonWeChar.
            SpUtil.getSpUtil().put("logonWeChar", false);
        }


    }


    /**
     * 话术搜索次数
     */
    public void getSearches() {

        RenwalsPersenter searchPersenter = new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataSuccess(RenwalsBean renwalsBean) {

                // The count is stored under searchNum. A failed or empty response leaves any
                // earlier stored value in place.
                SpUtil.getSpUtil().put("searchNum", renwalsBean.getData().getCount());
            }

            @Override
            public void onDataFailter(String message) {

            }

            @Override
            public void onDataEmpty() {

            }
        });

        searchPersenter.getSearch();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.guide_logo_skip://性别 游客男

                // Skipping saves gender 1 without asking, then marks the guide as done.
                SpUtil.getSpUtil().put("gender", 1);
                SpUtil.getSpUtil().put("isFirstOpenApp", false);
                startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.guide_page_sure_sex_tv://确认性别

                // With no choice made, a toast is shown and nothing is saved.
                if (gender == 0) {
                    ToastUtil.getToastUtil().centerToast("请选择您的性别");

                } else {

                    SpUtil.getSpUtil().put("gender", gender);
                    SpUtil.getSpUtil().put("isFirstOpenApp", false);

                    startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                    AppManager.getAppManager().finishActivity();
                }

                break;

            case R.id.guide_page_sex_rg_box: //点击男性

                // Choosing male switches both images, so only one option looks selected; the
                // choice is saved only on confirm.
                gender = 1;
                boxLogoImg.setImageResource(R.mipmap.box_sex);
                girlLogoImg.setImageResource(R.mipmap.glir_sex);

                break;

            case R.id.guide_page_sex_rg_gril://点击gril

                // Choosing female sets 2 and swaps the two images the other way.
                gender = 2;
                girlLogoImg.setImageResource(R.mipmap.girl_sex);
                boxLogoImg.setImageResource(R.mipmap.box_select_false_logo);

                break;

        }
    }
}
