/*
 * Binds recommended-case rows for BaseRecyclerViewAdapter. Each bind looks up the row's views,
 * fills in the title, cname and hot count from the bean, loads the cover through GlideUtils, and
 * gives the row's AppIconStackView a list of three strings.
 */
package com.ralvero.taohua.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.RecommendCasesBean;
import com.ralvero.taohua.util.AppIconStackView;
import com.ralvero.taohua.util.GlideUtils;

import java.util.ArrayList;

public class RecommendedCasesAdapder extends BaseRecyclerViewAdapter<RecommendCasesBean.Data.DataBean> {
    /**
     * Kept from the constructor for the GlideUtils call made during binding.
     */
    private Context mCtx;

    public RecommendedCasesAdapder(Context context, int layoutId) {
        super(context, layoutId);
        mCtx = context;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, RecommendCasesBean.Data.DataBean dataBean
    ) {
        // Views are looked up on every bind instead of being cached in the holder, so a row layout
        // missing any of these ids fails at the first setText or load below.
        ImageView mRecommendedImg = holder.itemView.findViewById(R.id.recommended_cases_item_img);
        TextView mRecommendedTitle = holder.itemView.findViewById(R.id.actual_combat_title);
        TextView mRecommendedHotTv = holder.itemView.findViewById(R.id.recommended_hot_tv);
        TextView mCnameCasesTv = holder.itemView.findViewById(R.id.cname_cases);
        AppIconStackView mAppIconStackView = holder.itemView.findViewById(R.id.update_topThree_appIcon2);
        mRecommendedTitle.setText(dataBean.getTitle());
        mCnameCasesTv.setText(dataBean.getCname());
        GlideUtils.loadRoundCircleImage(mCtx, dataBean.getCover(), mRecommendedImg, 15);
        // String concatenation turns the hot value into text, so setText receives characters
        // rather than a number.
        mRecommendedHotTv.setText(dataBean.getHot() + "");
        // The list always holds exactly three copies of the same fixed string; nothing from
        // dataBean goes into it.
        ArrayList<String> imgs = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            imgs.add("2131165286");
        }
        mAppIconStackView.setUrls(imgs);
    }
}
