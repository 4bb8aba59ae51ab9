/*
 * Binds each picture URL string of a popular expression pack list to the row's
 * popular_expression_pack_item_icon. Each image loads through GlideUtils.loadRoundCircleImage with
 * 15 as the last argument and the context kept from the constructor.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.GlideUtils;

public class PopilarExpressionPackAdapder extends BaseRecyclerViewAdapter<String> {

    private Context mCtx;

    public PopilarExpressionPackAdapder(Context context, int layoutId) {
        super(context, layoutId);
        this.mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String s) {
        ImageView mEmitojisLog = holder.itemView.findViewById(R.id.popular_expression_pack_item_icon);

        GlideUtils.loadRoundCircleImage(mCtx,s,mEmitojisLog,15);
    }
}
