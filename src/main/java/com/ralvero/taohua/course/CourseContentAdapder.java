/*
 * Fills one grid cell of course search results with the course's cover, hot count, title and name.
 */
package com.ralvero.taohua.course;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CouresBean;
import com.ralvero.taohua.util.GlideUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CourseContentAdapder extends BaseRecyclerViewAdapter<CouresBean.Data.DataBean> {
    private Context mCtx;
    public CourseContentAdapder(Context context, int item_layout) {
        super(context, item_layout);

        this.mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CouresBean.Data.DataBean childData) {
        ImageView mCouresContentImg = holder.itemView.findViewById(R.id.content_img);
        TextView mHotTv = holder.itemView.findViewById(R.id.coures_hot);
        TextView couresTitle=holder.itemView.findViewById(R.id.coures_title);
        TextView courseNameTv=holder.itemView.findViewById(R.id.cnmae_course_tv);


        // The cover goes through GlideUtils with a radius of 15 rounded on the top corners only.
        GlideUtils.loadRoundCircleImage(mCtx,childData.getCover(),mCouresContentImg,15,RoundedCornersTransformation.CornerType.TOP);
        // Appending "" turns the number into text; passing a bare int to setText would be read as
        // a string resource id.
        mHotTv.setText(childData.getHot() + "");
        couresTitle.setText(childData.getTitle());
        courseNameTv.setText(childData.getCname());
    }
}
