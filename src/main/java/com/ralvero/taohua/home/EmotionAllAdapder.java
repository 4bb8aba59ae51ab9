/*
 * Binds each picture URL string of the emoticon detail grid to the row's emojis_content_img view,
 * loading it through GlideUtils.loadRoundCircleImage with 15 as the last argument.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.GlideUtils;

public class EmotionAllAdapder extends BaseRecyclerViewAdapter<String> {

    /**
     * Context kept from the constructor and passed to every image load.
     */
    private Context mCtx;

    public EmotionAllAdapder(Context context, int layoutId) {
        super(context, layoutId);
        this.mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String s) {

        ImageView mEmojisContvaImg = holder.itemView.findViewById(R.id.emojis_content_img);
        GlideUtils.loadRoundCircleImage(mCtx,s,mEmojisContvaImg,15);
    }
}
