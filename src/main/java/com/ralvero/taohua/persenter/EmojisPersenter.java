/*
 * Fetches one page of emoji packs through the inherited doGet, sending the recommendation value
 * and pageIdx with an empty EmojisBean as the parse target.
 */
package com.ralvero.taohua.persenter;

import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.mvp.CommonPresenter;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.util.ApiConfigUtil;

import java.util.HashMap;

/**
 * 表情包
 */
public class EmojisPersenter extends CommonPresenter<EmojisBean> {

    public EmojisPersenter(IBaseView<EmojisBean> mBaseView) {
        super(mBaseView);
    }

    public void getEmojisData(int recommendation, int pageIdx) {
        HashMap<String, Object> map = new HashMap<>();
        // Both values are always sent; there is no sentinel that drops a key here.
        map.put("recommendation", recommendation);
        map.put("pageIdx", pageIdx);
        doGet(ApiConfigUtil.emojis, map, new EmojisBean());
    }
}
