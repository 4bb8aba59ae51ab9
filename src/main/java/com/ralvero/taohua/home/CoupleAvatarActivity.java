/*
 * Shows the couple-avatar categories as a three-column grid and opens a category's content list on
 * tap. A single request to CoupleAvatarClassificationPersenter is made in onCreate. The adapter,
 * grid layout and click handler are all built inside its success callback, and only when the
 * returned list is non-empty, so an empty or failed response leaves the grid blank. The tapped
 * category's id is passed as the avatarId extra, which CoupleAvartarContentActivity reads to load
 * its pictures.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarClassificationBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CoupleAvatarClassificationPersenter;
import com.ralvero.taohua.util.IntentUtil;

/**
 * 情侣头像样式
 */
public class CoupleAvatarActivity extends BaseActivity {

    private RecyclerView mRecyclerViewCouple;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_avatar);
        mRecyclerViewCouple = findViewById(R.id.recyclerview_couple);

        getCoupleAvatarClassification();
    }

    public void getCoupleAvatarClassification(){
        new CoupleAvatarClassificationPersenter(new IBaseView <CoupleAvatarClassificationBean> () {
            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataSuccess(CoupleAvatarClassificationBean data) {
                if (data.getData().size()>0){
                    BaseRecyclerViewAdapter<CoupleAvatarClassificationBean.DataDTO> adapder = new CoupleAvatarListAdapder(CoupleAvatarActivity.this,R.layout.couple_avatar_list_itemlayout);
                    mRecyclerViewCouple.setAdapter(adapder);
                    // With spanCount 3, for example, 7 categories fill two full rows and the first
                    // cell of a third.
                    mRecyclerViewCouple.setLayoutManager(new GridLayoutManager(CoupleAvatarActivity.this,3));
                    adapder.setList(data.getData());
                    adapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {
                            Bundle bundle = new Bundle();
                            // data.getData() is the same list given to the adapter, so position
                            // maps directly to the tapped category.
                            bundle.putInt("avatarId",data.getData().get(position).getId());
                            IntentUtil.getIntentUtil().inTentParameter(CoupleAvatarActivity.this, CoupleAvartarContentActivity.class,bundle);
                        }
                    });
                }
            }

            @Override
            public void onDataFailter(String error) {

            }
        }).getCoupleAvatarList();
    }
}
