/*
 * Shows the membership purchase screen: a four-column grid of eight privilege tiles, a
 * three-column grid of goods loaded by CommodityPersenter with one item preselected, a vertical
 * ticker of payment messages from PaymentsPersenter, and a choice between WeChat and Alipay.
 * Tapping an option row sets paymentMethod and swaps the check icons. The activate button then
 * sends the selected goodId to the WeChat or Alipay prepay presenter. Only the goods callback and
 * its item clicks write goodId, goodName and actualPrice, so activating before goods arrive sends
 * "0". The back arrow opens a countdown dialog instead of leaving directly.
 */
package com.ralvero.taohua.course;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.ralvero.taohua.MainActivity;
import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseActivity;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.bean.AlipayBean;
import com.ralvero.taohua.bean.CommodityBean;
import com.ralvero.taohua.bean.MaxBean;
import com.ralvero.taohua.bean.PaymentsBean;
import com.ralvero.taohua.bean.PreopayBean;
import com.ralvero.taohua.home.CoupleAvatarEmtry;
import com.ralvero.taohua.home.HomeContenAdapder;
import com.ralvero.taohua.mine.CommodityAdapder;
import com.ralvero.taohua.mvp.IBaseView;
import com.ralvero.taohua.persenter.AlipayPersenter;
import com.ralvero.taohua.persenter.CommodityPersenter;
import com.ralvero.taohua.persenter.PaymentsPersenter;
import com.ralvero.taohua.persenter.PrepayPersenter;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.CountDownUtil;
import com.ralvero.taohua.util.DialogUtil;
import com.ralvero.taohua.util.GlideUtils;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.TitleView;
import com.ralvero.taohua.wxapi.PayResult;
import com.ralvero.taohua.wxapi.WXPayUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员支付
 */
public class MemberPaymentActivity extends BaseActivity implements View.OnClickListener {
    private TitleView mMemberPayment;
    private RecyclerView mCommodityRecycler;
    private ImageView openMember;
    private RecyclerView membershipPrivilegesRecycler;
    private ImageView alipayIconImg,weCharIConImg;
    private LinearLayout alipayLin,wecharLin;
    /**
     * 0 selects WeChat and 1 selects Alipay, as set by onClick; it starts at 0, so WeChat is
     * chosen until the Alipay row is tapped.
     */
    private int paymentMethod=0;
    /**
     * Stays 0 until getCommodityData preselects an item; onClick sends it to the server as a
     * decimal string.
     */
    private int goodId=0;
    /**
     * Static, so the price of the last selected item is held at class level rather than per
     * instance.
     */
    public static double actualPrice;
    private String goodName="";
    private ViewFlipper viewFlipper;
    /**
     * Privilege tiles filled once by initData and handed to the privileges grid adapter.
     */
    public List<CoupleAvatarEmtry> mShowList = new ArrayList<>();

    /**
     * Parallel to the goods list: entry i is built from goods item i, so an index found here also
     * indexes goods.
     */
    public List<MaxBean> maxList = new ArrayList<>();

    /**
     * Linear scan for the largest getMaxNum, starting from element 0; the list must be non-empty,
     * since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public static double getMax(List<MaxBean> list) {
        double max = list.get(0).getMaxNum();
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getMaxNum() > max) {
                max = list.get(i).getMaxNum();
            }
        }
        return max;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_payment);
        mMemberPayment = findViewById(R.id.title_member_payment);
        mCommodityRecycler = findViewById(R.id.commodity_recyclerview);
        openMember = findViewById(R.id.member_payment_activate_now_img);
        membershipPrivilegesRecycler = findViewById(R.id.membership_privileges_recyclerview);
        alipayIconImg = findViewById(R.id.alipay_icon_img);
        weCharIConImg = findViewById(R.id.wechar_icon_img);
        alipayLin = findViewById(R.id.alipay_lin);
        wecharLin = findViewById(R.id.wechar_lin);
        viewFlipper = findViewById(R.id.viewFlipper);

        openMember.setOnClickListener(this);
        alipayLin.setOnClickListener(this);
        wecharLin.setOnClickListener(this);

        // Local tiles and the back handler are set up first; the two network loads follow and fill
        // their views when their callbacks run.
        initData();
        getCommodityData();
        getPayments();

    }
    private void initData() {
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.infinite_search, "无限制搜索"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.open_speech_classification, "话术分类开放"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.open_content, "内容全部开放"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.flirtatious_words, "撩人情话"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.massive_script, "海量话术"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.emoticon, "表情包"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.practical_course, "实战教程"));
        mShowList.add(new CoupleAvatarEmtry(R.mipmap.exclusive_customer_service, "专属客服"));

        // HomeContenAdapder inflates member_page_content_item for each tile; with four columns the
        // eight entries fill two rows.
        BaseRecyclerViewAdapter<CoupleAvatarEmtry> adapter = new HomeContenAdapder(this, R.layout.member_page_content_item);
        membershipPrivilegesRecycler.setAdapter(adapter);
        membershipPrivilegesRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setList(mShowList);


        // The title bar's back image opens the retention dialog rather than finishing the
        // activity.
        mMemberPayment.setiBackImage(new TitleView.IBackImage() {
            @Override
            public void getBackFinishBtn() {
                initDialog();
            }
        });
    }
    private void initDialog() {
        View viewType = LayoutInflater.from(this).inflate(R.layout.dialog_member_payment_item_layout, null, false);
        final DialogUtil boxDialog = new DialogUtil(this, viewType, DialogUtil.LocationView.CENTER);
        // Neither the back key nor an outside touch can close the dialog, so it closes only
        // through its two buttons.
        boxDialog.setCancelable(false);
        boxDialog.setCanceledOnTouchOutside(false);
        boxDialog.show();
        //倒计时
        TextView hourTit = boxDialog.findViewById(R.id.hour_tv);
        TextView minutesTit = boxDialog.findViewById(R.id.minutes_tv);
        TextView secondsTit = boxDialog.findViewById(R.id.seconds_tv);


        // The returned Disposable writes into the three TextViews; disposing it on dismiss stops
        // it from updating views of a dialog that is gone.
        Disposable countDown = CountDownUtil.observableCountDown(900000000L, hourTit, minutesTit, secondsTit);
        boxDialog.setOnDismissListener(dialog -> countDown.dispose());

        boxDialog.findViewById(R.id.payment_dialog_tips_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the page through AppManager and then dismisses the dialog, which
                // also disposes the countdown.
                AppManager.getAppManager().finishActivity();
                boxDialog.dismiss();
            }
        });
        boxDialog.findViewById(R.id.payment_dialog_unlock_now_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlock-now only closes the dialog, leaving the user on the payment page.
                boxDialog.dismiss();
            }
        });
    }
    //初始化支付信息竖向轮播数据
    private void initViewFlipper(List<PaymentsBean.Data> list) {
        // Clearing first means a repeated load replaces the ticker items instead of appending to
        // them.
        viewFlipper.removeAllViews();

        for (int i = 0; i < list.size(); i++) {
            View scrollViewItem = LayoutInflater.from(this).inflate(R.layout.home_page_tile_time_down_holder_flipper, null);
            ImageView avatarImg = scrollViewItem.findViewById(R.id.iv_left_img);
            TextView contentTv = scrollViewItem.findViewById(R.id.iv_right_img);
            // Each item shows a round avatar loaded from the entry's avatar URL beside its content
            // text.
            GlideUtils.loadCircleImage(this, list.get(i).getAvatar(), avatarImg);
            contentTv.setText(list.get(i).getContent());
            viewFlipper.addView(scrollViewItem);
            viewFlipper.setAutoStart(true);

        }
        // Items advance every 3000 ms.
        viewFlipper.setFlipInterval(3000);//设置动画间隔时间
        viewFlipper.startFlipping();
    }

    /**
     * Requests an Alipay order for the given goods id and, on success, opens the Alipay payment
     * flow with the returned payUrl.
     */
    public void alipayPrePay(String id){
        new AlipayPersenter(new IBaseView<AlipayBean>() {
            @Override
            public void onDataSuccess(AlipayBean  data) {
                // payV2 waits until the Alipay flow returns, so it runs on a new thread rather
                // than the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberPaymentActivity.this);
                        Map<String, String> result = alipay.payV2(data.getData().getPayUrl(), true);
                        PayResult payResult = new PayResult(result);
                        String resultInfo = payResult.getResultStatus();
                        Log.e("zwl", "run: "+ resultInfo );

                        // Status 9000 stores vipGrade 1, opens MainActivity and finishes through
                        // AppManager; status 6001 stores vipGrade 0; any other status changes
                        // nothing.
                        if ("9000".equals(resultInfo)){
                                SpUtil.getSpUtil().put("vipGrade",1);
                                IntentUtil.getIntentUtil().inTentNoParameter(MemberPaymentActivity.this,MainActivity.class);
                                AppManager.getAppManager().finishActivity();
                        }else if ("6001".equals(resultInfo)){
                            SpUtil.getSpUtil().put("vipGrade",0);
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).alipay(id);

    }
    //获取商品数据
    public void getCommodityData(){
        // Loads the goods, binds them to a three-column grid and preselects the first item whose
        // getMaxNum is largest.
        new CommodityPersenter(new IBaseView<CommodityBean>() {
            @Override
            public void onDataSuccess(CommodityBean data) {
                List<CommodityBean.Data.Goods> goods = data.getData().getGoods();
                CommodityAdapder commodityAdapder = new CommodityAdapder(MemberPaymentActivity.this,R.layout.commodity_item_layout);
                mCommodityRecycler.setAdapter(commodityAdapder);
                mCommodityRecycler.setLayoutManager(new GridLayoutManager(MemberPaymentActivity.this,3));
                commodityAdapder.setList(goods);
                // maxList is appended to on each successful load and is never cleared.
                for (int i=0;i<goods.size();i++){
                    maxList.add(new MaxBean(goods.get(i).getPayPercentage(),i));
                }
                double max = getMax(maxList);
                // The break keeps the first match: with getMaxNum values 10, 30, 30, max is 30 and
                // index 1 is selected, not 2.
                for (int i=0;i<maxList.size();i++){
                    // Exact double equality holds here because max was copied from one of these
                    // same values.
                    if (maxList.get(i).getMaxNum()==max){
                        commodityAdapder.setSelectedIndex(i);
                        goodId=goods.get(i).getId();
                        goodName = goods.get(i).getDesc();
                        actualPrice = goods.get(i).getActualPrice();
                        break;
                    }
                }
                commodityAdapder.setmItemClick(new BaseRecyclerViewAdapter.ItemClick() {
                    @Override
                    public void setOnItemClick(View view,int poisition) {
                        // A tap moves the highlight and replaces the goods id, price and name that
                        // the activate button will use.
                        commodityAdapder.setSelectedIndex(poisition);
                        goodId=goods.get(poisition).getId();
                        actualPrice = goods.get(poisition).getActualPrice();
                        goodName = goods.get(poisition).getDesc();

                    }
                });

            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).getCommodity();
    }

    /**
     * 微信预支付
     * @param id
     */
    public void wecharPrepay(String id){
        // Requests a WeChat prepay order for the goods id and passes the returned signature fields
        // to WXPayUtils.setWeChat.
        new PrepayPersenter(new IBaseView<PreopayBean>() {
            @Override
            public void onDataSuccess(PreopayBean data) {
                PreopayBean.Data.Signature signature = data.getData().getSignature();
                // The numeric timestamp is joined with an empty string so it is passed as a
                // String; the other fields are passed unchanged.
                WXPayUtils.setWeChat(MemberPaymentActivity.this,signature.getAppid(),signature.getPartnerid(),signature.getPrepayid(),"Sign=WXPay",signature.getNoncestr(),signature.getTimestamp()+"",signature.getSign());
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).prepay(id);

    }
    //获取支付信息竖向轮播数据
    public void getPayments(){
        // Fetches the recent-payment entries and rebuilds the vertical ticker from them.
        new PaymentsPersenter(new IBaseView<PaymentsBean>() {
            @Override
            public void onDataSuccess(PaymentsBean data) {
                List<PaymentsBean.Data> datas = data.getData();
                initViewFlipper(datas);
            }

            @Override
            public void onDataEmpty() {

            }

            @Override
            public void onDataFailter(String msg) {

            }
        }).getPaymentsData();

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Routes by paymentMethod: 0 calls wecharPrepay and 1 calls alipayPrePay, each with
            // goodId as a string, for example "12" for id 12.
            case R.id.member_payment_activate_now_img:
                if (paymentMethod==0){
                    wecharPrepay(""+goodId);
                }else {
                    alipayPrePay(""+goodId);
                }
                break;
            case R.id.alipay_lin:
                // Only the icons and paymentMethod change here; no request is made until the
                // activate button is tapped.
                paymentMethod=1;
                alipayIconImg.setImageResource(R.mipmap.member_payment_select_bg_true);
                weCharIConImg.setImageResource(R.drawable.member_payment_select_bg_false);
                break;
            case R.id.wechar_lin:
                paymentMethod=0;
                weCharIConImg.setImageResource(R.mipmap.member_payment_select_bg_true);
                alipayIconImg.setImageResource(R.drawable.member_payment_select_bg_false);
                break;
        }
    }
}
