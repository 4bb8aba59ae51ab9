/*
 * Adapter for String items whose bind step is empty, so each row shows its layout as inflated and
 * ignores the item and position.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CharScriptEnotionLoveAdapder extends BaseRecyclerViewAdapter<String> {
    public CharScriptEnotionLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, String o) {

    }
}
