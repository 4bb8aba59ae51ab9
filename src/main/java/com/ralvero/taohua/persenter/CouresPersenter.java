/*
 * Requests one page of course entries for a gender, optionally narrowed to one category, by
 * building a query map and passing it with an empty CouresBean to the inherited doGet.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 课程
 */
public class CouresPersenter extends CommonPresenter<CouresBean> {
    public CouresPersenter(IBaseView<CouresBean> mBaseView) {
        super(mBaseView);
    }

    public void getCouresData(int gender,int cid,int pageIdx) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gender",gender);
        map.put("pageIdx", pageIdx);
        // A cid of -1 means no category, so the key is left out; any other value, 0 included, is
        // sent.
        if (cid != -1) map.put("cid", cid);
        doGet(ApiConfigUtil.course, map, new CouresBean());
    }
}
