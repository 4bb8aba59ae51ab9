/*
 * Lists the user's collected items under four tabs (cases, avatars, emojis and courses) that share
 * one RecyclerView and one empty-state layout. Each tab has a fetch method that builds a presenter
 * with an IBaseView callback; on success the returned page is appended to that tab's list and a
 * new adapter is built over the whole list. selectedTab and pageIdx are shared state: a tab click
 * or pull-to-refresh sets pageIdx to 1, clears lists and asks for page 1, load-more raises pageIdx
 * and asks the current tab for it, and a failed request steps pageIdx back by one.
 */
package com.ralvero.taohua.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.course.CourseContentAdapder;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.home.ActualCombatActivity;
import com.ralvero.taohua.home.CoupleAvartarContentAdapder;
import com.ralvero.taohua.home.CoupleAvartarDetailActivity;
import com.ralvero.taohua.home.EmotionAllAdapder;
import com.ralvero.taohua.home.RecommendedCasesAdapder;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CheckCollectionEmojisPersenter;
import com.ralvero.taohua.persenter.CheckOutCollectionAvatarsPersenter;
import com.ralvero.taohua.persenter.CheckOutCollectionCassesPersenter;
import com.ralvero.taohua.persenter.CheckOutCollectionCouresPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SwipeRefeshLoadUtil;

import java.util.ArrayList;
import java.util.List;

//个人中心——收藏
public class CollectionActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mCollectionRecycler;//和RadioButton对应的RecyclerView的显示内容
    private Drawable drawable;//RadioButton状态选中和未选中时改变的背景
    private LinearLayout mCollectionEmptyImg;//图片为空的提示
    private SwipeRefreshLayout swipeRefreshLayoutCollection;
    /**
     * Next page to ask for on the current tab, starting at 1 and shared by all four tabs. The
     * fetch methods take a parameter of the same name, so their callbacks reach this field through
     * CollectionActivity.this.
     */
    private int pageIdx = 1;

    private RecommendedCasesAdapder recommendedCasesAdapder;
    /**
     * Every page of collected cases fetched since the last reset; the adapter is rebuilt over this
     * whole list, so it has to be cleared before page 1 is asked for again or items would show
     * twice.
     */
    private List<RecommendCasesBean.Data.DataBean> adapderRecommendCasesList = new ArrayList<>();

    private CoupleAvartarContentAdapder coupleAvartarContentAdapder;
    /**
     * Same role as the cases list, for the avatar tab.
     */
    private List<CoupleAvatarBean.Data.DataBean> adapderCoupleAvatarList = new ArrayList<>();

    private EmotionAllAdapder emotionAllAdapder;

    private CourseContentAdapder courseContentAdapder;
    /**
     * Same role as the cases list, for the course tab.
     */
    private List<CouresBean.Data.DataBean> adapderCouresList = new ArrayList<>();

    /**
     * Emoji beans are kept whole here; initEmojisAdapder flattens their pictures into strings for
     * the grid.
     */
    private List<EmojisBean.Data.DataBean> adapderEMojiesList = new ArrayList<>();

    /**
     * 0 is cases, 1 avatars, 2 emojis and 3 courses; the refresh and load-more callbacks branch on
     * it, so a tab click sets it before that tab's first request.
     */
    private int selectedTab = 0;

    //Collection——实战案例————
    private RadioButton mActualCobatCasesRb;
    //Collection——形象包装————
    private RadioButton mCoupleAvatarRb;
    //Collection——表情————
    private RadioButton mEmotionRb;
    //Collection——课程————
    private RadioButton mCourseRb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        mCollectionRecycler = findViewById(R.id.mine_collection_recyclerview);
        mCollectionEmptyImg = findViewById(R.id.collection_empty_lin);
        mActualCobatCasesRb = findViewById(R.id.mine_actual_combat_cases_rb);
        mCoupleAvatarRb = findViewById(R.id.mine_collection_couple_avatar_rb);
        mEmotionRb = findViewById(R.id.mine_collection_emoticon_rb);
        mCourseRb = findViewById(R.id.mine_collection_course_rb);
        swipeRefreshLayoutCollection = findViewById(R.id.swiperefresh_collection);

        mActualCobatCasesRb.setOnClickListener(this);
        mCoupleAvatarRb.setOnClickListener(this);
        mEmotionRb.setOnClickListener(this);
        mCourseRb.setOnClickListener(this);
        //给RadioButton设置中什么设置drawable
        mActualCobatCasesRb.setChecked(true);//设置默认为“实战案例”为选中状态
        drawable = getDrawable(R.drawable.collection_selected_bg);
        // setCompoundDrawables draws a drawable at its bounds, so the underline is sized here to
        // 100 by 10 pixels; this one instance is later moved between the four buttons.
        drawable.setBounds(0, 0, 100, 10);
        mActualCobatCasesRb.setCompoundDrawables(null, null, null, drawable);

        //获取实战案例的数据
        collectionCassData(pageIdx);
        // Page 1 of cases is requested above to match the default tab 0; the refresh and load-more
        // listeners are registered once here.
        initRefresh();
    }

    /**
     * Builds a fresh single-column adapter and layout manager on every call and hands it the full
     * avatar list. Unlike the case and course builders, it leaves the empty-state and recycler
     * visibility to its caller.
     */
    private void initAvatarAdapder(final List<CoupleAvatarBean.Data.DataBean> dataBeanList) {
        //展示形象包装的Adapder
        coupleAvartarContentAdapder = new CoupleAvartarContentAdapder(this, R.layout.home_couple_avartar_content_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCollectionRecycler.setLayoutManager(layoutManager);
        mCollectionRecycler.setAdapter(coupleAvartarContentAdapder);
        coupleAvartarContentAdapder.setList(dataBeanList);
        //形象包装的子布局点击进入形象包装的详情活动
        coupleAvartarContentAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                // position indexes the same list handed to setList, so a tap opens the detail
                // screen with that item's two avatars, id and collected flag.
                Bundle bundle = new Bundle();
                bundle.putString("avatar1", dataBeanList.get(position).getAvatar1());
                bundle.putString("avatar2", dataBeanList.get(position).getAvatar2());
                bundle.putInt("id", dataBeanList.get(position).getId());
                bundle.putBoolean("isCollection", dataBeanList.get(position).isCollection());
                IntentUtil.getIntentUtil().inTentParameter(CollectionActivity.this, CoupleAvartarDetailActivity.class, bundle);
            }
        });
    }

    //课程的Adapder:以GridLayout的形式展示
    private void initCouresAdapder(final List<CouresBean.Data.DataBean> dataBeanList) {
        // Switches from the empty state to the list, then shows courses in a two-column grid with
        // a new adapter on each call.
        mCollectionEmptyImg.setVisibility(View.GONE);
        mCollectionRecycler.setVisibility(View.VISIBLE);
        courseContentAdapder = new CourseContentAdapder(this, R.layout.course_content_item);
        mCollectionRecycler.setAdapter(courseContentAdapder);
        mCollectionRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        courseContentAdapder.setList(dataBeanList);
        courseContentAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                // The course's content, id and collected flag go to CourseDetailsActivity under
                // course-specific keys.
                Bundle bundle = new Bundle();
                bundle.putString("couresContent", dataBeanList.get(position).getContent());
                bundle.putInt("couresId", dataBeanList.get(position).getId());
                bundle.putBoolean("courseIsCollection", dataBeanList.get(position).isCollection());
                IntentUtil.getIntentUtil().inTentParameter(CollectionActivity.this, CourseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 收藏的实战案例数据展示
     *
     * @param dataBeanList:数据
     */
    private void initRecommendCasesAdapder(final List<RecommendCasesBean.Data.DataBean> dataBeanList) {
        // Single-column list of cases; like the course builder, it shows the recycler and hides
        // the empty state itself.
        mCollectionEmptyImg.setVisibility(View.GONE);
        mCollectionRecycler.setVisibility(View.VISIBLE);
        recommendedCasesAdapder = new RecommendedCasesAdapder(this, R.layout.home_recommended_cases_item);
        mCollectionRecycler.setAdapter(recommendedCasesAdapder);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mCollectionRecycler.setLayoutManager(manager);
        recommendedCasesAdapder.setList(dataBeanList);
        recommendedCasesAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                // Tapping a case opens ActualCombatActivity with its content, id and collected
                // flag.
                Bundle bundle = new Bundle();
                bundle.putString("recommendedContent", dataBeanList.get(position).getContent());
                bundle.putInt("recommendedId", dataBeanList.get(position).getId());
                bundle.putBoolean("isCollection", dataBeanList.get(position).isCollection());
                IntentUtil.getIntentUtil().inTentParameter(CollectionActivity.this, ActualCombatActivity.class, bundle);
            }
        });
    }

    /**
     * Both callbacks read selectedTab and pageIdx when they fire, so one registration covers all
     * four tabs.
     */
    private void initRefresh() {
        swipeRefreshLayoutCollection.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIdx = 1;
                // All four lists are cleared, not just the current tab's, so a later tab switch
                // also starts from empty.
                adapderRecommendCasesList.clear();
                adapderEMojiesList.clear();
                adapderCoupleAvatarList.clear();
                adapderCouresList.clear();
                // Page 1 is asked for directly because pageIdx was already set back to 1 above.
                if (selectedTab == 0) {
                    //实战案例——fragment
                    collectionCassData(1);
                } else if (selectedTab == 1) {
                    //形象包装——fragment
                    getCollectionAvatars(1);
                } else if (selectedTab == 2) {
                    //表情——fragment
                    getCollectionEmojis(1);
                } else if (selectedTab == 3) {
                    //课程——fragment
                    getCollectionCoures(1);
                }
            }
        });
        // Load-more is attached to the recycler once. The callback below serves every tab through
        // selectedTab.
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().loadMore(mCollectionRecycler);
        //加载更多：按当前选中的类别请求下一页
        SwipeRefeshLoadUtil.getSwipeRefeshLoadUtil().setIsOnLoadMoreData(new SwipeRefeshLoadUtil.isOnLoadMoreData() {
            @Override
            public void isLoadMore() {
                // pageIdx is raised before the request, for example from 2 to 3; if page 3 fails,
                // the callback sets it back to 2, so the next load-more raises it to 3 again.
                pageIdx++;
                if (selectedTab == 0) {
                    //实战案例——fragment
                    collectionCassData(pageIdx);
                } else if (selectedTab == 1) {
                    //形象包装——fragment
                    getCollectionAvatars(pageIdx);
                } else if (selectedTab == 2) {
                    //表情——fragment
                    getCollectionEmojis(pageIdx);
                } else if (selectedTab == 3) {
                    //课程——fragment
                    getCollectionCoures(pageIdx);
                }
            }
        });
    }

    /**
     * 形象包装收藏
     */
    public void getCollectionAvatars(final int pageIdx) {
        // A new presenter is built for each request, and every outcome of its callback stops the
        // refresh spinner.
        CheckOutCollectionAvatarsPersenter persenter = new CheckOutCollectionAvatarsPersenter(new IBaseView<CoupleAvatarBean>() {
            @Override
            public void onDataSuccess(CoupleAvatarBean data) {
                //展示形象包装的Adapder
                swipeRefreshLayoutCollection.setRefreshing(false);
                List<CoupleAvatarBean.Data.DataBean> dataBeanList = data.getData().getData();
                // The page is appended before the check, so with 10 items loaded and 10 more
                // returned the adapter is rebuilt over 20; the empty state shows only while the
                // list stays empty.
                adapderCoupleAvatarList.addAll(dataBeanList);
                mCollectionEmptyImg.setVisibility(View.GONE);
                mCollectionRecycler.setVisibility(View.VISIBLE);
                if (adapderCoupleAvatarList.size() > 0) {
                    initAvatarAdapder(adapderCoupleAvatarList);
                } else {
                    mCollectionEmptyImg.setVisibility(View.VISIBLE);
                    mCollectionRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                CollectionActivity.this.pageIdx = pageIdx - 1;
                swipeRefreshLayoutCollection.setRefreshing(false);
                // Unlike the other tabs, an avatar failure also hides the recycler behind the
                // empty state, even when earlier pages were loaded.
                mCollectionEmptyImg.setVisibility(View.VISIBLE);
                mCollectionRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onDataEmpty() {
                // An empty reply shows the empty state and leaves pageIdx as it is.
                swipeRefreshLayoutCollection.setRefreshing(false);
                mCollectionEmptyImg.setVisibility(View.VISIBLE);
                mCollectionRecycler.setVisibility(View.GONE);
            }
        });
        //访问形象包装数据
        persenter.checkOutCollectionAvatars(pageIdx);

    }

    /**
     * 查出所有收藏的实战案例
     */
    public void collectionCassData(final int pageIdx) {
        // For cases, failure and empty replies only stop the spinner, so whatever was shown stays
        // visible.
        CheckOutCollectionCassesPersenter checkOutCollectionCassesPersenter = new CheckOutCollectionCassesPersenter(new IBaseView<RecommendCasesBean>() {
            @Override
            public void onDataSuccess(RecommendCasesBean data) {
                mCollectionEmptyImg.setVisibility(View.GONE);
                mCollectionRecycler.setVisibility(View.VISIBLE);
                swipeRefreshLayoutCollection.setRefreshing(false);
                List<RecommendCasesBean.Data.DataBean> dataBeanList = data.getData().getData();
                // A first page with no items leaves the list empty, so the empty state replaces
                // the recycler.
                adapderRecommendCasesList.addAll(dataBeanList);
                if (adapderRecommendCasesList.size() > 0) {
                    initRecommendCasesAdapder(adapderRecommendCasesList);
                } else {
                    mCollectionEmptyImg.setVisibility(View.VISIBLE);
                    mCollectionRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                CollectionActivity.this.pageIdx = pageIdx - 1;
                swipeRefreshLayoutCollection.setRefreshing(false);
            }

            @Override
            public void onDataEmpty() {
                swipeRefreshLayoutCollection.setRefreshing(false);
            }
        });
        checkOutCollectionCassesPersenter.checkOutCasses(pageIdx);
    }

    /**
     * 课程的收藏
     */
    public void getCollectionCoures(final int pageIdx) {
        // Course requests follow the same flow as cases: append the page, rebuild the grid over
        // the full list, and on failure or an empty reply only stop the spinner.
        CheckOutCollectionCouresPersenter checkOutCollectionCouresPersenter = new CheckOutCollectionCouresPersenter(new IBaseView<CouresBean>() {
            @Override
            public void onDataSuccess(CouresBean data) {
                //展示课程Adapder
                swipeRefreshLayoutCollection.setRefreshing(false);
                List<CouresBean.Data.DataBean> dataBeanList = data.getData().getData();
                adapderCouresList.addAll(dataBeanList);
                mCollectionEmptyImg.setVisibility(View.GONE);
                mCollectionRecycler.setVisibility(View.VISIBLE);
                if (adapderCouresList.size() > 0) {
                    initCouresAdapder(adapderCouresList);
                } else {
                    mCollectionEmptyImg.setVisibility(View.VISIBLE);
                    mCollectionRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                CollectionActivity.this.pageIdx = pageIdx - 1;
                swipeRefreshLayoutCollection.setRefreshing(false);
            }

            @Override
            public void onDataEmpty() {
                swipeRefreshLayoutCollection.setRefreshing(false);
            }
        });
        checkOutCollectionCouresPersenter.checkOutCollectionCoures(pageIdx);
    }

    /**
     * 查表情的收藏
     */
    public void getCollectionEmojis(final int pageIdx) {
        CheckCollectionEmojisPersenter persenter = new CheckCollectionEmojisPersenter(new IBaseView<EmojisBean>() {
            @Override
            public void onDataSuccess(EmojisBean data) {
                swipeRefreshLayoutCollection.setRefreshing(false);
                mCollectionEmptyImg.setVisibility(View.GONE);
                mCollectionRecycler.setVisibility(View.VISIBLE);
                List<EmojisBean.Data.DataBean> dataBeanList = data.getData().getData();
                adapderEMojiesList.addAll(dataBeanList);
                // This tests the size of the new page, not of the accumulated list: a non-empty
                // page rebuilds the grid, an empty page after earlier ones changes nothing, and an
                // empty first page shows the empty state.
                if (data.getData().getData().size() > 0) {
                    initEmojisAdapder(adapderEMojiesList);
                } else if (adapderEMojiesList.isEmpty()) {
                    mCollectionEmptyImg.setVisibility(View.VISIBLE);
                    mCollectionRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailter(String msg) {
                // The failed page is asked for again by the next load-more.
                CollectionActivity.this.pageIdx = pageIdx - 1;
                swipeRefreshLayoutCollection.setRefreshing(false);
            }

            @Override
            public void onDataEmpty() {
                swipeRefreshLayoutCollection.setRefreshing(false);
            }
        });
        persenter.checkOutCollectionEmojis(pageIdx);
    }

    /**
     * 表情的Adapder
     *
     * @param list
     */
    public void initEmojisAdapder(List<EmojisBean.Data.DataBean> list) {
        // Flattens every bean's picture strings, in order, into one list; for example, beans
        // holding 3 and 2 pictures give 5 cells, which fill two rows of the 4-column grid.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getPictures().size(); j++) {
                datas.add(list.get(i).getPictures().get(j));
            }
        }
        // A new adapter and layout manager replace the current ones after every successful page.
        emotionAllAdapder = new EmotionAllAdapder(this, R.layout.emotion_all_item);
        mCollectionRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mCollectionRecycler.setAdapter(emotionAllAdapder);
        emotionAllAdapder.setList(datas);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_actual_combat_cases_rb:
                // Each case follows the same steps: record the tab, reset pageIdx to 1, clear that
                // tab's list, ask for page 1 and move the underline to the clicked button.
                selectedTab = 0;
                pageIdx = 1;
                adapderRecommendCasesList.clear();
                collectionCassData(1);
                // The other three buttons get null drawables, so only the selected tab shows the
                // shared underline.
                mActualCobatCasesRb.setCompoundDrawables(null, null, null, drawable);
                mCoupleAvatarRb.setCompoundDrawables(null, null, null, null);
                mCourseRb.setCompoundDrawables(null, null, null, null);
                mEmotionRb.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.mine_collection_couple_avatar_rb:
                selectedTab = 1;
                pageIdx = 1;
                getCollectionAvatars(1);
                adapderCoupleAvatarList.clear();
                mCoupleAvatarRb.setCompoundDrawables(null, null, null, drawable);
                mEmotionRb.setCompoundDrawables(null, null, null, null);
                mCourseRb.setCompoundDrawables(null, null, null, null);
                mActualCobatCasesRb.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.mine_collection_emoticon_rb:
                selectedTab = 2;
                pageIdx = 1;
                adapderEMojiesList.clear();
                getCollectionEmojis(1);
                mEmotionRb.setCompoundDrawables(null, null, null, drawable);
                mCourseRb.setCompoundDrawables(null, null, null, null);
                mActualCobatCasesRb.setCompoundDrawables(null, null, null, null);
                mCoupleAvatarRb.setCompoundDrawables(null, null, null, null);
                break;
            case R.id.mine_collection_course_rb:
                selectedTab = 3;
                pageIdx = 1;
                adapderCouresList.clear();
                getCollectionCoures(1);
                mCourseRb.setCompoundDrawables(null, null, null, drawable);
                mActualCobatCasesRb.setCompoundDrawables(null, null, null, null);
                mCoupleAvatarRb.setCompoundDrawables(null, null, null, null);
                mEmotionRb.setCompoundDrawables(null, null, null, null);
                break;
            default:
                break;
        }
    }
}
