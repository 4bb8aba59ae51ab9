/*
 * Fills each grid cell with one tag's title; CharSprictAdapder supplies the tags, attaches this
 * adapter to its three-column grid and handles the cell taps that open AccostActivity.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.ChatScriptBean;

public class CharScriptStartLoveAdapder extends BaseRecyclerViewAdapter<ChatScriptBean.Data.Tags> {
    public CharScriptStartLoveAdapder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, ChatScriptBean.Data.Tags chatScriptBean) {

        TextView specific_options_tv = childViewHolder.itemView.findViewById(R.id.specific_options_tv);
        // Only the title is bound here; the tag's id is read by the click handler in
        // CharSprictAdapder.
        specific_options_tv.setText(chatScriptBean.getTitle());
    }
}
