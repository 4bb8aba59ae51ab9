/*
 * Adapter over a list of strings whose rows each hold one image view. That view is passed to
 * GlideUtils with 10 as the last argument, against 15 in the other adapters of this package.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.GlideUtils;

public class SelectedTutorialAdapder extends BaseRecyclerViewAdapter<String> {
    /**
     * Context kept for the GlideUtils call in each bind.
     */
    private Context mCtx;

    public SelectedTutorialAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
        ImageView mTutorialItemImg = holder.itemView.findViewById(R.id.select_tutorial_item_image);
        GlideUtils.loadRoundCircleImage(mCtx, "", mTutorialItemImg, 10);
    }
}
