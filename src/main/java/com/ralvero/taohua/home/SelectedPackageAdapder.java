/*
 * Binds emoji-package rows: each row shows the package title, previews at most four of its
 * pictures in a nested horizontal RecyclerView fed by SelectedPackageItemAdapder, and shows a
 * count of the remaining pictures when there are more than four. Touches on the nested list are
 * forwarded to the row so the whole row stays clickable.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.EmojisBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedPackageAdapder extends BaseRecyclerViewAdapter<EmojisBean.Data.DataBean> {
    private Context mCxt;

    public SelectedPackageAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCxt = context;
    }


    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int position, EmojisBean.Data.DataBean dataBean) {
        TextView mEmojisTitle = viewHolder.itemView.findViewById(R.id.emojis_title);
        TextView mEmojisNumTv = viewHolder.itemView.findViewById(R.id.emojis_num);
        RecyclerView mRecyclerView = viewHolder.itemView.findViewById(R.id.selecred_package_item_recyclerview);
        // The listener is replaced on each bind. On ACTION_UP it clicks the row, and returning
        // false still leaves the event to the nested RecyclerView.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    viewHolder.itemView.performClick();//主动调用父类的onClick方法
                }
                return false;

            }
        });
        mEmojisTitle.setText(dataBean.getTitle());
        ArrayList<String> mEmojisList = new ArrayList<>();
        List<String> pictures = dataBean.getPictures();
        if (pictures.size() > 4) {
            mEmojisNumTv.setVisibility(View.VISIBLE);
            // Subtraction runs before concatenation, so 7 pictures give 3 and then the text "3+".
            mEmojisNumTv.setText(pictures.size() - 4 + "+");
            for (int index = 0; index < 4; index++) {
                mEmojisList.add(pictures.get(index));
            }

        } else {
            // With four or fewer pictures, the counter is hidden and all of them are shown.
            mEmojisNumTv.setVisibility(View.GONE);
            for (int index = 0; index < pictures.size(); index++) {
                mEmojisList.add(pictures.get(index));
            }

        }
        //包表情图片adapder
        SelectedPackageItemAdapder itemAdapder = new SelectedPackageItemAdapder(mCxt, mEmojisList);
        //禁止滑动
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCxt, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        });
        mRecyclerView.setAdapter(itemAdapder);


    }


}
