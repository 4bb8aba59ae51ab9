/*
 * Binds category titles into a list and marks the selected row with an indicator background.
 */
package com.ralvero.taohua.course;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CouresClassficationBean;

public class CourseTopTItleAdapder extends BaseRecyclerViewAdapter<CouresClassficationBean.Data> {

    /**
     * Defaults to 0, so the first row is marked until setSelectedIndex is called.
     */
    private int selectedIndex;

    public CourseTopTItleAdapder(Context context, int item_layout) {
        super(context, item_layout);
    }

    /**
     * Redraws every row, because the previously selected row has to lose its indicator as well.
     */
    public void setSelectedIndex(int index){
        this.selectedIndex =index;
        notifyDataSetChanged();
    }
    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CouresClassficationBean.Data childData) {

        TextView couresClassTitle=holder.itemView.findViewById(R.id.coures_classfications_title);
        View view=holder.itemView.findViewById(R.id.view_lin);
        couresClassTitle.setText(childData.getTitle());
        if(selectedIndex == position){

            view.setBackgroundResource(R.drawable.collection_selected_bg);

        }else{
            // Resource 0 removes the background; recycled rows may still carry the indicator from
            // an earlier binding.
            view.setBackgroundResource(0);

        }

    }
}
