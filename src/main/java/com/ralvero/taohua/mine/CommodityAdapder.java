/*
 * Binds paid product entries into RecyclerView rows, showing each Goods item's name, price, daily
 * amount and the share of users who chose it. Prices arrive in cents and are divided by 100 for
 * display. Only one row is highlighted at a time. setSelectedIndex stores that position and
 * rebinds the list, and onBindChildViewHolder compares each row's position against it.
 */
package com.ralvero.taohua.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.CommodityBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 付费商品适配器
 */
public class CommodityAdapder extends BaseRecyclerViewAdapter<CommodityBean.Data.Goods> {

    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int selectedIndex;

    public CommodityAdapder(Context context, int childItemResourceId) {
        super(context, childItemResourceId);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full rebind is needed because both the previously selected row and the newly selected
        // row must change their background.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, CommodityBean.Data.Goods data) {
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.selected_commodity_lin);
        ImageView img = holder.itemView.findViewById(R.id.limited_time_special_offer_img);

        TextView commodity_name = holder.itemView.findViewById(R.id.commodity_name);
        commodity_name.setText(data.getDesc());

        TextView commodity_price = holder.itemView.findViewById(R.id.commodity_price);
        double price = data.getActualPrice() / 100.0;
        DecimalFormat fnum = new DecimalFormat("0");
        // The "0" pattern rounds to a whole yuan (half-even by default). For example, 1990 cents
        // gives 19.9, which is formatted as "20" and parsed to 20.
        int actualPrice = Integer.parseInt(fnum.format(price));

        // actualPrice is an int, so this test passes only for 1 or more. A small price such as 40
        // cents becomes 0.4, rounds to 0, and is shown as ¥0.01.
        if (actualPrice>0.01) {
            commodity_price.setText("¥" + actualPrice);
        } else {
            commodity_price.setText("¥0.01");
        }

        TextView commodity_amountPerDay = holder.itemView.findViewById(R.id.commodity_amountPerDay);
        double amountPerDay = data.getAmountPerDay() / 100.0;
        // 小数点保留两位
        double amount = new BigDecimal(amountPerDay).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The test uses the unrounded value. For example, 1234 cents shows 12.34元/天, while
        // anything below one cent, such as 0, shows 0.01元/天.
        if (amountPerDay<0.01) {
            commodity_amountPerDay.setText("0.01" + "元/天");
        } else {
            commodity_amountPerDay.setText(amount + "元/天");
        }

        TextView commodity_payPercentage = holder.itemView.findViewById(R.id.commodity_payPercentage);
        commodity_payPercentage.setText(data.getPayPercentage() + "%用户选择");

        if (selectedIndex == position) {
            linearLayout.setBackgroundResource(R.drawable.commodity_selected_bg_shape);
            img.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setBackgroundResource(R.drawable.mement_payment_money_bg);
            img.setVisibility(View.GONE);
        }
    }
}
