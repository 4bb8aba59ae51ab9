/*
 * Adapter over String items that binds nothing, so each row displays its inflated layout as is,
 * regardless of the item passed in.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CharSprictInviteLoveAdapder extends BaseRecyclerViewAdapter<String> {
    public CharSprictInviteLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, String o) {

    }
}
