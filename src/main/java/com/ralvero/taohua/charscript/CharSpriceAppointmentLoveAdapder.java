/*
 * Binds nothing for its String items: the override is empty, so every row keeps its layout's
 * inflated content whatever item or position it gets.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.base.BaseRecyclerViewAdapter;

public class CharSpriceAppointmentLoveAdapder extends BaseRecyclerViewAdapter<String>{
    public CharSpriceAppointmentLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, String o) {

    }
}
