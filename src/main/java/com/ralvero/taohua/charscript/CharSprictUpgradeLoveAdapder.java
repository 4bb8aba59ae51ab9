/*
 * Empty-bind adapter for String items; whatever item or position arrives, the row keeps the
 * content its layout defines.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CharSprictUpgradeLoveAdapder extends BaseRecyclerViewAdapter<String>{

    public CharSprictUpgradeLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, String o) {

    }
}
