/*
 * Shows a chat-script screen: it binds its views, loads a list of scripts for the stored gender
 * and a renewals figure through two separate presenters, and opens other screens when rows are
 * tapped. initView fills the view fields that initListener, initData and the presenter callbacks
 * later read, so it has to run before them. Each of the four category rows opens AccostActivity
 * with a fixed numeric itemId in a Bundle, and the search row opens SearchActivity with jsSearch
 * set to 0.
 */
package com.ralvero.taohua;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.ChatScriptBean;
import com.ralvero.taohua.bean.RenwalsBean;
import com.ralvero.taohua.charscript.CharSprictAdapder;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.ChatScriptPersenter;
import com.ralvero.taohua.persenter.RenwalsPersenter;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.MyScrollView;
import com.ralvero.taohua.util.SpUtil;

import java.util.List;

public class ChatScriptFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView mChatSccriptRecycler;//聊天话术列表
    private LinearLayout mWantPhotosLin;//要照片
    private LinearLayout mTarotConstellationPairingLin;//搭讪女生话术
    private LinearLayout mNamePairingLin;//话题升级
    private LinearLayout mChatRologueLin;//搭讪女生话术
    private LinearLayout charScriptLin;//搜索ui
    /**
     * Shows the renewals value that renwals() writes when its request succeeds.
     */
    private TextView mRenewalsTv;
    /**
     * Its text is read at tap time and sent as itemName, so that category's title follows whatever
     * the layout shows.
     */
    private TextView mCoaxGirlsTv;

    @Override
    public void initVarisble() {

    }

    @Override
    public int initLayoutId() {

        return R.layout.fragment_chat_script;
    }

    @Override
    public void initView() {

        mChatSccriptRecycler = rootView.findViewById(R.id.chat_script_recyclerview);
        charScriptLin = rootView.findViewById(R.id.home_search_lin_char_script);
        mWantPhotosLin = rootView.findViewById(R.id.want_photos);
        mTarotConstellationPairingLin = rootView.findViewById(R.id.tarot_constellation_pairing_lin);
        mNamePairingLin = rootView.findViewById(R.id.name_pairing_lin);
        mChatRologueLin = rootView.findViewById(R.id.chat_rologue_lin);
        mRenewalsTv = rootView.findViewById(R.id.renewals_tv);
        mCoaxGirlsTv = rootView.findViewById(R.id.coax_girls_tv);
        // The scroll view is set up only here and is not kept in a field.
        MyScrollView myScrollView = rootView.findViewById(R.id.scrollview_chat_script);

        mWantPhotosLin.setOnClickListener(this);
        mTarotConstellationPairingLin.setOnClickListener(this);
        mNamePairingLin.setOnClickListener(this);
        mChatRologueLin.setOnClickListener(this);
        myScrollView.setScrollData(true);
        myScrollView.setViewStateShow(true);
    }

    @Override
    public void initListener() {

        charScriptLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // CourseFragment opens the same search screen with jsSearch 1, so this value tells
                // SearchActivity which screen it came from.
                bundle.putInt("jsSearch", 0);
                IntentUtil.getIntentUtil().inTentParameter(getContext(), SearchActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {

        // When no gender has been saved, 1 is used, so the scripts for that value are requested.
        int sex = SpUtil.getSpUtil().getInt("gender", 1);//性别 1男 2女
        // The two requests do not depend on each other, and each callback updates only its own
        // view.
        getChatScriptData(sex);
        renwals();

    }


    /**
     * 聊天话术
     */
    public void getChatScriptData(int sex) {

        // A new presenter and callback are built on every call; the result arrives through
        // onDataSuccess.
        ChatScriptPersenter chatScriptPersenter = new ChatScriptPersenter(new IBaseView<ChatScriptBean>() {
            @Override
            public void onDataSuccess(ChatScriptBean chatScriptBean) {

                List<ChatScriptBean.Data> chatDataList = chatScriptBean.getData();

                // An empty list leaves the RecyclerView as it was, with no new adapter set.
                if (chatDataList.size() > 0) {

                    // A fresh adapter is made on each success, attached with a vertical linear
                    // layout, and only then given the rows.
                    BaseRecyclerViewAdapter<ChatScriptBean.Data> mChatSccriptAdapder = new CharSprictAdapder(getContext(), R.layout.chat_sprict_item_layout);
                    mChatSccriptRecycler.setAdapter(mChatSccriptAdapder);
                    mChatSccriptRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                    mChatSccriptAdapder.setList(chatDataList);
                }

            }

            // Failure and empty results are ignored, so the list keeps any earlier content.
            @Override
            public void onDataFailter(String message) {
            }

            @Override
            public void onDataEmpty() {

            }
        });
        chatScriptPersenter.getChatScriptData(sex);
    }

    @Override
    public void onClick(View view) {

        // Only the four ids below are handled; a click from any other view does nothing.
        switch (view.getId()) {

            case R.id.want_photos://搭讪女生话术-要照片

                Bundle bundle = new Bundle();
                bundle.putInt("itemId", 63);
                // This row sends a fixed title, while the row below takes its title from
                // mCoaxGirlsTv.
                bundle.putString("itemName", "要照片");
                IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, bundle);

                break;

            case R.id.tarot_constellation_pairing_lin://搭讪女生话术

                String coaxGrilsStr = mCoaxGirlsTv.getText().toString();

                Bundle bundle3 = new Bundle();
                bundle3.putInt("itemId", 61);
                bundle3.putString("itemName", coaxGrilsStr);//类别名字
                IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, bundle3);

                break;

            case R.id.name_pairing_lin://搭讪女生话术-话题升级

                Bundle bundle2 = new Bundle();
                bundle2.putInt("itemId", 60);
                bundle2.putString("itemName", "话题升级");//类别名字
                IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, bundle2);

                break;

            case R.id.chat_rologue_lin://搭讪女生话术

                // Unlike the other three rows, this Bundle carries only itemId and no itemName.
                Bundle bundle4 = new Bundle();
                bundle4.putInt("itemId", 62);
                IntentUtil.getIntentUtil().inTentParameter(getContext(), AccostActivity.class, bundle4);

                break;
        }
    }

    /**
     * 续费
     */
    public void renwals() {

        // The same presenter class is used by GuidePageActivity, but this screen calls getRenwals
        // rather than getSearch.
        RenwalsPersenter renwalsPersenter = new RenwalsPersenter(new IBaseView<RenwalsBean>() {
            @Override
            public void onDataSuccess(RenwalsBean renwalsBean) {
                // The value is padded with one space on each side, so 12 is shown as " 12 ".
                mRenewalsTv.setText(" " + renwalsBean.getData().getRenewals() + " ");
            }

            @Override
            public void onDataFailter(String message) {

            }

            @Override
            public void onDataEmpty() {

            }
        });
        renwalsPersenter.getRenwals();
    }
}
