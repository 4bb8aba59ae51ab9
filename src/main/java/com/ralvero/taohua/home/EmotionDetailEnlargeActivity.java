/*
 * Shows one emoticon picture full size, its URL read from the "pictursContet" extra that
 * EmotionDetailActivity sets. The collect icon only toggles locally: isCollection starts true on
 * every open and no server request is made here. Saving follows the pack screen's rule. A stored
 * VIP grade of 0 opens the purchase dialog; any other grade downloads the picture after the
 * permission check.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.util.GlideUtils;
import com.ralvero.taohua.util.LkPermissionUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;

public class EmotionDetailEnlargeActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mCollectionImg;
    private ImageView mEmojisContentDetailsImg;
    private ImageView mSavaEmojies;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_detail_enlarge);
        mCollectionImg = findViewById(R.id.emotion_collection_img);
        mEmojisContentDetailsImg = findViewById(R.id.emojis_content_details);
        mSavaEmojies = findViewById(R.id.save_emojies);

        mCollectionImg.setOnClickListener(this);
        mSavaEmojies.setOnClickListener(this);

        initData();
    }

    /**
     * URL of the shown picture, kept so the save button downloads the same image that was loaded.
     */
    private String pictursContet;
    private boolean isCollection = true;

    private void initData() {
        Bundle extras = getIntent().getExtras();
        pictursContet = extras.getString("pictursContet");

        GlideUtils.loadImage(this,pictursContet,mEmojisContentDetailsImg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_collection_img:
                // True means the next tap collects, showing the filled icon and the success
                // dialog. The tap after that reverts to the plain icon.
                if (isCollection) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    SuccessDialogUtil.initDialog(EmotionDetailEnlargeActivity.this);
                    isCollection = false;
                }else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
                break;
            case R.id.save_emojies:
                int vipGrade = SpUtil.getSpUtil().getInt("vipGrade",0);
                if (vipGrade == 0) {
                    SuccessDialogUtil.MemberPurchase(this);
                }else {
                    LkPermissionUtil.getLkPermissionUtil().getPermissionStates(this, new LkPermissionUtil.IpermissionStates() {
                        @Override
                        public void getPermission() {
                            // Downloads only this one picture and passes BaseApplication.sContext
                            // rather than the activity.
                            GlideUtils.downloadImage(BaseApplication.sContext,pictursContet);
                        }
                    });
                }
                break;
        }
    }
}
