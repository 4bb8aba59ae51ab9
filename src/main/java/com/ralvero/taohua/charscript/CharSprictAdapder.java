/*
 * Binds one script category per row: its title and description, a three-column grid of its tags
 * through CharScriptStartLoveAdapder, and a background image chosen in turn from six by row
 * position. Tapping a tag, whether in that grid or in a FlowLayout built by initFlowLayout, opens
 * AccostActivity with a Bundle carrying the tag's itemId and itemName.
 */
package com.ralvero.taohua.charscript;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.AccostActivity;
import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.ChatScriptBean;
import com.ralvero.taohua.util.FlowLayout;
import com.ralvero.taohua.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天话术 adapder
 */
public class CharSprictAdapder extends BaseRecyclerViewAdapter<ChatScriptBean.Data> {
    private Context mCxt;

    public CharSprictAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCxt = context;
    }

    /**
     * Six background images are appended on each bind; since the index read is always 0 to 5, only
     * the first six, in their fixed order, are used.
     */
    private List<Integer> itemBgList=new ArrayList<>();

    /**
     * Adds one styled TextView per tag to the given FlowLayout; all views share one
     * MarginLayoutParams with pixel margins 10, 10, 10, 15 and pixel padding 40 and 10, and use
     * 14dp text. An empty tag list adds nothing.
     */
    public void initFlowLayout(List<ChatScriptBean.Data.Tags> tags, FlowLayout flowLayout) {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams
                (ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        margin.setMargins(10, 10, 10, 15);
        for (int i = 0; i < tags.size(); i++) {
            final TextView view = new TextView(mCxt);
            view.setText(tags.get(i).getTitle());
            view.setBackgroundResource(R.drawable.chat_script_bg_50);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            view.setPadding(40, 10, 40, 10);
            flowLayout.addView(view, margin);
            // The anonymous listener needs an effectively final copy of the loop index to know
            // which tag it belongs to.
            final int j = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("itemId", tags.get(j).getId());
                    mBundle.putString("itemName", tags.get(j).getTitle());
                    IntentUtil.getIntentUtil().inTentParameter(mCxt, AccostActivity.class, mBundle);
                }
            });
        }

    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder childViewHolder, int childPosition, ChatScriptBean.Data data) {

        TextView groupItemCharScriptTv = childViewHolder.itemView.findViewById(R.id.group_item_char_script_tv);
        TextView char_script_description = childViewHolder.itemView.findViewById(R.id.char_script_description);
        RecyclerView child_item_recyclerview = childViewHolder.itemView.findViewById(R.id.child_item_recyclerview);
        // Concatenating "" turns the value into a String, so a null title or description shows as
        // the text null.
        groupItemCharScriptTv.setText(data.getTitle() + "");
        char_script_description.setText(data.getDescription() + "");
        List<ChatScriptBean.Data.Tags> tags = data.getTags();
        final FlowLayout flowlayout = childViewHolder.itemView.findViewById(R.id.char_script_flowlayout);
        BaseRecyclerViewAdapter<ChatScriptBean.Data.Tags> charScriptStartLoveAdapder = new CharScriptStartLoveAdapder(mCxt,
                R.layout.char_script_love_item);
        child_item_recyclerview.setAdapter(charScriptStartLoveAdapder);
        child_item_recyclerview.setLayoutManager(new GridLayoutManager(mCxt, 3));
        charScriptStartLoveAdapder.setList(tags);
        // The handler looks up the tapped tag in this row's tags list by the position it receives.
        charScriptStartLoveAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
            @Override
            public void setOnItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("itemId", tags.get(position).getId());
                mBundle.putString("itemName", tags.get(position).getTitle());
                IntentUtil.getIntentUtil().inTentParameter(mCxt, AccostActivity.class, mBundle);
            }
        });

        itemBgList.add(R.mipmap.start_love_list_bg);
        itemBgList.add(R.mipmap.emotion_love_bg);
        itemBgList.add(R.mipmap.char_love_bg);
        itemBgList.add(R.mipmap.upgrade_love_bg);
        itemBgList.add(R.mipmap.inivte_love_bg);
        itemBgList.add(R.mipmap.appointment_love_bg);
        // Backgrounds cycle through the six images: row 7 gives 7 % 6 = 1, the second image, and
        // row 12 gives 0, the first.
        int maxSize = 6;
        int index = childPosition % maxSize;
        child_item_recyclerview.setBackgroundResource(itemBgList.get(index));

    }
}
