/*
 * Binds each CoupleAvatarEmtry to a list row. Its getImageRes() value goes to
 * GlideUtils.loadRoundCircleImageInt for home_content_list_img, and its getImageStyle() text is
 * set on home_contemt_list_tv.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.GlideUtils;

public class HomeContenAdapder extends BaseRecyclerViewAdapter<CoupleAvatarEmtry> {

    /**
     * Context stored from the constructor so each bind can pass it to the image loader.
     */
    private Context mCtx;

    public HomeContenAdapder(Context context, int layoutId) {
        super(context, layoutId);
        this.mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CoupleAvatarEmtry coupleAvatarEmtry) {
        ImageView mContentImg = holder.itemView.findViewById(R.id.home_content_list_img);
        TextView mContentTv = holder.itemView.findViewById(R.id.home_contemt_list_tv);
        GlideUtils.loadRoundCircleImageInt(mCtx,coupleAvatarEmtry.getImageRes(),mContentImg);
        mContentTv.setText(coupleAvatarEmtry.getImageStyle());
    }


}
