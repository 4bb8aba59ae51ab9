/*
 * Shows one couple-avatar pair full size, lets the user star it as a collection, and lets members
 * save both images. The two URLs and the id come from extras filled by the content list. On
 * creation the images are loaded and IsCollectionPersenter is asked whether the pair is already
 * collected, which sets the icon and isCollection. A star tap sends the collect request and flips
 * the icon without waiting for the reply. Saving is gated: a stored vipGrade of 0 opens the member
 * purchase dialog; otherwise both images are downloaded once LkPermissionUtil calls back with the
 * permission.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.bean.IsCollectionBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CollectionAvatarPersenter;
import com.ralvero.taohua.persenter.IsCollectionPersenter;
import com.ralvero.taohua.util.GlideUtils;
import com.ralvero.taohua.util.LkPermissionUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;

/**
 * 头像详情
 */
public class CoupleAvartarDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mCollectionImg;
    private TextView mSaveAvatarTv;
    private ImageView mAvatarMan, mAvatarGirl;
    private String avatar1, avatar2;

    /**
     * True means the pair is shown as not collected, so the next star tap fills the icon and shows
     * the success dialog.
     */
    private boolean isCollection = true;
    private int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_couple_avartar_detail);

        mCollectionImg = findViewById(R.id.couple_avatar_collection_img);
        mSaveAvatarTv = findViewById(R.id.save_avatar_tv);
        mAvatarMan = findViewById(R.id.avatar_man);
        mAvatarGirl = findViewById(R.id.avatar_girl);

        mCollectionImg.setOnClickListener(this::onClick);
        mSaveAvatarTv.setOnClickListener(this::onClick);

        initData();

    }

    private void initData() {
        // Expects the extras put by CoupleAvartarContentActivity; with no bundle, getExtras()
        // returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        avatar1 = bundle.getString("avatar1");
        avatar2 = bundle.getString("avatar2");
        id = bundle.getInt("id");
        bundle.getBoolean("isCollection");

        GlideUtils.loadRoundCircleImage(CoupleAvartarDetailActivity.this, avatar1, mAvatarMan,15);
        GlideUtils.loadRoundCircleImage(CoupleAvartarDetailActivity.this, avatar2, mAvatarGirl,15);

        // Asynchronous; until the reply arrives, the icon keeps its layout default and
        // isCollection stays true.
        isCollectionAvatar(id);
    }

    //收藏头像
    public void collectionAvarter(int id) {
        new CollectionAvatarPersenter(new IBaseView <CollectionBean> () {
            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataSuccess(CollectionBean data) {

            }

            @Override
            public void onDataFailter(String error) {

            }
        }).collectionAvatar(id);
    }

    public void isCollectionAvatar(int id){
        new IsCollectionPersenter(new IBaseView <IsCollectionBean> () {
            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataSuccess(IsCollectionBean data) {
                if (data.getData().getCollection()){
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    isCollection = false;
                }else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
            }

            @Override
            public void onDataFailter(String error) {

            }
        }).isCollectionAvatar(id);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.couple_avatar_collection_img:
                // The same request goes out in both directions; only the local icon and flag
                // differ. Example: with isCollection true, a tap fills the icon, shows the dialog
                // and sets the flag to false, so a second tap clears it.
                collectionAvarter(id);
                if (isCollection) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    SuccessDialogUtil.initDialog(CoupleAvartarDetailActivity.this);
                    isCollection = false;
                } else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
                break;

            case R.id.save_avatar_tv:

                // Read at tap time rather than in onCreate; 0, also the default when nothing is
                // stored, sends the user to the purchase dialog.
                int vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);

                if (vipGrade == 0){
                    SuccessDialogUtil.MemberPurchase(CoupleAvartarDetailActivity.this);
                }else {
                    LkPermissionUtil.getLkPermissionUtil().getPermissionStates(CoupleAvartarDetailActivity.this, new LkPermissionUtil.IpermissionStates() {
                        @Override
                        public void getPermission() {
                            // BaseApplication.sContext is passed instead of the activity, and the
                            // two URLs are fetched as separate calls.
                            GlideUtils.downloadImage(BaseApplication.sContext,avatar1);
                            GlideUtils.downloadImage(BaseApplication.sContext,avatar2);
                        }
                    });
                }
                break;
        }
    }
}
