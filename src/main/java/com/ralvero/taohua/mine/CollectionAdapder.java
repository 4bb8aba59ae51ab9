/*
 * String-item adapter over BaseRecyclerViewAdapter whose bind step is empty, so no string value is
 * written into any row.
 */
package com.ralvero.taohua.mine;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CollectionAdapder extends BaseRecyclerViewAdapter<String> {
    /**
     * The context and layout id go unchanged to the base constructor.
     */
    public CollectionAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, String data) {

    }
}
