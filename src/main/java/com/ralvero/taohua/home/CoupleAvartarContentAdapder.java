/*
 * Binds each row of the couple-avatar content list by loading the row's two image URLs into the
 * man and girl ImageViews with rounded corners through GlideUtils. The Context given to the
 * constructor is kept for these loads, and the item layout resource goes to
 * BaseRecyclerViewAdapter.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.util.GlideUtils;

public class CoupleAvartarContentAdapder extends BaseRecyclerViewAdapter <CoupleAvatarBean.Data.DataBean> {
    private Context mCtx;

    public CoupleAvartarContentAdapder(Context mCtx, int itemViewResource) {
        super(mCtx, itemViewResource);
        this.mCtx = mCtx;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CoupleAvatarBean.Data.DataBean datas) {
        ImageView mAvatarMan = holder.itemView.findViewById(R.id.avatar_man);
        ImageView mAvatarGirl = holder.itemView.findViewById(R.id.avatar_girl);

        // Both images use a corner value of 15, the same value the detail screen passes for the
        // same pair.
        GlideUtils.loadRoundCircleImage(mCtx,datas.getAvatar1(),mAvatarMan,15);
        GlideUtils.loadRoundCircleImage(mCtx,datas.getAvatar2(),mAvatarGirl,15);
    }
}
