/*
 * Shows course categories as a horizontal tab row and the courses of the selected category as a
 * two-column grid, with pull-to-refresh and load-more paging. The fields pageIdx, tid, gender and
 * adapderList tie these paths together. Choosing a tab or refreshing clears adapderList and resets
 * pageIdx to 1 before asking for page 1, while load-more raises pageIdx and appends the next page.
 * Categories are fetched first in initData, and the first category's id becomes tid and has its
 * first page loaded at once. The search row opens SearchActivity with jsSearch 1.
 */
package com.ralvero.taohua;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.bean.CouresClassficationBean;
import com.ralvero.taohua.course.CourseContentAdapder;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.course.CourseTopTItleAdapder;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CouresClassficationsPersenter;
import com.ralvero.taohua.persenter.CouresPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mTopTitleRecycler;//顶部toolBar标题RecyclerView
    private RecyclerView mCourseContentRecycler;//课程内容课程RecyclerView
    private SwipeRefreshLayout swiperefreshCouresContent;//课程内容下拉刷新控件
    /**
     * Holds the last page requested. Load-more raises it before the request, and a failed request
     * rolls it back.
     */
    private int pageIdx = 1;//课程内容分页页面
    /**
     * Holds the id of the selected category. It stays 0 until categories arrive, so a refresh or
     * load-more before then requests with tid 0.
     */
    private int tid = 0;
    private int gender ;//性别
    /**
     * Collects every page loaded for the current category, and this same list object is what the
     * adapter is given.
     */
    private List<CouresBean.Data.DataBean> adapderList = new ArrayList<>();
    /**
     * Stays null until the first non-empty page arrives, then is reused for every later page and
     * category.
     */
    private CourseContentAdapder courseContentAdapder;

    @Override
    public void initVarisble() {

    }

    @Override
    public int initLayoutId() {

        return R.layout.fragment_course;
    }

    @Override
    public void initView() {

        mTopTitleRecycler = rootView.findViewById(R.id.course_top_recyclerview);//顶部标题列表
        mCourseContentRecycler = rootView.findViewById(R.id.course_content_recyclerview);//课程内容列表
        swiperefreshCouresContent = rootView.findViewById(R.id.swiperefresh_coures_content);
        LinearLayout courseSearchLin = rootView.findViewById(R.id.course_search_lin);//话术搜索
        courseSearchLin.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // When nothing has been saved the value is 0, and it is passed unchanged to both the
        // category and course requests.
        gender = SpUtil.getSpUtil().getInt("gender", 0);//默认0，1男 2女
        getCouresClassFicationsData(gender);//课 程顶部标题列表

    }

    @Override
    public void initListener() {

        /**
         * 下拉刷新课程内容
         */
        swiperefreshCouresContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The list is cleared before the request, so the returned first page replaces the
                // old items instead of being appended.
                adapderList.clear();
                pageIdx = 1;
                // Reloads the category that is currently selected, through the tid field.
                getCouresData(gender, tid, 1);
            }
        });

        /**
         * 加载更多
         */
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mCourseContentRecycler);
        // Each load-more asks for the page after pageIdx within the current tid, and the result is
        // appended to adapderList in getCouresData.
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                pageIdx++;
                getCouresData(gender, tid, pageIdx);
            }
        });
    }

    /**
     * 课 程顶部标题列表数据
     */
    public void getCouresClassFicationsData(final int gender) {

        CouresClassficationsPersenter couresClassficationsPersenter = new CouresClassficationsPersenter(new IBaseView<CouresClassficationBean>() {
            @Override
            public void onDataSuccess(CouresClassficationBean couresClassficationBean) {

                final List<CouresClassficationBean.Data> dataList = couresClassficationBean.getData();//课 程顶部标题列表
                // With no categories, no tab adapter is set, tid stays 0 and no course request is
                // made.
                if (dataList.size() > 0) {

                    CourseTopTItleAdapder mCourseTopTitleAdapder = new CourseTopTItleAdapder(getContext(), R.layout.course_top_title_item);
                    mTopTitleRecycler.setAdapter(mCourseTopTitleAdapder);

                    // 创建布局管理器
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    // 设置水平布局
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                    mTopTitleRecycler.setLayoutManager(layoutManager);//设置布局垂直还是水平

                    mCourseTopTitleAdapder.setList(dataList);//课程顶部标题列表
                    // The first tab is marked selected, and tid is set before the request so that
                    // later refreshes and load-mores use the same category.
                    mCourseTopTitleAdapder.setSelectedIndex(0);//默认
                    tid = dataList.get(0).getId();
                    getCouresData(gender, dataList.get(0).getId(), 1);//课程内容
                    // A tap resets the state the same way a refresh does, then loads page 1 of the
                    // tapped category, looked up in the captured dataList.
                    mCourseTopTitleAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int Position) {

                            mCourseTopTitleAdapder.setSelectedIndex(Position);//Item标题选择
                            adapderList.clear();
                            pageIdx = 1;
                            tid = dataList.get(Position).getId();
                            getCouresData(gender, dataList.get(Position).getId(), 1);//课程内容
                        }
                    });
                }
            }

            @Override
            public void onDataFailter(String message) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        couresClassficationsPersenter.getCouresClassficationsData(gender);
    }

    /**
     * 课程内容数据
     *
     * @param tid
     * @param page
     */
    public void getCouresData(final int gender, int tid, final int page) {

        CouresPersenter couresPersenter = new CouresPersenter(new IBaseView<CouresBean>() {
            @Override
            public void onDataSuccess(CouresBean couresBean) {

                // The refresh spinner is stopped here and in onDataFailter, but not in
                // onDataEmpty.
                swiperefreshCouresContent.setRefreshing(false);//停止刷新
                List<CouresBean.Data.DataBean> couresList = couresBean.getData().getData();//课程内容
                // Items are appended before the size check, so an empty page adds nothing and
                // leaves the grid untouched.
                adapderList.addAll(couresList);

                if (couresList.size() > 0) {

                    // The whole accumulated list is handed over on every non-empty page, so the
                    // grid always shows all pages, not only the newest one. The first page builds
                    // the grid; later pages update it in place and keep its scroll position.
                    if (courseContentAdapder == null) {
                        initAdapder(adapderList);
                    } else {
                        courseContentAdapder.setList(adapderList);
                    }

                }

            }

            @Override
            public void onDataFailter(String message) {
                // The failed page is asked for again by the next load-more.
                swiperefreshCouresContent.setRefreshing(false);
                // For example, if page 3 fails, pageIdx becomes 2, and the next load-more raises
                // it back to 3.
                pageIdx = page - 1;
                ToastUtil.getToastUtil().centerToast(message);
            }

            @Override
            public void onDataEmpty() {

            }
        });
        couresPersenter.getCouresData(gender, tid, page);
    }

    /**
     * 课程内容RecyvlerView适配器
     *
     * @param dataList
     */
    private void initAdapder(final List<CouresBean.Data.DataBean> dataList) {

        // Creates the adapter and its two-column grid manager, once, for the first page.
        courseContentAdapder = new CourseContentAdapder(getContext(), R.layout.course_content_item);
        mCourseContentRecycler.setAdapter(courseContentAdapder);

        //两列网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The grid places two items per row, so ten items fill five rows.
        mCourseContentRecycler.setLayoutManager(gridLayoutManager);
        courseContentAdapder.setList(dataList);
        // dataList here is adapderList itself, so positions index the list built from all pages.
        // With 10 items on page 1, the third item of page 2 is position 12.
        courseContentAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The detail screen gets the content, id, collection flag and name of the tapped
                // course.
                bundle.putString("couresContent", dataList.get(position).getContent());//课程内容
                bundle.putInt("couresId", dataList.get(position).getId());//课程id
                bundle.putBoolean("courseIsCollection", dataList.get(position).isCollection());
                bundle.putString("courseName", dataList.get(position).getCname());
                IntentUtil.getIntentUtil().inTentParameter(getContext(), CourseDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the search row is handled here.
        switch (view.getId()) {

            case R.id.course_search_lin:

                Bundle bundle = new Bundle();
                bundle.putInt("jsSearch", 1);
                IntentUtil.getIntentUtil().inTentParameter(getContext(), SearchActivity.class, bundle);

                break;
        }
    }
}
