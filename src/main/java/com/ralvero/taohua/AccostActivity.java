/*
 * Shows a paged list of opening lines, loaded either by category (gender and itemId) or by search
 * text, chosen in initData from the launch extras. Every loaded page is added to adapderList, and
 * the adapter is created on the first page that has items. Pull-to-refresh clears the list and
 * loads page 1 again. Load-more asks for pageIdx + 1, but only for members; non-members get a
 * purchase dialog instead. A separate request fills in the renewals count.
 */
package com.ralvero.taohua;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.AccostChatsBean;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.charscript.AccostAdapder;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.AccostChatsPersenter;
import com.ralvero.taohua.persenter.ChatsSearchPersenter;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.TitleView;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AccostActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mAccostRecycler;
    private SwipeRefreshLayout swipeRefreshLayoutAccost;
    /**
     * Holds every page loaded since the last refresh; the refresh listener is the only place that
     * clears it. After the first page, the whole list is passed to the adapter again on each load.
     */
    private List<AccostChatsBean.Data.DataBean> adapderList = new ArrayList<>();
    private AccostAdapder accostAdapder;
    private int itemId;
    private int gender;
    /**
     * Page numbers start at 1. Load-more raises this value before fetching, and a failed fetch
     * sets it back to the page before the one that failed.
     */
    private int pageIdx = 1;
    private TextView mUnlock, searchText,mRenewalsTv;
    private TitleView titleView;
    private LinearLayout memberTips,searchLin;
    /**
     * A value of 0 means non-member. It is read once in initData and controls the item limit, the
     * load-more behaviour and which views are visible.
     */
    private int vipGrade;
    private LinearLayout groupItem;
    private TextView searchNumTv;
    private String searchContent;


    /**
     * Only runs when the first non-empty page arrives, so the seven-item cut happens only here.
     * For example, with vipGrade 0 and 12 items, indices 0 to 6 are shown; with 5 items, all 5 are
     * shown.
     */
    private void initAdapder(List<AccostChatsBean.Data.DataBean> accostChatsBeanData) {
        accostAdapder = new AccostAdapder(this, R.layout.accost_item_layout);
        mAccostRecycler.setAdapter(accostAdapder);
        mAccostRecycler.setLayoutManager(new LinearLayoutManager(this));
        List<AccostChatsBean.Data.DataBean> list = new ArrayList<>();
        // Non-members only see the first 7 items
        if (vipGrade == 0) {
            if (accostChatsBeanData.size() > 7) {
                for (int i = 0; i < 7; i++) {
                    AccostChatsBean.Data.DataBean dataBean = accostChatsBeanData.get(i);
                    list.add(dataBean);

                }
            } else {
                list.addAll(accostChatsBeanData);
            }

            accostAdapder.setList(list);
        }else {
            accostAdapder.setList(accostChatsBeanData);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accost);
        mAccostRecycler = findViewById(R.id.accost_recyclerview);
        swipeRefreshLayoutAccost = findViewById(R.id.swiperefresh_accost);
        mUnlock = findViewById(R.id.accost_unlock_tv);
        searchText = findViewById(R.id.search_text);
        titleView = findViewById(R.id.accost_title);
        memberTips = findViewById(R.id.member_tips);
        searchNumTv = findViewById(R.id.search_num_tv);
        searchLin = findViewById(R.id.home_search_lin_char_script);
        groupItem = findViewById(R.id.group_item_char_script_char_script);
        mRenewalsTv = findViewById(R.id.renewals_tv);

        mUnlock.setOnClickListener(this);
        searchLin.setOnClickListener(this);
        // Must run after the findViewById calls above, because initData sets titles and visibility
        // on those views and also starts the first request.
        initData();

        initRefresh();
        renwals();
    }

    /**
     * Expects the launching intent to carry extras. A missing itemId becomes 0. Search mode is
     * chosen when searchContent is non-empty.
     */
    private void initData() {
        Bundle extras = getIntent().getExtras();
        itemId = extras.getInt("itemId");
        gender = SpUtil.getSpUtil().getInt("gender", 0);
        searchContent = extras.getString("searchContent");
        String itemName = extras.getString("itemName");
        vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);
        // Every branch below sets memberTips again. In the end it is visible only in a non-member
        // search.
        if (vipGrade == 0) {
            memberTips.setVisibility(View.VISIBLE);
        } else {
            memberTips.setVisibility(View.GONE);
        }
        if (vipGrade == 0) {
            if (!TextUtils.isEmpty(searchContent)) {
                getChatsSearchData(searchContent, 1);
                // In search mode groupItem is hidden, and the search box is filled with the search
                // text.
                titleView.getmTipsTitleText().setText("搜索");
                memberTips.setVisibility(View.VISIBLE);
                groupItem.setVisibility(View.GONE);
                searchText.setText(searchContent);
            } else {
                getAccostChatsData(gender, itemId, 1);
                // An empty itemName falls back to the default title. The member branch below does
                // the same, and in that branch the fallback also applies in search mode.
                if (TextUtils.isEmpty(itemName)) {
                    titleView.getmTipsTitleText().setText("搭讪开场");
                } else {
                    titleView.getmTipsTitleText().setText(itemName);
                }
                memberTips.setVisibility(View.GONE);
                groupItem.setVisibility(View.VISIBLE);

            }
        } else {
            if (!TextUtils.isEmpty(searchContent)) {
                getChatsSearchData(searchContent, 1);
                if (TextUtils.isEmpty(itemName)) {
                    titleView.getmTipsTitleText().setText("搭讪开场");
                } else {
                    titleView.getmTipsTitleText().setText(itemName);
                }
                searchText.setText(searchContent);
                memberTips.setVisibility(View.GONE);
                groupItem.setVisibility(View.GONE);
            } else {
                getAccostChatsData(gender, itemId, 1);
                if (TextUtils.isEmpty(itemName)) {
                    titleView.getmTipsTitleText().setText("搭讪开场");
                } else {
                    titleView.getmTipsTitleText().setText(itemName);
                }
                memberTips.setVisibility(View.GONE);
                groupItem.setVisibility(View.VISIBLE);

            }


        }


    }

    private void initRefresh() {
        swipeRefreshLayoutAccost.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old items must be cleared before page 1 is loaded again; otherwise the
                // reloaded page would be added after them.
                adapderList.clear();
                pageIdx = 1;
                if (!TextUtils.isEmpty(searchContent)) {
                    getChatsSearchData(searchContent, 1);
                } else {
                    getAccostChatsData(gender, itemId, 1);
                }


            }
        });
        // Attaches the scroll-to-bottom detection to the recycler view, and then registers the
        // callback that asks for the next page.
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mAccostRecycler);
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                pageIdx++;
                // A non-member gets the purchase dialog and no further page is fetched.
                if (vipGrade == 0) {
                    SuccessDialogUtil.MemberPurchase(AccostActivity.this);


                } else {
                    if (!TextUtils.isEmpty(searchContent)) {
                        getChatsSearchData(searchContent, pageIdx);
                    } else {
                        getAccostChatsData(gender, itemId, pageIdx);
                    }
                }

            }
        });
    }

    /**
     * Each call creates a new presenter. In category mode an empty page only shows a toast, and
     * items already on screen stay as they are.
     */
    public void getAccostChatsData(int gender, int id, int idx) {
        new AccostChatsPersenter(new IBaseView<AccostChatsBean>() {
            @Override
            public void onDataSuccess(AccostChatsBean data) {
                swipeRefreshLayoutAccost.setRefreshing(false);
                List<AccostChatsBean.Data.DataBean> dataBeans = data.getData().getData();
                adapderList.addAll(dataBeans);
                // The adapter is built on the first non-empty page. After that the full list is
                // set again and redrawn, so page 2 shows pages 1 and 2 together.
                if (dataBeans.size() > 0) {
                    if (accostAdapder == null) {
                        initAdapder(adapderList);
                    } else {
                        accostAdapder.setList(adapderList);
                        accostAdapder.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getToastUtil().centerToast("暂无数据");
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                swipeRefreshLayoutAccost.setRefreshing(false);
                pageIdx = idx - 1;
                ToastUtil.getToastUtil().centerToast(msg);
            }

            @Override
            public void onDataEmpty() {

            }
        }).getAccostChatsData(gender, id, idx);
    }


    /**
     * Differs from getAccostChatsData in two ways: it updates the remaining-search label, and it
     * shows the empty layout instead of a toast when there are no results.
     */
    public void getChatsSearchData(String content, int idx) {
        new ChatsSearchPersenter(new IBaseView<AccostChatsBean>() {
            @Override
            public void onDataSuccess(AccostChatsBean data) {
                swipeRefreshLayoutAccost.setRefreshing(false);
                int aIninit = SpUtil.getSpUtil().getInt("searchNum", 0);
                // Uses a limit of 5, minus the stored searchNum, minus 1. For example, a searchNum
                // of 2 gives 5 - 2 - 1 = 2.
                searchNumTv.setText("剩余" + (5 - aIninit - 1) + "次搜索");

                List<AccostChatsBean.Data.DataBean> dataBeans = data.getData().getData();
                adapderList.addAll(dataBeans);
                if (dataBeans.size() > 0) {
                    if (accostAdapder == null) {
                        initAdapder(adapderList);
                    } else {
                        accostAdapder.setList(adapderList);
                        accostAdapder.notifyDataSetChanged();
                    }
                } else if (adapderList.isEmpty()) {
                    showEmptyLayout();
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                swipeRefreshLayoutAccost.setRefreshing(false);
                pageIdx = idx - 1;
                ToastUtil.getToastUtil().centerToast(msg);
            }

            @Override
            public void onDataEmpty() {
                // Shows the empty layout even if earlier pages were loaded.
                showEmptyLayout();
            }
        }).chatSearchData(content, idx);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accost_unlock_tv:
                // The unlock text opens the member payment screen without passing any extras.
                IntentUtil.getIntentUtil().inTentNoParameter(AccostActivity.this, MemberPaymentActivity.class);

                break;
            case R.id.home_search_lin_char_script:
                // Closes any SearchActivity already open before starting a new one with jsSearch
                // set to 0; AppManager is then told to finish.
                AppManager.getAppManager().finishActivity(SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("jsSearch",0);
                IntentUtil.getIntentUtil().inTentParameter(AccostActivity.this,SearchActivity.class,bundle);
                AppManager.getAppManager().finishActivity();
                break;

        }
    }

    /**
     * Runs on its own, separately from the list requests. A failed or empty result leaves the
     * renewals text unchanged.
     */
    public void renwals() {
        new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataSuccess(RenwalsBean data) {
                // The renewals value is shown with a space added on each side.
                mRenewalsTv.setText(" "+data.getData().getRenewals()+" ");

            }

            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        }).getRenwals();
    }


}
