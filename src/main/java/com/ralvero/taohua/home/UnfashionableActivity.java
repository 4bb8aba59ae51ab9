/*
 * Pages through chat-script sets. Each set is fetched from UnFashionAvlePersenter for the stored
 * gender, cached in chatsBeansLIst in arrival order, and shown by rebuilding the RecyclerView's
 * adapter. indexId is the cache position on screen: the previous button walks back through the
 * cache, and the next button shows a cached set or fetches a new one at the end. With vipGrade 0,
 * next stops at the fifth set and calls SuccessDialogUtil.MemberPurchase instead.
 */
package com.ralvero.taohua.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.ChatsBean;
import com.ralvero.taohua.bean.UnFashionAbleBean;
import com.ralvero.taohua.charscript.AccostChatsAdapder;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.UnFashionAvlePersenter;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.SuccessDialogUtil;
import com.ralvero.taohua.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//不会聊天功能的入口 当前类为入口相关功能类
public class UnfashionableActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView mUnFashionAbleRecycler;
    private ImageView lastImg, nextImg;
    private TextView title;
    private List<ChatsBean> chatsBeans;
    private int gender;
    private int vipGrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfashionable);
        mUnFashionAbleRecycler = findViewById(R.id.unfashionable_recyclerview);
        nextImg = findViewById(R.id.next_unfashionable);
        lastImg = findViewById(R.id.last_unfashionable);
        title = findViewById(R.id.unfashionable_title_tv);
        // indexId starts at 0, so the previous button begins with the last_unfashionable_false
        // image.
        lastImg.setImageResource(R.mipmap.last_unfashionable_false);
        nextImg.setOnClickListener(this);
        lastImg.setOnClickListener(this);
        // Both values are read only once, here; with no stored vipGrade, the default 0 puts the
        // user on the capped path in onClick.
        gender = SpUtil.getSpUtil().getInt("gender", 0);
        vipGrade = (int) SpUtil.getSpUtil().getInt("vipGrade", 0);
        getUnFashionAble(gender);

    }

    //初始化为零 为下一步 传参，
    private int indexId = 0;
    /**
     * Entries are only ever appended, so cache index i holds the i-th set received that had chats.
     */
    private List<UnFashionAbleBean.Data> chatsBeansLIst = new ArrayList<>(); //用于保存数据，由于 点击后台接口只返回数据其中的一项，需要设置保存数据的list

    //获取不会聊天页面数据
    public void getUnFashionAble(int gender) {
        UnFashionAvlePersenter persenter = new UnFashionAvlePersenter(new IBaseView<UnFashionAbleBean>() {
            @Override
            public void onDataSuccess(UnFashionAbleBean unFashionAbleBean) {
                chatsBeans = unFashionAbleBean.getData().getChats();

                // A response with no chats is neither cached nor shown; indexId then stays one past
                // the end of the cache, and the next tap fetches again.
                if (chatsBeans.size() > 0) {
                    chatsBeansLIst.add(unFashionAbleBean.getData());
                    showData(unFashionAbleBean.getData());
                }
            }

            @Override
            public void onDataFailter(String data) {
                // A failure only shows a toast; indexId stays wherever the next-button handler put
                // it.
                ToastUtil.getToastUtil().centerToast(data);
            }

            @Override
            public void onDataEmpty() {
            }
        });
        persenter.getUnFashionableData(gender);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.last_unfashionable:
                if (indexId == 0) {
                    Toast.makeText(this, "当前页面已经是第一页了", Toast.LENGTH_SHORT).show();
                }
                // Example: at indexId 2, a tap moves to 1 and keeps the unfashionable_bg image;
                // from 1, it moves to 0 and switches back to the first-page image.
                if (indexId > 0) {
                    indexId = indexId - 1;
                    if (indexId == 0) {
                        lastImg.setImageResource(R.mipmap.last_unfashionable_false);
                    } else {
                        lastImg.setImageResource(R.mipmap.unfashionable_bg);
                    }
                } else {
                    indexId = 0;
                }
                // The bounds check matters when the cache is shorter than indexId implies; for
                // example, if the first fetch failed, the cache is empty and nothing is shown.
                if (indexId >= 0 && indexId < chatsBeansLIst.size()) {
                    showData(chatsBeansLIst.get(indexId));
                }
                break;
            case R.id.next_unfashionable:
                lastImg.setImageResource(R.mipmap.unfashionable_bg);
                if (vipGrade == 0) {
                    // Example: at indexId 4, a tap raises it to 5, which is put back to 4 while
                    // the dialog call runs, so indices 0 to 4 are as far as vipGrade 0 reaches.
                    if (indexId < 5) {
                        indexId++;
                    }
                    if (indexId == 5) {
                        indexId = 4;
                        SuccessDialogUtil.MemberPurchase(this);
                    } else {
                        // A page already in the cache is shown directly. Past the end, a new page
                        // is fetched, and indexId points where it is appended.
                        if ((chatsBeansLIst.size() - 1 >= indexId)) {
                            showData(chatsBeansLIst.get(indexId));
                        } else {
                            // Example: the cache holds 3 sets and indexId is already 3 after a
                            // fetch with no chats; the tap raises it to 4, which is pulled back to
                            // 3 before fetching again.
                            indexId = chatsBeansLIst.size();
                            getUnFashionAble(gender);
                        }
                    }
                } else {
                    // Any other vipGrade has no cap; the same choice between a cached set and a
                    // fetch follows.
                    indexId++;
                    if ((chatsBeansLIst.size() - 1 >= indexId)) {
                        showData(chatsBeansLIst.get(indexId));
                    } else {
                        indexId = chatsBeansLIst.size();
                        getUnFashionAble(gender);
                    }

                }
                break;
        }
    }

    /**
     * A new AccostChatsAdapder and layout manager replace the old ones on each call, so the list
     * shows only this set's chats.
     */
    public void showData(UnFashionAbleBean.Data data) {
        List<ChatsBean> chatsBeans = data.getChats();
        title.setText(data.getTitle());
        BaseRecyclerViewAdapter chatsAdapder = new AccostChatsAdapder(this, R.layout.accost_chats_item_layout);
        mUnFashionAbleRecycler.setAdapter(chatsAdapder);
        mUnFashionAbleRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatsAdapder.setList(chatsBeans);
    }
}
