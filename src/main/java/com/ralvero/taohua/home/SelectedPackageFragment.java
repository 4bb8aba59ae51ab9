/*
 * Shows a paged, refreshable list of emoji packages using the same flow as the expression list.
 * EmojisPersenter is asked for a page with 1 as its first argument, results pile up in
 * adapderList, and the adapter is created on the first non-empty page. Refresh clears the list and
 * restarts at page 1, and load-more advances pageIdx. A row tap sends only the serialized package
 * to EmotionDetailActivity.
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

public class SelectedPackageFragment extends BaseFragment {
    private RecyclerView mSelectedPackageRecyclerView;
    private SelectedPackageAdapder selectedPackageAdapder;
    /**
     * Page last requested through load-more; refresh resets it to 1, and a failed request lowers
     * it again.
     */
    private int pageIdx = 1;
    private SwipeRefreshLayout mSwipeRefreshSelected;
    /**
     * Pages accumulated since the last refresh; this same list object is what initAdapder receives
     * and what item clicks index into.
     */
    private List<EmojisBean.Data.DataBean> adapderList = new ArrayList<>();  //用于装载截取 data数据

    @Override
    public int initLayoutId() {
        return R.layout.fragment_selected_package;
    }

    @Override
    public void initVarisble() {

    }

    @Override
    public void initData() {
        getEmojisData(1);
    }

    /**
     * The parameter is named page, unlike the field, so the failure callback can assign pageIdx
     * without qualification.
     */
    private void getEmojisData(int page) {
        EmojisPersenter emojisPersenter = new EmojisPersenter(new IBaseView<EmojisBean>() {
            @Override
            public void onDataSuccess(EmojisBean emojisBean) {
                mSwipeRefreshSelected.setRefreshing(false);
                List<EmojisBean.Data.DataBean> dataBeans = emojisBean.getData().getData();
                // Appended before the size check, so an empty page leaves the list unchanged and
                // only triggers the toast.
                adapderList.addAll(dataBeans);

                if (dataBeans.size() > 0) {
                    // The adapter is kept across refreshes, so after the first page, later results
                    // reuse it through setList and notifyDataSetChanged.
                    if (selectedPackageAdapder == null) {
                        initAdapder(adapderList);
                    } else {
                        selectedPackageAdapder.setList(adapderList);
                        selectedPackageAdapder.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.getToastUtil().centerToast("暂无数据");

                }
            }

            @Override
            public void onDataFailter(String data) {
                // The failed page is asked for again by the next load-more.
                mSwipeRefreshSelected.setRefreshing(false);
                // Example: load-more raised pageIdx to 4 and page 4 fails, so pageIdx becomes 3.
                pageIdx = page - 1;
                ToastUtil.getToastUtil().centerToast(data);
            }

            @Override
            public void onDataEmpty() {
                // Stops the spinner and changes nothing else.
                mSwipeRefreshSelected.setRefreshing(false);
            }
        });
        emojisPersenter.getEmojisData(1, page);
    }

    private void initAdapder(List<EmojisBean.Data.DataBean> dataBeans) {
        selectedPackageAdapder = new SelectedPackageAdapder(getContext(), R.layout.selected_package_item_layout);
        mSelectedPackageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSelectedPackageRecyclerView.setAdapter(selectedPackageAdapder);
        selectedPackageAdapder.setList(dataBeans);
        selectedPackageAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Only the package bean is passed; unlike the expression list, no separate content
                // string goes into the Bundle.
                bundle.putSerializable("picturesList", dataBeans.get(position));
                IntentUtil.getIntentUtil().inTentParameter(getContext(), EmotionDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void initView() {
        mSelectedPackageRecyclerView = rootView.findViewById(R.id.selected_package_recyclerview);
        mSwipeRefreshSelected = rootView.findViewById(R.id.swiperefresh_selected);
    }

    @Override
    public void initListener() {
        mSwipeRefreshSelected.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter notified before page 1 is fetched, so no
                // stale rows remain while waiting.
                adapderList.clear();
                if (selectedPackageAdapder != null) {
                    selectedPackageAdapder.notifyDataSetChanged();
                }
                pageIdx = 1;
                getEmojisData(1);
            }
        });
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mSelectedPackageRecyclerView);
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                // The field is raised first so that a failure can step it back by one.
                pageIdx = pageIdx + 1;
                getEmojisData(pageIdx);
            }
        });
    }
}
