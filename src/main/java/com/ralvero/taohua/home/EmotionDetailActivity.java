/*
 * Shows one emoticon pack passed in by intent, either as a single content image or as a
 * four-column grid of pictures, and lets the user collect it or save its pictures. initData reads
 * the pack, fills the grid and then asks the server whether the pack is already collected, which
 * sets the heart icon and the isCollection flag. onClick sends a collect request and flips the
 * icon at once, without waiting for the reply. Saving is gated by a stored VIP grade and a
 * permission check, after which every URL in downPicturesList is downloaded.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseApplication;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CollectionBean;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.bean.IsCollectionBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CollectionEmojisPersenter;
import com.ralvero.taohua.persenter.IsCollectionPersenter;
import com.ralvero.taohua.util.GlideUtils;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.LkPermissionUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class EmotionDetailActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mEmotionAllRecycler;
    private TextView mSavaEmojies;


    private ImageView mCollectionImg;
    /**
     * Pack id taken from the intent in initData and used by both the collection check and the
     * collect request.
     */
    private Integer id;
    private ImageView charScriptImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_detail);
        mEmotionAllRecycler = findViewById(R.id.emotion_all_recyclerview);
        mSavaEmojies = findViewById(R.id.save_emojies_emotion_tv);
        mCollectionImg = findViewById(R.id.emotion_collection_img);
        charScriptImg = findViewById(R.id.image_emoticon);

        mCollectionImg.setOnClickListener(this);
        mSavaEmojies.setOnClickListener(this);
        initData();
    }

    /**
     * True means the pack is treated as not yet collected, so the next tap collects it. The flag
     * stays true until the server check answers, so a tap before that is handled as a collect.
     */
    private boolean isCollection = true;
    /**
     * Picture URLs that the save button downloads, filled once in initData from the pack.
     */
    public List<String> downPicturesList = new ArrayList<>();

    //初始化数据
    private void initData() {
        Bundle extras = getIntent().getExtras();
        // The pack arrives as a Serializable under the key "picturesList".
        EmojisBean.Data.DataBean dataBean = (EmojisBean.Data.DataBean)extras.getSerializable("picturesList");

        // A non-empty content URL shows one large image and hides the grid. The grid adapter is
        // still filled below in either case, and downPicturesList gets the pictures either way.
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            GlideUtils.loadImage(this,dataBean.getContent(),charScriptImg);
            mEmotionAllRecycler.setVisibility(View.GONE);
            charScriptImg.setVisibility(View.VISIBLE);
        }else {
            mEmotionAllRecycler.setVisibility(View.VISIBLE);
            charScriptImg.setVisibility(View.GONE);
        }
        List<String> pictures = dataBean.getPictures();
        downPicturesList.addAll(pictures);
        //收藏需要
        id = dataBean.getId();

        BaseRecyclerViewAdapter<String> adapter = new EmotionAllAdapder(this,R.layout.emotion_all_item);
        mEmotionAllRecycler.setLayoutManager(new GridLayoutManager(this,4));
        mEmotionAllRecycler.setAdapter(adapter);
        adapter.setList(pictures);


        // Tapping a grid cell opens EmotionDetailEnlargeActivity with that picture's URL under
        // "pictursContet", the key that activity reads.
        adapter.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("pictursContet",pictures.get(position));
                IntentUtil.getIntentUtil().inTentParameter(EmotionDetailActivity.this, EmotionDetailEnlargeActivity.class,bundle);
            }
        });

        // Runs last, after id has been set from the pack.
        isCollectionEmojies(id);
    }

    public void collectionEmotion(int id) {
        // These callbacks only log. The icon and isCollection are changed by onClick, not by the
        // reply.
        CollectionEmojisPersenter collectionEmojisPersenter = new CollectionEmojisPersenter(new IBaseView<CollectionBean>() {
            @Override
            public void onDataSuccess(CollectionBean collectionBean) {

                Log.e("zwl", "onDataFailter: " );
            }

            @Override
            public void onDataFailter(String s) {

                Log.e("zwl", "onDataFailter: "+s );
            }

            @Override
            public void onDataEmpty() {

                Log.e("zwl", "onDataFailter: c成功");
            }
        });
        collectionEmojisPersenter.collectionEmojis(id);

    }

    public void isCollectionEmojies(int id) {
        IsCollectionPersenter collectionPersenter = new IsCollectionPersenter(new IBaseView<IsCollectionBean>() {
            @Override
            public void onDataSuccess(IsCollectionBean isCollectionBean) {
                // A collected pack shows the filled icon and sets isCollection to false, so the
                // next tap uncollects. Failure and empty replies leave the layout's icon and
                // isCollection at true.
                if (isCollectionBean.getData().getCollection()) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    isCollection = false;
                }else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
            }

            @Override
            public void onDataFailter(String s) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        collectionPersenter.isCollectionEmojies(id);
        
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_collection_img:
                // The same collectionEmojis request is sent whether this tap collects or
                // uncollects.
                collectionEmotion(id);
                //收藏接口刷新

                if (isCollection) {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_true_logo);
                    SuccessDialogUtil.initDialog(EmotionDetailActivity.this);
                    isCollection = false;
                }else {
                    mCollectionImg.setImageResource(R.mipmap.emotion_collection_logo);
                    isCollection = true;
                }
                break;
            case R.id.save_emojies_emotion_tv:
                // Grade 0 is also the default when nothing is stored. It shows the purchase dialog
                // and downloads nothing.
                int vipGrade = SpUtil.getSpUtil().getInt("vipGrade",0);
                if (vipGrade == 0) {
                    SuccessDialogUtil.MemberPurchase(this);
                }else {
                    LkPermissionUtil.getLkPermissionUtil().getPermissionStates(this, new LkPermissionUtil.IpermissionStates() {
                        @Override
                        public void getPermission() {
                            // Runs once the permission check grants. Each URL gets its own
                            // download call, given BaseApplication.sContext rather than this
                            // activity.
                            for (int j = 0; j < downPicturesList.size(); j++) {
                                GlideUtils.downloadImage(BaseApplication.sContext,downPicturesList.get(j));
                            }
                        }
                    });
                }
                break;
        }
    }
}
