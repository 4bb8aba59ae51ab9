/*
 * Binds one accost topic per row: its title plus a nested vertical list of chat lines shown
 * through AccostChatsAdapder. The membership grade read from SpUtil decides visibility: with grade
 * 0 only the first three rows show their chats and later rows show a prompt instead, while any
 * other grade shows every row. Tapping the prompt opens MemberPaymentActivity.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.AccostChatsBean;
import com.ralvero.taohua.bean.ChatsBean;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;

import java.util.List;

public class AccostAdapder extends BaseRecyclerViewAdapter<AccostChatsBean.Data.DataBean> {

    private Context mCxt;
    public AccostAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCxt=context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, AccostChatsBean.Data.DataBean childitemInfoBean) {
        TextView accost_search_title = childViewHolder.itemView.findViewById(R.id.accost_search_title);
        TextView open_member_tv_accost = childViewHolder.itemView.findViewById(R.id.open_member_tv_accost);
        LinearLayout chats_lin = childViewHolder.itemView.findViewById(R.id.chats_lin);
        accost_search_title.setText(childitemInfoBean.getTitle());
        List<ChatsBean> chats = childitemInfoBean.getChats();

        RecyclerView accost_chats_recyclerview = childViewHolder.itemView.findViewById(R.id.accost_chats_recyclerview);
        // A fresh child adapter and layout manager are attached on every bind, so a recycled row
        // never keeps the previous item's chats.
        BaseRecyclerViewAdapter<ChatsBean> accostChatsAdapder = new AccostChatsAdapder(mCxt,R.layout.accost_chats_item_layout);
        accost_chats_recyclerview.setAdapter(accostChatsAdapder);
        accost_chats_recyclerview.setLayoutManager(new LinearLayoutManager(mCxt));
        accostChatsAdapder.setList(chats);

        // A missing "vipGrade" entry reads as 0 and is treated as no membership.
        int isPiayMember = SpUtil.getSpUtil().getInt("vipGrade", 0);
        if (isPiayMember == 0) {
            //没有VIP  只支持查看前三条 其他需要开通会员
            if (childPosition >= 3) {
                // For example, positions 0, 1 and 2 show their chats, while position 3 and beyond
                // show only the prompt.
                open_member_tv_accost.setVisibility(View.VISIBLE);
                chats_lin.setVisibility(View.GONE);
            } else {
                open_member_tv_accost.setVisibility(View.GONE);
                chats_lin.setVisibility(View.VISIBLE);
            }

        } else {
            //vip会员  全部可见
            open_member_tv_accost.setVisibility(View.GONE);
            chats_lin.setVisibility(View.VISIBLE);

        }

        // The listener is set on every bind whatever the visibility; it only matters when the
        // prompt is shown.
        open_member_tv_accost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.getIntentUtil().inTentNoParameter(mCxt, MemberPaymentActivity.class);
            }
        });
    }
}
