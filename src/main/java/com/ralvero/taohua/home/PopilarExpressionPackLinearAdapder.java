/*
 * A BaseRecyclerViewAdapter over strings whose binder finds each row's item_icon view and loads it
 * through GlideUtils.loadRoundCircleImage. Each call passes the constructor's context and 10 as
 * the last argument.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.GlideUtils;

public class PopilarExpressionPackLinearAdapder extends BaseRecyclerViewAdapter<String> {

    private Context mCtx;

    public PopilarExpressionPackLinearAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String s) {
        ImageView mEmitojisLog = holder.itemView.findViewById(R.id.item_icon);

        GlideUtils.loadRoundCircleImage(mCtx,"",mEmitojisLog,10);
    }
}
