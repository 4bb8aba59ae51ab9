/*
 * Binds emoji rows: each row shows the bean's title and description, and its cover is loaded
 * through GlideUtils with 15 as the last argument, the same value the cases adapter uses.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.util.GlideUtils;

public class RecommendedExpressionAdapder extends BaseRecyclerViewAdapter<EmojisBean.Data.DataBean> {
    /**
     * Context kept from the constructor for the GlideUtils call in each bind.
     */
    private Context mCxt;

    public RecommendedExpressionAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCxt = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, EmojisBean.Data.DataBean dataBean) {
            // Each bind finds the three views again, and a recycled row has them overwritten with
            // the new bean's values.
            TextView mEmojisTitle = holder.itemView.findViewById(R.id.expression_title);
            ImageView mUrlCover =  holder.itemView.findViewById(R.id.item_cover);
            TextView mEmojisDescription = holder.itemView.findViewById(R.id.emojis_description);
            mEmojisTitle.setText(dataBean.getTitle());
            mEmojisDescription.setText(dataBean.getDescription());
            GlideUtils.loadRoundCircleImage(mCxt,dataBean.getCover(),mUrlCover,15);
    }
}
