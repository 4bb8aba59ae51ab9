/*
 * Lists the pictures of one couple-avatar category, identified by the avatarId extra, in a
 * vertical RecyclerView with pull-to-refresh and paging. Every loaded page accumulates in
 * adapderList, the same list handed to the adapter, so each successful page is appended and the
 * adapter redraws the whole set. pageIdx tracks the last page requested: refresh clears the list
 * and resets it to 1, load-more increments it, and a failed load steps it back. Tapping a row
 * opens the detail screen with that row's two avatar URLs, its id and its collection flag.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CoupleAvatarPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 情侣头像内容
 */
public class CoupleAvartarContentActivity extends BaseActivity {

    private RecyclerView mAvatarContentRecycler;
    private int avatarId;

    /**
     * Backing list for all pages; the adapter receives this same reference, so clearing or
     * appending here changes what the adapter holds.
     */
    private List<CoupleAvatarBean.Data.DataBean> adapderList = new ArrayList<> ();
    private CoupleAvartarContentAdapder coupleAvartarContentAdapder;
    /**
     * 1-based number of the most recently requested page.
     */
    private int pageIdx = 1;
    private SwipeRefreshLayout swipeRefreshLayoutAvart;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couple_avartar_content);
        
        mAvatarContentRecycler = findViewById(R.id.avatar_content_recyclerview);
        swipeRefreshLayoutAvart = findViewById(R.id.swiperefresh_avart);
        
        initData();
        initRefresh();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        avatarId = bundle.getInt("avatarId");
        getCoupleAvartarData(avatarId,1);
    }

    //获取情侣头像内容
    private void getCoupleAvartarData(int id,int pageIdx){
        new CoupleAvatarPersenter(new IBaseView <CoupleAvatarBean> () {
            @Override
            public void onDataEmpty() {
                swipeRefreshLayoutAvart.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(CoupleAvatarBean data) {
                swipeRefreshLayoutAvart.setRefreshing(false);
                List<CoupleAvatarBean.Data.DataBean> dataBeanList = data.getData().getData();
                // Rows are appended before the size check, so an empty page adds nothing and
                // leaves the adapter untouched.
                adapderList.addAll(dataBeanList);
                if (dataBeanList.size()>0){
                    // The adapter, layout manager and click handler are created on the first
                    // non-empty page; later pages only reset the list and notify.
                    if (coupleAvartarContentAdapder == null){
                        initAdapder(adapderList);
                    }else {
                        coupleAvartarContentAdapder.setList(adapderList);
                        coupleAvartarContentAdapder.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onDataFailter(String error) {
                // The failed page is asked for again by the next load-more.
                swipeRefreshLayoutAvart.setRefreshing(false);
                // The parameter pageIdx (the page that failed) shadows the field, hence the
                // qualified this. Example: if page 3 fails, the field becomes 2 and the next
                // load-more raises it back to 3.
                CoupleAvartarContentActivity.this.pageIdx = pageIdx - 1;
                ToastUtil.getToastUtil().centerToast(error);
            }
        }).getCoupleAvatarData(id,pageIdx);
    }

    private void initRefresh() {
        //刷新
        swipeRefreshLayoutAvart.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request makes the old rows vanish at once, and
                // the reply is appended to an empty list.
                adapderList.clear();
                if (coupleAvartarContentAdapder != null) {
                    coupleAvartarContentAdapder.notifyDataSetChanged();
                }
                pageIdx = 1;
                getCoupleAvartarData(avatarId,1);

            }
        });
        //加载更多
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mAvatarContentRecycler);
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                // Raised before the request, so after the first page the first load-more asks for
                // page 2.
                pageIdx +=1;
              getCoupleAvartarData(avatarId,pageIdx);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void initAdapder(List <CoupleAvatarBean.Data.DataBean> dataBeanList){
        coupleAvartarContentAdapder = new CoupleAvartarContentAdapder(CoupleAvartarContentActivity.this, R.layout.home_couple_avartar_content_item);
        mAvatarContentRecycler.setLayoutManager(new LinearLayoutManager(CoupleAvartarContentActivity.this));
        mAvatarContentRecycler.setAdapter(coupleAvartarContentAdapder);
        coupleAvartarContentAdapder.setList(dataBeanList);
        coupleAvartarContentAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // dataBeanList is adapderList, so position indexes the same rows the adapter
                // shows, including pages appended after this handler was set.
                bundle.putString("avatar1",dataBeanList.get(position).getAvatar1());
                bundle.putString("avatar2",dataBeanList.get(position).getAvatar2());
                bundle.putInt("id",dataBeanList.get(position).getId());
                bundle.putBoolean("isCollection",dataBeanList.get(position).isCollection());
                IntentUtil.getIntentUtil().inTentParameter(CoupleAvartarContentActivity.this, CoupleAvartarDetailActivity.class,bundle);
            }
        });
    }
}
