/*
 * Search screen that shows server-supplied hot keywords and the saved search history as tappable
 * chips, and starts searches from the input box. Tapping a chip only copies its text into the
 * input. The search itself runs from the keyboard Enter key or the search button; both record the
 * term in mHistoryMap and call getSearches. getSearches asks the server for the user's search
 * count and, with the VIP grade read in initData, either opens a results screen or shows a
 * membership purchase dialog. History stays in mHistoryMap while the screen lives and is written
 * back to SpUtil under "historyMap" in onStop.
 */
package com.ralvero.taohua;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.bean.SearchBean;
import com.ralvero.taohua.course.CouresSearchActivity;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.persenter.SearchPersenter;
import com.ralvero.taohua.util.FlowLayout;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mHotSearchRecycler;
    private RecyclerView mSearchHistoryRecycler;
    private FlowLayout mHotSearchFlowLayout;
    private TextView mSearchTv;
    private EditText mSearchInput;
    private FlowLayout mHistoryFlowLayout;
    private TextView mClearHistorytv;
    /**
     * Working copy of the saved history, keyed by search term. Terms added on this screen always
     * get the value 1, and because keys are unique a repeated search keeps a single entry. onStop
     * persists this map, not searchList.
     */
    private HashMap<String, Integer> mHistoryMap = new HashMap<>();
    private TextView mChangedTv;
    private int searchNum;
    /**
     * VIP grade from SpUtil, default 0. A grade of 0 makes getSearches limit searches by the
     * server count.
     */
    private int vipGrade;
    /**
     * Map as loaded from SpUtil in initData. Its entries are copied into searchList and
     * mHistoryMap, and it is not read again after that.
     */
    private HashMap<String, Integer> historyMap;
    /**
     * Terms shown as history chips. The list is filled from the saved map only in initData, so
     * terms searched during this visit appear as chips only the next time the screen is created.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Comes from the "jsSearch" intent extra. A value of 1 sends searches to CouresSearchActivity;
     * any other value, including the -1 default, sends them to AccostActivity.
     */
    private int jcSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        mHotSearchRecycler = findViewById(R.id.hot_search_recyclerview);
        mSearchHistoryRecycler = findViewById(R.id.search_history_recyclerview);
        mHotSearchFlowLayout = findViewById(R.id.hot_search_flowlayout);
        mSearchTv = findViewById(R.id.search_btn_tv);
        mSearchInput = findViewById(R.id.search_input_et);
        mHistoryFlowLayout = findViewById(R.id.search_history_flowlayout);
        mClearHistorytv = findViewById(R.id.clear_history_tv);
        mChangedTv = findViewById(R.id.changed_tv);
        mChangedTv.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
        mClearHistorytv.setOnClickListener(this);
        // The hot-keyword request is asynchronous, so the hot chips appear when the reply arrives,
        // separately from the history chips drawn in initData.
        getHotSearchData();
        initData();
        initListener();
    }

    private void initData() {
        searchList.clear();
        searchNum = SpUtil.getSpUtil().getInt("searchNum", -1);
        vipGrade = SpUtil.getSpUtil().getInt("vipGrade", 0);
        historyMap = SpUtil.getSpUtil().getHashMapData("historyMap", Integer.class);
        //历史搜索list
        for (Map.Entry<String, Integer> entry : historyMap.entrySet()) {
            // Iteration follows HashMap order, so history chips do not appear in the order the
            // terms were searched.
            searchList.add(entry.getKey());
            mHistoryMap.put(entry.getKey(), entry.getValue());
        }
        initFlowLayout(mHistoryFlowLayout, searchList);
        // The starting intent must carry an extras Bundle, since getExtras() is dereferenced
        // directly.
        jcSearch = getIntent().getExtras().getInt("jsSearch", -1);
    }

    private void initListener() {
        mSearchInput.requestFocus();
        mSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on ACTION_UP runs one
                // search per key press.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    //搜索的方法
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String trim = mSearchInput.getText().toString().trim();
                    // Input that is empty or only whitespace is ignored, so nothing is recorded or
                    // sent.
                    if (!TextUtils.isEmpty(trim)) {
                        // The term is stored before the server replies, so it stays in the history
                        // even when the reply fails or leads to the purchase dialog.
                        mHistoryMap.put(trim, 1);
                        getSearches(trim);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

    }

    /**
     * 热门搜索
     */
    public void getHotSearchData() {
        SearchPersenter searchPersenter = new SearchPersenter(new IBaseView<SearchBean>() {
            @Override
            public void onDataSuccess(SearchBean data) {
                List<String> mlist = new ArrayList<>();
                List<SearchBean.Data> data1 = data.getData();
                for (int i = 0; i < data1.size(); i++) {
                    mlist.add(data1.get(i).getKeyword());
                }
                // Chips are appended to whatever the layout already holds, which is why the
                // refresh button clears the layout first.
                initFlowLayout(mHotSearchFlowLayout, mlist);
            }

            // An empty or failed response leaves the hot layout unchanged; after a refresh, that
            // means it stays empty.
            @Override
            public void onDataEmpty() {
            }

            @Override
            public void onDataFailter(String msg) {
            }
        });
        searchPersenter.getSearchData();
    }

    /**
     * Makes one server request per search. The term is not passed to RenwalsPersenter; the closure
     * only carries it to the next screen.
     */
    public void getSearches(final String searchContent) {
        RenwalsPersenter renwalsPersenter = new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataFailter(String msg) {
                // On failure the server message is shown as a centered toast and no screen is
                // opened.
                ToastUtil.getToastUtil().centerToast(msg);
            }

            @Override
            public void onDataSuccess(RenwalsBean bean) {
                // The count returned by the server is cached under "searchNum".
                SpUtil.getSpUtil().put("searchNum", bean.getData().getCount());
                // Grade 0 users may search while the server count is below 5. For example, a count
                // of 4 opens the results screen, while a count of 5 or more shows the purchase
                // dialog. Any non-zero grade skips the count check.
                if (vipGrade == 0) {
                    if (bean.getData().getCount() < 5) {
                        if (jcSearch == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("jcSearchContent", searchContent);
                            IntentUtil.getIntentUtil().inTentParameter(SearchActivity.this, CouresSearchActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("searchContent", searchContent);
                            IntentUtil.getIntentUtil().inTentParameter(SearchActivity.this, AccostActivity.class, bundle);
                        }
                    } else {
                        SuccessDialogUtil.MemberPurchase(SearchActivity.this);
                    }
                } else {
                    if (jcSearch == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("jcSearchContent", searchContent);
                        IntentUtil.getIntentUtil().inTentParameter(SearchActivity.this, CouresSearchActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("searchContent", searchContent);
                        IntentUtil.getIntentUtil().inTentParameter(SearchActivity.this, AccostActivity.class, bundle);
                    }
                }
            }

            // An empty reply does nothing: no toast and no navigation.
            @Override
            public void onDataEmpty() {
            }
        });
        renwalsPersenter.getSearch();

    }


    /**
     * 自动流式布局
     *
     * @param flowLayout
     * @param mList
     */

    public void initFlowLayout(FlowLayout flowLayout, List<String> mList) {
        // One params object is shared by every chip in this call: 10 px left and top margins, 20
        // px right, 0 bottom. These are raw pixels, not dp.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 20, 0);
        for (int i = 0; i < mList.size(); i++) {
            final TextView item = new TextView(this);
            item.setText(mList.get(i));
            item.setBackgroundResource(R.drawable.xun_top_edit);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // Padding is in raw pixels, while the text size above is 14 dp.
            item.setPadding(40,10,40,10);
            // Views are only added here, never removed, so callers clear the layout first when
            // they replace its content.
            flowLayout.addView(item, params);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only fills the input box; no search starts until Enter or the search button
                    // is pressed.
                    String searchContent = item.getText().toString();
                    mSearchInput.setText(searchContent);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn_tv:
                String trim = mSearchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(trim)) {
                    mHistoryMap.put(trim, 1);
                    getSearches(trim);
                }
                break;
            case R.id.clear_history_tv:
                // Clears the chips, both in-memory collections and the saved "historyMap" key. The
                // initFlowLayout call that follows gets an empty list and adds nothing.
                mHistoryFlowLayout.removeAllViews();
                searchList.clear();
                mHistoryMap.clear();
                initFlowLayout(mHistoryFlowLayout, searchList);
                SpUtil.getSpUtil().remove("historyMap");
                break;
            case R.id.changed_tv:
                // Old hot chips are removed before refetching; otherwise the new chips would be
                // appended after them.
                mHotSearchFlowLayout.removeAllViews();
                getHotSearchData();
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // History is saved on every stop, so it survives the screen being backgrounded or
        // finished. After a clear, this writes the now-empty map back.
        SpUtil.getSpUtil().putHashMapData("historyMap", mHistoryMap);
    }


}
