/*
 * Binds each CoupleAvatarBean.Data.DataBean as a pair of avatars in one row. getAvatar1() loads
 * into avatar_man and getAvatar2() into avatar_girl, each through GlideUtils.loadRoundCircleImage
 * with 15 as the last argument.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CoupleAvatarBean;
import com.ralvero.taohua.util.GlideUtils;

public class RecommendedAcatarAdapder extends BaseRecyclerViewAdapter<CoupleAvatarBean.Data.DataBean> {

    /**
     * Context from the constructor, passed to both image loads of every bind.
     */
    private Context mCtx;

    public RecommendedAcatarAdapder(Context context, int layoutId) {
        super(context, layoutId);
        this.mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CoupleAvatarBean.Data.DataBean dataBean) {

        ImageView mAvaterMan = holder.itemView.findViewById(R.id.avatar_man);
        ImageView mAvaterGirl = holder.itemView.findViewById(R.id.avatar_girl);

        GlideUtils.loadRoundCircleImage(mCtx,dataBean.getAvatar1(),mAvaterMan,15);
        GlideUtils.loadRoundCircleImage(mCtx,dataBean.getAvatar2(),mAvaterGirl,15);

    }
}
