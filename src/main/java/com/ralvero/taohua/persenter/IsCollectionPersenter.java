/*
 * Asks the server whether one item is collected, with one method per item kind: emoji, szal,
 * avatar and jc. Each method sends a single id under its own key to its own detail path. All four
 * use IsCollectionBean, the single type that the constructor's IBaseView accepts.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.IsCollectionBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 收藏查询
 */
public class IsCollectionPersenter extends CommonPresenter<IsCollectionBean> {

    public IsCollectionPersenter(IBaseView<IsCollectionBean> mBaseView) {
        super(mBaseView);
    }

    /**
     * The key name differs per method (eid, cid, aid, tid), and each must match its detail path.
     */
    public void isCollectionEmojies(int eid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eid", eid);
        doGet(ApiConfigUtil.isCollectionEmojies, map, new IsCollectionBean());
    }

    public void isCollectionSzal(int cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        doGet(ApiConfigUtil.isCollectionSzal, map, new IsCollectionBean());
    }

    public void isCollectionAvatar(int aid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        doGet(ApiConfigUtil.isCollectionAvatar, map, new IsCollectionBean());
    }

    public void isCollectionJc(int tid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        doGet(ApiConfigUtil.isCollectionJc, map, new IsCollectionBean());
    }
}
