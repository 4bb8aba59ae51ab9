/*
 * Builds the app's home screen: a fixed grid of eight shortcut tiles plus four sections
 * (recommended cases, couple avatars, expression packs, selected tutorials) and a renewals
 * counter, each filled from its own presenter. initData sets up the tile grid and then starts five
 * requests. Each request's success callback trims the returned list to a small preview, builds a
 * new adapter and binds it to its RecyclerView. Header rows and tiles open the matching list or
 * detail activity, passing the chosen item's fields in a Bundle. A first-run guide overlay is
 * shown until the "firstDialog" preference is cleared when the overlay is removed.
 */
package com.ralvero.taohua;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.course.CourseContentAdapder;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.home.ActualCombatActivity;
import com.ralvero.taohua.home.CoupleAvartarDetailActivity;
import com.ralvero.taohua.home.CoupleAvatarActivity;
import com.ralvero.taohua.home.CoupleAvatarEmtry;
import com.ralvero.taohua.home.EmoticonActivity;
import com.ralvero.taohua.home.EmotionDetailActivity;
import com.ralvero.taohua.home.EmotionDetailEnlargeActivity;
import com.ralvero.taohua.home.HomeContenAdapder;
import com.ralvero.taohua.home.MoreActualCombatActivity;
import com.ralvero.taohua.home.PopilarExpressionPackAdapder;
import com.ralvero.taohua.home.RecommendedAcatarAdapder;
import com.ralvero.taohua.home.RecommendedCasesAdapder;
import com.ralvero.taohua.home.RecommendedExpressionAdapder;
import com.ralvero.taohua.home.UnfashionableActivity;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.CoupleAvatarPersenter;
import com.ralvero.taohua.persenter.CouresPersenter;
import com.ralvero.taohua.persenter.EmojisPersenter;
import com.ralvero.taohua.persenter.RecommendCasesPersenter;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.MyScrollView;
import com.ralvero.taohua.util.SpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Home page fragment; views are looked up in initView and filled in initData, and it handles
 * clicks on the search bar and the section headers itself.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Four-column grid of the eight fixed shortcut tiles built in initData.
     */
    private RecyclerView mContentRecyList ;

    /**
     * Section lists; each gets its adapter and layout manager only when its request returns a
     * non-empty list, so a section stays empty if its request fails.
     */
    private RecyclerView mRecommendedCasesRecyList;
    private RecyclerView mRecommendedAcatarRecyList;
    private RecyclerView mPopularExpressionPackRecyList;
    private RecyclerView mSelectedTutorialsRectList;
    private RecyclerView mPopularExpressionPackRecyList2;

    /**
     * Area highlighted by the first-run guide overlay.
     */
    private LinearLayout mHomeGuideLin;
    private LinearLayout mSearchLin;

    /**
     * Section header rows; clicking one opens the full list for that section, or for tutorials
     * switches the host's pager.
     */
    private LinearLayout mMoreRecommendedCaseLin;
    private LinearLayout mPopularExpressionPackLin;
    private LinearLayout mSelcetedTutorialsLin;
    private LinearLayout mRecommenedAvatarLin;

    /**
     * Shows the renewals value from the renewals request, padded with one space on each side.
     */
    private TextView mRenewalsTv;

    /**
     * "More" label and arrow of the tutorials header, hidden together when the audit flag is null
     * or true.
     */
    private TextView moreTutorials;
    private ImageView moreTutorialsImg;

    /**
     * Loads couple avatars for category cid and the given page, and shows at most six of them in a
     * two-column grid.
     */
    private void getCoupleAvartarData(int cid, int page) {
        CoupleAvatarPersenter coupleAvatarPersenter = new CoupleAvatarPersenter(new IBaseView<CoupleAvatarBean>() {
            @Override
            public void onDataSuccess(CoupleAvatarBean mData) {
                List<CoupleAvatarBean.Data.DataBean> mList = mData.getData().getData();
                // An empty list leaves the section untouched; no adapter is created.
                if (mList.size() > 0) {

                    List<CoupleAvatarBean.Data.DataBean> mShowList = new ArrayList<>();

                    // Keeps only a preview: 10 returned avatars become the first 6, while 4
                    // returned avatars are all kept.
                    if (mList.size() > 6) {
                        for (int z = 0; z < 6; z++) {

                            mShowList.add(mList.get(z));
                        }
                    } else {
                        for (int z = 0; z < mList.size(); z++) {
                            mShowList.add(mList.get(z));
                        }
                    }


                    // A new adapter is created on every successful response, replacing any earlier
                    // one on this list.
                    BaseRecyclerViewAdapter<CoupleAvatarBean.Data.DataBean> mAdapter = new RecommendedAcatarAdapder(getContext(),
                            R.layout.home_recommended_acatar_item);
                    mRecommendedAcatarRecyList.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    mRecommendedAcatarRecyList.setAdapter(mAdapter);
                    mAdapter.setList(mShowList);
                    // Position indexes mShowList, the same list given to the adapter, so the
                    // Bundle carries the tapped pair's two avatar strings, id and collection flag.
                    mAdapter.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("avatar1", mShowList.get(position).getAvatar1());
                            mBundle.putString("avatar2", mShowList.get(position).getAvatar2());
                            mBundle.putInt("id", mShowList.get(position).getId());
                            mBundle.putBoolean("isCollection", mShowList.get(position).isCollection());
                            IntentUtil.getIntentUtil().inTentParameter(getContext(), CoupleAvartarDetailActivity.class, mBundle);

                        }
                    });
                }

            }

            // Failures and empty results are ignored, leaving the section as it was.
            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        coupleAvatarPersenter.getCoupleAvatarData(cid, page);

    }

    /**
     * Fills two expression-pack views from a single response: a four-column grid of pictures and a
     * vertical list of packs.
     */
    private void getEmojisData() {
        EmojisPersenter emojisPersenter = new EmojisPersenter(new IBaseView<EmojisBean>() {
            @Override
            public void onDataSuccess(EmojisBean mData) {
                List<EmojisBean.Data.DataBean> mEmojisList = mData.getData().getData();
                List<String> popilarExpressionPackList = new ArrayList<>();
                if (mEmojisList.size() > 0) {
                    // The grid takes pictures only from the first returned pack, at most four: a
                    // first pack with 10 pictures shows 4, and one with 2 shows 2.
                    List<String> mList = mEmojisList.get(0).getPictures();
                    if (mList.size() > 4) {
                        for (int z = 0; z < 4; z++) {
                            popilarExpressionPackList.add(mList.get(z));
                        }
                    } else {
                        for (int z = 0; z < mList.size(); z++) {
                            popilarExpressionPackList.add(mList.get(z));
                        }
                    }

                    // The vertical list shows at most three whole packs; for example, 5 returned
                    // packs show the first 3.
                    List<EmojisBean.Data.DataBean> mEmojisList2 = new ArrayList<>();
                    if (mEmojisList.size() > 3) {
                        for (int z = 0; z < 3; z++) {
                            mEmojisList2.add(mEmojisList.get(z));
                        }
                    } else {
                        for (int z = 0; z < mEmojisList.size(); z++) {
                            mEmojisList2.add(mEmojisList.get(z));
                        }
                    }


                    BaseRecyclerViewAdapter<EmojisBean.Data.DataBean> mAdapter2 = new RecommendedExpressionAdapder(getContext(),
                            R.layout.recommended_expression_item_layout);
                    mPopularExpressionPackRecyList2.setAdapter(mAdapter2);
                    mPopularExpressionPackRecyList2.setLayoutManager(new LinearLayoutManager(getContext()));
                    mAdapter2.setList(mEmojisList2);
                    mAdapter2.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {

                            Bundle mBundle = new Bundle();
                            // The whole pack is passed to the detail screen; the cast requires
                            // DataBean to implement Serializable, or it throws ClassCastException.
                            mBundle.putSerializable("picturesList", (Serializable) mEmojisList2.get(position));

                            IntentUtil.getIntentUtil().inTentParameter(getContext(), EmotionDetailActivity.class, mBundle);


                        }
                    });


                    // Each grid cell is a picture string; tapping one sends that string to the
                    // enlarge screen under "pictursContet".
                    BaseRecyclerViewAdapter<String> mAdapter = new PopilarExpressionPackAdapder(getContext(),
                            R.layout.home_popilar_expression_pack_item);
                    mPopularExpressionPackRecyList.setAdapter(mAdapter);
                    mPopularExpressionPackRecyList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    mAdapter.setList(popilarExpressionPackList);
                    mAdapter.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("pictursContet", popilarExpressionPackList.get(position));
                            IntentUtil.getIntentUtil().inTentParameter(getContext(), EmotionDetailEnlargeActivity.class, mBundle);
                        }
                    });
                }
            }

            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        // Asks the presenter with the arguments 0 and 1; both views are built from this one
        // response.
        emojisPersenter.getEmojisData(0, 1);
    }

    /**
     * Loads courses for type and cid (page 1) and shows up to four in a two-column grid; initData
     * passes the stored gender as type and -1 as cid.
     */
    public void getCouresData(int type, int cid) {
        CouresPersenter couresPersenter = new CouresPersenter(new IBaseView<CouresBean>() {
            @Override
            public void onDataSuccess(CouresBean mData) {

                List<CouresBean.Data.DataBean> mCouresList = mData.getData().getData();

                if (mCouresList.size() > 0) {

                    List<CouresBean.Data.DataBean> mShowList = new ArrayList<>();
                    // A preview cut: 7 courses show the first 4, and 3 courses show all 3.
                    if (mCouresList.size() > 4) {
                        for (int z = 0; z < 4; z++) {
                            mShowList.add(mCouresList.get(z));
                        }
                    } else {
                        for (int z = 0; z < mCouresList.size(); z++) {
                            mShowList.add(mCouresList.get(z));
                        }
                    }

                    BaseRecyclerViewAdapter<CouresBean.Data.DataBean> couresAdapder = new CourseContentAdapder(getContext(), R.layout.course_content_item);
                    mSelectedTutorialsRectList.setAdapter(couresAdapder);
                    mSelectedTutorialsRectList.setLayoutManager(new GridLayoutManager(getContext(), 2));

                    couresAdapder.setList(mShowList);
                    couresAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {
                            Bundle mBundle = new Bundle();
                            // The course screen gets content, id, collection flag and name from
                            // the tapped item in the same list the adapter shows.
                            mBundle.putString("couresContent", mShowList.get(position).getContent());
                            mBundle.putInt("couresId", mShowList.get(position).getId());
                            mBundle.putBoolean("courseIsCollection", mShowList.get(position).isCollection());
                            mBundle.putString("courseName", mShowList.get(position).getCname());
                            IntentUtil.getIntentUtil().inTentParameter(getContext(), CourseDetailsActivity.class, mBundle);
                        }
                    });

                }
            }

            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        });

        couresPersenter.getCouresData(type, cid, 1);

    }

    /**
     * Loads recommended cases for type and page and lists at most three vertically; tapping one
     * opens ActualCombatActivity with that case's fields.
     */
    public void getRecommendCaseData(int type, int page) {

        RecommendCasesPersenter recommendCasesPersenter = new RecommendCasesPersenter(new IBaseView<RecommendCasesBean>() {
            @Override
            public void onDataSuccess(RecommendCasesBean mData) {

                List<RecommendCasesBean.Data.DataBean> mRecommendedCases = mData.getData().getData();
                if (mRecommendedCases.size() > 0) {


                    List<RecommendCasesBean.Data.DataBean> mShowList = new ArrayList<>();
                    // For example, 5 returned cases show the first 3, and 2 show both.
                    if (mRecommendedCases.size() > 3) {
                        for (int z = 0; z < 3; z++) {
                            mShowList.add(mRecommendedCases.get(z));
                        }
                    } else {
                        for (int z = 0; z < mRecommendedCases.size(); z++) {
                            mShowList.add(mRecommendedCases.get(z));
                        }
                    }


                    BaseRecyclerViewAdapter<RecommendCasesBean.Data.DataBean> cassAdapder = new RecommendedCasesAdapder(getContext(), R.layout.home_recommended_cases_item);
                    mRecommendedCasesRecyList.setAdapter(cassAdapder);
                    mRecommendedCasesRecyList.setLayoutManager(new LinearLayoutManager(getContext()));
                    cassAdapder.setList(mShowList);
                    cassAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                        @Override
                        public void setOnItemClick(View view, int position) {
                            Bundle mBundle = new Bundle();
                            // The key names here differ from the course screen's keys and must
                            // match what ActualCombatActivity reads.
                            mBundle.putString("recommendedContent", mShowList.get(position).getContent());
                            mBundle.putInt("recommendedId", mShowList.get(position).getId());
                            mBundle.putBoolean("isCollection", mShowList.get(position).isCollection());
                            mBundle.putString("recommendIdName", mShowList.get(position).getCname());
                            IntentUtil.getIntentUtil().inTentParameter(getContext(), ActualCombatActivity.class, mBundle);


                        }
                    });
                }
            }

            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        // The middle argument is fixed at -1; only type and page come from the caller.
        recommendCasesPersenter.getRecommendCasesData(type, -1, page);

    }


    @Override
    public void initVarisble() {
    }

    @Override
    public void initView() {

        isinitData = false;
        // All lookups go through rootView, which must already be inflated from initLayoutId's
        // layout before initView runs.
        mContentRecyList = rootView.findViewById(R.id.home_conten_recyclerview_list);

        mRecommendedCasesRecyList = rootView.findViewById(R.id.recommended_cases_recyclerview);
        mRecommendedAcatarRecyList = rootView.findViewById(R.id.recommended_acatar_recyclerview);
        mPopularExpressionPackRecyList = rootView.findViewById(R.id.popular_expression_pack_recyclerview);
        mSelectedTutorialsRectList = rootView.findViewById(R.id.selected_tutorials_recyclerview);
        mPopularExpressionPackRecyList2 = rootView.findViewById(R.id.popular_expression_pack_text_list);

        mHomeGuideLin = rootView.findViewById(R.id.home_guide_lin);
        mSearchLin = rootView.findViewById(R.id.home_search_lin);

        mRenewalsTv = rootView.findViewById(R.id.renewals_tv);
        MyScrollView mScrollView = rootView.findViewById(R.id.scrollview_test);
        // Search bar clicks go to onClick, like the header rows registered below.
        mSearchLin.setOnClickListener(this::onClick);

        // Nested scrolling is turned off on each inner list so the enclosing scroll view handles
        // scrolling instead of the lists.
        mContentRecyList.setNestedScrollingEnabled(false);
        mRecommendedCasesRecyList.setNestedScrollingEnabled(false);
        mRecommendedAcatarRecyList.setNestedScrollingEnabled(false);
        mSelectedTutorialsRectList.setNestedScrollingEnabled(false);
        mPopularExpressionPackRecyList.setNestedScrollingEnabled(false);

        mPopularExpressionPackRecyList2.setNestedScrollingEnabled(false);

        mMoreRecommendedCaseLin = rootView.findViewById(R.id.home_recommended_cases_lin);
        mPopularExpressionPackLin = rootView.findViewById(R.id.popular_expression_pack_lin);
        mSelcetedTutorialsLin = rootView.findViewById(R.id.selected_tutorials_lin);
        mRecommenedAvatarLin = rootView.findViewById(R.id.recommended_avatar_lin);

        moreTutorials = rootView.findViewById(R.id.more_selected_tutorials_tv);
        moreTutorialsImg = rootView.findViewById(R.id.more_selected_tutorials_img);

        // The four header rows share one listener, and onClick tells them apart by view id.
        mPopularExpressionPackLin.setOnClickListener(this);
        mMoreRecommendedCaseLin.setOnClickListener(this);
        mSelcetedTutorialsLin.setOnClickListener(this);
        mRecommenedAvatarLin.setOnClickListener(this);
        // The preference defaults to true, so the guide shows until onRemoved in guidePage stores
        // false.
        if (SpUtil.getSpUtil().getBoolean("firstDialog", true)) {
            guidePage();
        }

        //审核状态为 null 或 true 时隐藏教程入口
        if (MainActivity.audit == null){
            moreTutorials.setVisibility(View.GONE);
            moreTutorialsImg.setVisibility(View.GONE);
            mSelcetedTutorialsLin.setEnabled(false);
        }else if(MainActivity.audit == true){
            moreTutorials.setVisibility(View.GONE);
            moreTutorialsImg.setVisibility(View.GONE);
            mSelcetedTutorialsLin.setEnabled(false);
        }else{
            // Only an explicit false shows the "more" label and arrow and makes the tutorials
            // header clickable.
            moreTutorials.setVisibility(View.VISIBLE);
            moreTutorialsImg.setVisibility(View.VISIBLE);
            mSelcetedTutorialsLin.setEnabled(true);
        }

    }


    /**
     * Shows a one-page overlay that highlights mHomeGuideLin with a rounded rectangle and uses
     * first_home_guide_layout, where know_tv is the view that closes it. Taps elsewhere do not
     * close it.
     */
    public void guidePage() {
        //引导页：高亮区域与布局
        GuidePage page = GuidePage.newInstance()
                .addHighLight(mHomeGuideLin, HighLight.Shape.ROUND_RECTANGLE, 20, 30)
                .setLayoutRes(R.layout.first_home_guide_layout, R.id.know_tv)
                .setEverywhereCancelable(false);

        // alwaysShow(true) makes the library show the guide on every call, so whether it appears
        // depends only on the "firstDialog" check in initView.
        FragmentActivity activity = getActivity();
        //读取已显示次数，未显示过或总是显示时才展示
        NewbieGuide.with(activity).setLabel("Guide1").alwaysShow(true).addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller guide) {

            }

            @Override
            public void onRemoved(Controller guide) {
                // Storing false here is what stops the guide on later launches; if the overlay is
                // never removed, it appears again next time.
                SpUtil.getSpUtil().put("firstDialog", false);
            }
        }).show();

    }

    /**
     * Routes clicks by view id; ids that are not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_lin:
                Bundle mBundle = new Bundle();
                // Opens search with "jsSearch" set to 0.
                mBundle.putInt("jsSearch", 0);
                IntentUtil.getIntentUtil().inTentParameter(getContext(), SearchActivity.class, mBundle);
                break;
            case R.id.home_recommended_cases_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(), MoreActualCombatActivity.class);
                break;
            case R.id.popular_expression_pack_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(), EmoticonActivity.class);
                break;
            case R.id.recommended_avatar_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(), CoupleAvatarActivity.class);
                break;
            case R.id.selected_tutorials_lin:
                // These ids are looked up in the host activity, so it must contain home_vp and
                // home_rg, or the calls below fail on null.
                ViewPager mViewPager = getActivity().findViewById(R.id.home_vp);
                RadioGroup mRadioGroup = getActivity().findViewById(R.id.home_rg);
                RadioButton mRadioButton = getActivity().findViewById(R.id.home_course_radiobutton);
                // Jumps straight to pager page 2 without animation, then checks the course radio
                // button so the bottom bar matches the shown page.
                mViewPager.setCurrentItem(2, false);
                mRadioGroup.check(R.id.home_course_radiobutton);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // The stored gender, default 1, is passed as the type of both the recommended-case and the
        // course requests.
        int gender = SpUtil.getSpUtil().getInt("gender", 1);
        // The tile order here is fixed, and the click handler below depends on it through
        // hard-coded positions 0 to 7.
        List<CoupleAvatarEmtry> mShowList = new ArrayList<>();
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.actual_combat_cases, "实战案例"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.humorous_expression_pack_logo, "幽默表情包"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.unfashionable_love_talk, "土味情话"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.couple_vatar_logo, "情侣头像"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.want_photo_logo, "要照片"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.coax_girls, "哄女生"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.topic_upgrade, "话题升级"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.opening_remarks_logo, "聊天开场白"));
        // Four columns turn the eight tiles into two rows.
        BaseRecyclerViewAdapter<CoupleAvatarEmtry> mAdapter = new HomeContenAdapder(getContext(), R.layout.home_page_content_item);
        mContentRecyList.setAdapter(mAdapter);
        mContentRecyList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter.setList(mShowList);

        mAdapter.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                // Positions 0 to 3 open list screens with no extras; positions 4 to 7 open
                // AccostActivity with an item id and the tile's own label.
                if (position == 2) {
                    IntentUtil.getIntentUtil().inTentNoParameter(getContext(), UnfashionableActivity.class);
                } else if (position == 0) {
                    IntentUtil.getIntentUtil().inTentNoParameter(getContext(), MoreActualCombatActivity.class);
                } else if (position == 1) {
                    IntentUtil.getIntentUtil().inTentNoParameter(getContext(), EmoticonActivity.class);
                } else if (position == 3) {
                    IntentUtil.getIntentUtil().inTentNoParameter(getContext(), CoupleAvatarActivity.class);
                } else if (position == 4) {
                    Bundle mBundle = new Bundle();
                    // Each AccostActivity tile passes a fixed itemId (63, 61, 60, 62 for positions
                    // 4 to 7) plus the label read from the same list entry.
                    mBundle.putInt("itemId", 63);
                    mBundle.putString("itemName", mShowList.get(4).getImageStyle());
                    IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, mBundle);
                } else if (position == 5) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("itemId", 61);
                    mBundle.putString("itemName", mShowList.get(5).getImageStyle());
                    IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, mBundle);
                } else if (position == 6) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("itemId", 60);
                    mBundle.putString("itemName", mShowList.get(6).getImageStyle());
                    IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, mBundle);

                } else if (position == 7) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("itemId", 62);
                    mBundle.putString("itemName", mShowList.get(7).getImageStyle());
                    IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, mBundle);
                }
            }
        });
        // Starts the five section requests one after another; each fills its own view when it
        // returns, in whatever order the responses arrive.
        renwals();
        getRecommendCaseData(gender, 1);
        getCoupleAvartarData(-1, 1);
        getEmojisData();
        getCouresData(gender, -1);
    }

    @Override
    public void initListener() {
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Requests the renewals value and writes it into mRenewalsTv; a failure or empty result leaves
     * the text unchanged.
     */
    public void renwals() {
        RenwalsPersenter renwalsPersenter = new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataSuccess(RenwalsBean mData) {
                // Pads the value with a space on each side; a renewals value of 12 displays as "
                // 12 ".
                mRenewalsTv.setText(new StringBuilder(" ")
                        .append(mData.getData().getRenewals())
                        .append(" ").toString());

            }

            @Override
            public void onDataFailter(String msg) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        renwalsPersenter.getRenwals();
    }
}
