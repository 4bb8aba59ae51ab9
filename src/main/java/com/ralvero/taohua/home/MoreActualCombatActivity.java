/*
 * Shows a paged list of recommended cases for the stored gender, with pull-to-refresh and
 * load-more. Every page request goes through getRecommendCaseData, whose success callback appends
 * to adapderList. The adapter is created on the first reply and only refreshed after that. pageIdx
 * tracks the last page asked for: refresh resets it to 1 after clearing the list, load-more bumps
 * it first, and a failed request steps it back. Tapping a row opens ActualCombatActivity with that
 * case's fields.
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
import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.RecommendCasesPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** 更多实战
 * @ClassName MoreActualCombatActivity
 */
public class MoreActualCombatActivity extends BaseActivity {

    private RecyclerView mActualCombatRecycler;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_actual_combat);

        mActualCombatRecycler = findViewById(R.id.actual_combat_recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);

        // Read once in onCreate, defaulting to 0 when nothing is stored, and reused for every
        // page, refreshes included.
        gender = SpUtil.getSpUtil().getInt("gender",0);

        initData();
        initRefresh();
    }

    private void initData() {
        getRecommendCaseData(gender,1);
    }

    private int pageIdx = 1;

    private void initRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before page 1 is fetched again, because the success callback
                // appends rather than replaces.
                if (adapderList.size() > 0)
                    adapderList.clear();
                if (recommendedCasesAdapder != null)
                    recommendedCasesAdapder.notifyDataSetChanged();
                // Assigns 1 to the field and passes it in the same step.
                getRecommendCaseData(gender,pageIdx = 1);
            }
        });

        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mActualCombatRecycler);
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                // Incremented before the request, so the field names the page in flight. For
                // example, after page 2 has loaded it becomes 3.
                ++pageIdx;
                getRecommendCaseData(gender, pageIdx);
            }
        });
    }

    /**
     * Backing list for all loaded pages. It is only cleared and appended in place, never replaced,
     * so the adapter built from it and the item-click callback both index this same object.
     */
    private List<RecommendCasesBean.Data.DataBean> adapderList = new ArrayList<>();
    private RecommendedCasesAdapder recommendedCasesAdapder;
    private int gender;

    /**
     * The parameter pageIdx shadows the field, so the callbacks below read the page that this call
     * requested.
     */
    public void getRecommendCaseData(int genderId, int pageIdx) {
        RecommendCasesPersenter casesPersenter = new RecommendCasesPersenter(new IBaseView<RecommendCasesBean>() {
            @Override
            public void onDataSuccess(RecommendCasesBean recommendCasesBean) {
                // Every outcome stops the refresh spinner, whether a pull or a load-more started
                // the request.
                mSwipeRefreshLayout.setRefreshing(false);

                RecommendCasesBean.Data dataBeans = recommendCasesBean.getData();
                List<RecommendCasesBean.Data.DataBean> data = dataBeans.getData();
                adapderList.addAll(data);
                if (recommendedCasesAdapder == null) {
                    initAdapder(adapderList);
                }else {
                    recommendedCasesAdapder.setList(adapderList);
                    recommendedCasesAdapder.notifyDataSetChanged();
                }
            }

            @Override
            public void onDataFailter(String s) {
                // The failed page is asked for again by the next load-more.
                mSwipeRefreshLayout.setRefreshing(false);
                // For example, if the request for page 3 fails, the field goes back to 2. If a
                // refresh's page 1 fails, it goes to 0, so the next load-more asks for page 1.
                MoreActualCombatActivity.this.pageIdx = pageIdx - 1;
                ToastUtil.getToastUtil().centerToast(s);
            }

            @Override
            public void onDataEmpty() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        casesPersenter.getRecommendCasesData(genderId,-1,pageIdx);
    }

    public void initAdapder(List<RecommendCasesBean.Data.DataBean> dataBeans) {
        recommendedCasesAdapder = new RecommendedCasesAdapder(this, R.layout.home_recommended_cases_item);
        mActualCombatRecycler.setAdapter(recommendedCasesAdapder);
        mActualCombatRecycler.setLayoutManager(new LinearLayoutManager(this));

        recommendedCasesAdapder.setList(dataBeans);

        recommendedCasesAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                // These keys are what ActualCombatActivity receives: the tapped case's content,
                // id, collection flag and name.
                bundle.putString("recommendedContent",dataBeans.get(position).getContent());
                bundle.putInt("recommendedId",dataBeans.get(position).getId());
                bundle.putBoolean("isCollection", dataBeans.get(position).isCollection());
                bundle.putString("recommendIdName", dataBeans.get(position).getCname());

                IntentUtil.getIntentUtil().inTentParameter(MoreActualCombatActivity.this,ActualCombatActivity.class,bundle);
            }
        });
    }
}
