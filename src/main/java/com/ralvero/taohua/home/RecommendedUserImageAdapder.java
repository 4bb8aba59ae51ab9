/*
 * Adapter over a list of strings whose row layout holds an AppIconStackView, which each bind looks
 * up by id.
 */
package com.ralvero.taohua.home;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.util.AppIconStackView;

public class RecommendedUserImageAdapder extends BaseRecyclerViewAdapter<String> {
    private Context mCtx;

    public RecommendedUserImageAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
        AppIconStackView mAppIconStackView = holder.itemView.findViewById(R.id.update_topThree_appIcon);
        for (int index = 0; index < 3; index++) {

        }
    }
}
