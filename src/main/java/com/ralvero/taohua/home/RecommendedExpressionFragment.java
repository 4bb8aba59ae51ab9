/*
 * Shows a paged, refreshable list of emoji entries. initData asks EmojisPersenter for page 1, each
 * successful page is appended to adapderList, and the adapter is created on the first non-empty
 * page and later refreshed from that same list. Pull-to-refresh empties the list and asks for page
 * 1 again, while SwipeRefeshLoadUtil's load-more callback advances pageIdx and requests the next
 * page. Tapping a row opens EmotionDetailActivity with that entry and its content in a Bundle.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.EmojisPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendedExpressionFragment extends BaseFragment {
    private RecyclerView mRecommendedExpressionRecyclerView;
    /**
     * Page last asked for by load-more; it starts at 1 to match the page initData requests.
     */
    private int pageIdx = 1;
    private RecommendedExpressionAdapder recommendedExpressionAdapder;
    /**
     * Every page received since the last refresh, in arrival order; it is the list handed to the
     * adapter and the one the item click reads.
     */
    private List<EmojisBean.Data.DataBean> adapderList = new ArrayList<>();  //用于装载截取 data数据
    private SwipeRefreshLayout mSwiperefreshRecommendedExpression;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_recommended_expression;
    }

    @Override
    public void initVarisble() {

    }

    @Override
    public void initData() {
        getEmojisData(1);
    }

    /**
     * The parameter shadows the pageIdx field; the request uses the argument, and the field
     * changes in the refresh and load-more listeners and on a failed request.
     */
    private void getEmojisData(int pageIdx) {
        EmojisPersenter emojisPersenter = new EmojisPersenter(new IBaseView<EmojisBean>() {
            @Override
            public void onDataSuccess(EmojisBean emojisBean) {
                mSwiperefreshRecommendedExpression.setRefreshing(false);
                List<EmojisBean.Data.DataBean> dataBeans = emojisBean.getData().getData();
                adapderList.addAll(dataBeans);
                // Example: page 1 brings 10 entries and creates the adapter with 10 rows; page 2
                // brings 10 more, so the list holds 20 and the existing adapter is given it again
                // and notified. An empty page appends nothing and only shows a toast.
                if (dataBeans.size() > 0) {
                    if (recommendedExpressionAdapder == null) {
                        initAdapder(adapderList);
                    } else {
                        recommendedExpressionAdapder.setList(adapderList);
                        recommendedExpressionAdapder.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getToastUtil().centerToast("暂无数据");

                }
            }

            @Override
            public void onDataFailter(String data) {
                // The failed page is asked for again by the next load-more.
                mSwiperefreshRecommendedExpression.setRefreshing(false);
                // Qualified with the class name because the parameter of the same name would
                // otherwise take the assignment; a failed page 3 sets the field back to 2.
                RecommendedExpressionFragment.this.pageIdx = pageIdx - 1;
                ToastUtil.getToastUtil().centerToast(data);
            }

            @Override
            public void onDataEmpty() {
                mSwiperefreshRecommendedExpression.setRefreshing(false);
            }
        });
        // The first argument is 0 here, while SelectedPackageFragment passes 1 to the same call.
        emojisPersenter.getEmojisData(0, pageIdx);
    }

    public void initAdapder(List<EmojisBean.Data.DataBean> dataBeans) {
        recommendedExpressionAdapder = new RecommendedExpressionAdapder(getContext(), R.layout.recommended_expression_item_layout);
        mRecommendedExpressionRecyclerView.setAdapter(recommendedExpressionAdapder);
        mRecommendedExpressionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendedExpressionAdapder.setList(dataBeans);
        recommendedExpressionAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // dataBeans is the adapderList field passed in, so the position indexes the
                // current accumulated list, including pages added after this listener was set.
                bundle.putSerializable("picturesList", dataBeans.get(position));
                bundle.putString("picturesContent",dataBeans.get(position).getContent());
                IntentUtil.getIntentUtil().inTentParameter(getContext(), EmotionDetailActivity.class, bundle);
            }
        });

    }


    @Override
    public void initView() {
        mRecommendedExpressionRecyclerView = rootView.findViewById(R.id.recommended_expression_recyclerview);
        mSwiperefreshRecommendedExpression = rootView.findViewById(R.id.swiperefresh_recommended_expression);
    }

    @Override
    public void initListener() {
        mSwiperefreshRecommendedExpression.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Clearing and notifying first removes the old rows while page 1 loads; if no
               // adapter exists yet, there is nothing to notify.
               adapderList.clear();
               if (recommendedExpressionAdapder != null) {
                   recommendedExpressionAdapder.notifyDataSetChanged();
               }
               // Resetting the field makes the next load-more ask for page 2.
               pageIdx = 1;
               getEmojisData(1);
            }
        });
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mRecommendedExpressionRecyclerView);
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                // Incremented before the request so the field holds the page being fetched; for
                // example, 1 becomes 2 on the first load-more after a refresh.
                pageIdx = pageIdx + 1;
                getEmojisData(pageIdx);
            }
        });
    }
}
