/*
 * Fetches the hot search keywords with a parameterless GET through the inherited doGet, with an
 * empty SearchBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.SearchBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

public class SearchPersenter extends CommonPresenter<SearchBean> {
    public SearchPersenter(IBaseView<SearchBean> mBaseView) {
        super(mBaseView);
    }
    public void getSearchData() {
        HashMap<String, Object> map = new HashMap<>();
        // The hotSearch constant points at the recommendation keywords path.
        doGet(ApiConfigUtil.hotSearch, map, new SearchBean());
    }
}
