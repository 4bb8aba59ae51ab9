/*
 * Runs a paged course keyword search by passing keyword and pageIdx to the inherited doGet on the
 * course search path, with an empty CouresBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 课程搜索
 */
public class CourseSearchPersenter extends CommonPresenter<CouresBean> {
    public CourseSearchPersenter(IBaseView<CouresBean> mBaseView) {
        super(mBaseView);
    }

    public void courseSearch(String keyword,int pageIdx) {
        HashMap<String, Object> map = new HashMap<>();
        // The keyword goes in unchanged; HashMap accepts null values, so nothing here stops a null
        // keyword.
        map.put("keyword",keyword);
        map.put("pageIdx", pageIdx);
        doGet(ApiConfigUtil.courseSearchJcs, map, new CouresBean());
    }
}
