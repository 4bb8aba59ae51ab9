/*
 * Binds each couple-avatar category cell by loading its cover URL into a circular ImageView
 * through GlideUtils and setting the title text. The constructor keeps the Context for the image
 * load and passes the item layout to BaseRecyclerViewAdapter, which calls onBindChildViewHolder
 * with that row's DataDTO.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarClassificationBean;
import com.ralvero.taohua.util.GlideUtils;

public class CoupleAvatarListAdapder extends BaseRecyclerViewAdapter <CoupleAvatarClassificationBean.DataDTO> {
    private Context mCtx;

    public CoupleAvatarListAdapder(Context mCtx, int itemViewResource) {
        super(mCtx, itemViewResource);
        this.mCtx = mCtx;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CoupleAvatarClassificationBean.DataDTO datas) {
        ImageView mCoupleImg = holder.itemView.findViewById(R.id.couple_avatar_img);
        TextView mCoupleStyle = holder.itemView.findViewById(R.id.couple_style_tv);

        // Uses the circular loader, whereas the content list uses the rounded-corner loader with
        // 15.
        GlideUtils.loadCircleImage(mCtx,datas.getCover(),mCoupleImg);
        mCoupleStyle.setText(datas.getTitle());

    }
}
