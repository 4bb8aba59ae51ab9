/*
 * Requests one page of recommended szal cases for a gender, optionally narrowed to one category,
 * through the inherited doGet with an empty RecommendCasesBean.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 推荐实战
 */
public class RecommendCasesPersenter extends CommonPresenter<RecommendCasesBean> {
    public RecommendCasesPersenter(IBaseView<RecommendCasesBean> mBaseView) {
        super(mBaseView);
    }

    public void getRecommendCasesData(int gender, int cid, int pageIdx) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gender", gender);
        map.put("pageIdx", pageIdx);
        // For example, (1, -1, 2) sends only gender=1 and pageIdx=2, while (1, 5, 2) also adds
        // cid=5.
        if (cid != -1) map.put("cid", cid);
        doGet(ApiConfigUtil.recommendCases, map, new RecommendCasesBean());
    }
}
