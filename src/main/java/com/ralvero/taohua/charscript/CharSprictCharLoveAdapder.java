/*
 * String adapter with an empty bind: rows show the given layout unchanged, and neither the item
 * nor its position affects what appears.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CharSprictCharLoveAdapder extends BaseRecyclerViewAdapter<String> {
    public CharSprictCharLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, String o) {

    }
}
