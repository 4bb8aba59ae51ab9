/*
 * Lists the courses found for a search term passed in the launching intent, in a two-column grid
 * that grows page by page. Every page request goes through couresData, whose callback appends the
 * page to adapderList and then either builds the adapter on the first non-empty page or hands the
 * existing adapter the whole accumulated list. Pull-to-refresh clears that list and restarts at
 * page 1, while load-more advances pageIdx, which a failed request rolls back. For users with a
 * stored VIP grade of 0, a banner shows how many searches remain.
 */
package com.ralvero.taohua.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CourseSearchPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CouresSearchActivity extends BaseActivity {

    private RecyclerView mSearchCouresRecycler;
    private CourseContentAdapder courseContentAdapder;
    private SwipeRefreshLayout mSwipeRefreshLayoutCouresSearch;
    private String jcSearchContent;
    /**
     * Page number of the most recent request; starts at 1 and is reset by pull-to-refresh.
     */
    private int pageIdx=1;
    /**
     * Every item received since the last refresh, in page order; item clicks look up their data
     * here by position.
     */
    private List<CouresBean.Data.DataBean> adapderList=new ArrayList<>();
    private TextView searchNumTv;
    private LinearLayout searchLayoutCouresLin;
    /**
     * Expects the launching intent to carry extras holding "jcSearchContent"; the first page is
     * requested before the banner text is set.
     */
    private void initData() {

        jcSearchContent = getIntent().getExtras().getString("jcSearchContent");
        couresData(jcSearchContent, 1);

        int searchNum = SpUtil.getSpUtil().getInt("searchNum", 0);
        int vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);

        // A stored grade of 0 shows the remaining-search count; any other grade hides the whole
        // banner.
        if (vipGrade==0)
        {
            // Five searches minus those already counted, minus one more: with searchNum 2 this
            // gives 2, while 4 or more gives 0 or less and the text shows 0.
            int searchNum1 = (5-searchNum)-1;

            if (searchNum1 > 0) {
                searchNumTv.setText("剩余" + searchNum1 + "次搜索");
            } else {
                searchNumTv.setText("剩余" + 0 + "次搜索");
            }
        }else
        {
            searchLayoutCouresLin.setVisibility(View.GONE);
        }
    }

    private void initRefresh()
    {
        mSwipeRefreshLayoutCouresSearch.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                adapderList.clear();
                // Together with the clear above, restarting at page 1 means the next success
                // rebuilds the list from scratch instead of appending to old results.
                pageIdx = 1;
                couresData(jcSearchContent,1);
            }
        });

        // Load-more detection is attached through the shared util instance; the callback it fires
        // is registered just below.
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mSearchCouresRecycler);

        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {

                // Incremented before the request, so after a success pageIdx equals the page just
                // loaded.
                pageIdx++;
                couresData(jcSearchContent,pageIdx);
            }
        });
    }

    /**
     * Each call builds a new presenter with its own callback; idx is captured so a failure can
     * restore the page counter.
     */
    public void couresData(String searchContent,int idx) {

        new CourseSearchPersenter(new IBaseView<CouresBean>() {
            @Override
            public void onDataEmpty() {
                showEmptyLayout();
            }

            @Override
            public void onDataSuccess(CouresBean couresBean) {

                // Stops the refresh spinner whether the page held items or not.
                mSwipeRefreshLayoutCouresSearch.setRefreshing(false);

                final List<CouresBean.Data.DataBean> courseDataList = couresBean.getData().getData();
                // Appended before the size check, so an empty page adds nothing; the empty layout
                // appears only when nothing has been collected since the last refresh.
                adapderList.addAll(courseDataList);
                if (courseDataList.size()>0)
                {
                    // The first non-empty page creates the adapter; later pages pass the full
                    // accumulated list and redraw every cell.
                    if (courseContentAdapder==null)
                    {
                        initAdapder(courseDataList);
                    }else {
                        courseContentAdapder.setList(adapderList);
                        courseContentAdapder.notifyDataSetChanged();
                    }
                }else if (adapderList.isEmpty())
                {
                    // Only a search with no results shows the empty layout.
                    showEmptyLayout();
                }


            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                mSwipeRefreshLayoutCouresSearch.setRefreshing(false);
                // Example: if the request for page 3 fails, pageIdx becomes 2, so the next
                // load-more increments it back to 3.
                pageIdx = idx - 1;
                ToastUtil.getToastUtil().centerToast(msg);
            }
        }).courseSearch(searchContent,idx);
    }

    /**
     * Sets up the grid with the course item layout and two columns, and opens the details screen
     * for a clicked item, passing its content, id and collected flag.
     */
    public void initAdapder(final List<CouresBean.Data.DataBean> dataList) {

        courseContentAdapder = new CourseContentAdapder(this, R.layout.course_content_item);
        mSearchCouresRecycler.setAdapter(courseContentAdapder);
        mSearchCouresRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        courseContentAdapder.setList(dataList);
        courseContentAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {

                // The adapter shows the accumulated pages, so look items up there
                Bundle bundle = new Bundle();
                bundle.putString("couresContent", adapderList.get(position).getContent());
                bundle.putInt("couresId", adapderList.get(position).getId());
                bundle.putBoolean("courseIsCollection", adapderList.get(position).isCollection());
                IntentUtil.getIntentUtil().inTentParameter(CouresSearchActivity.this, CourseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * The views must be found before initData, because it writes the banner and its request
     * callbacks use the refresh layout and recycler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coures_search);

        mSearchCouresRecycler = findViewById(R.id.search_coures_recyclerview);
        searchNumTv=findViewById(R.id.search_num_tv);
        searchLayoutCouresLin=findViewById(R.id.search_layout_coures_lin);
        mSwipeRefreshLayoutCouresSearch = findViewById(R.id.SwipeRefreshLayout_couresSearch);


        initData();
        initRefresh();
    }
}
