/*
 * Renders the profile tab. onStart reloads gender, user name, avatar and VIP grade from SpUtil
 * each time the fragment starts. onClick routes each row to an activity, a share, the service
 * helper or the gender dialog. The gender field is shared by onStart, which loads it, and the
 * bottom dialog, whose two options change it and whose confirm button saves it and updates the
 * label. Gender is 0 (label hidden), 1 or 2, or -1 when nothing is stored, in which case the label
 * is left as it is.
 */
package com.ralvero.taohua;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvero.taohua.base.BaseFragment;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.mine.AccountManagementActivity;
import com.ralvero.taohua.mine.CollectionActivity;
import com.ralvero.taohua.mine.SettingActivity;
import com.ralvero.taohua.util.DialogUtil;
import com.ralvero.taohua.util.GlideUtils;
import com.ralvero.taohua.util.IntentUtil;
import com.ralvero.taohua.util.KFUtils;
import com.ralvero.taohua.util.SpUtil;
import com.ralvero.taohua.util.WxShareUtils;

public class MineFragment extends BaseFragment implements View.OnClickListener {


    private LinearLayout mCurrentModeLin;
    private LinearLayout mSettingLin;
    private LinearLayout mCollectionLin;
    private LinearLayout memberStatus;
    private LinearLayout onLineService;
    private LinearLayout accountManagementLin;
    private TextView mGenderTv;
    private TextView userNameTv;
    private ImageView userLogo;
    private ImageView vipGradeIcon;
    private ImageView openMember;
    /**
     * Gender code: -1 when none is stored, 0 hides the label, and 1 and 2 each select a label text
     * and an icon pair. The dialog changes it in memory before it is saved.
     */
    private int gender;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Builds a new bottom dialog on every call. Back presses and outside taps are disabled, so
     * only the close or confirm text dismisses it.
     */
    private void initDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.mine_current_mode_layout, null, false);
        DialogUtil boxDialog = new DialogUtil(getContext(), dialogView, DialogUtil.LocationView.BOTTOM);
        boxDialog.setCancelable(false);
        boxDialog.setCanceledOnTouchOutside(false);
        boxDialog.show();

        ImageView mGirlImg = boxDialog.findViewById(R.id.girl_logo_img_mine);
        ImageView mboxImg = boxDialog.findViewById(R.id.box_logo_img_mine);

        // Confirm first makes the label visible, then hides it again for 0 or sets its text for 1
        // or 2, and stores gender. For -1 the label stays visible with its previous text, and -1
        // is stored.
        boxDialog.findViewById(R.id.sure_sex_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGenderTv.setVisibility(View.VISIBLE);
                if (gender == 0 ) {
                    mGenderTv.setVisibility(View.GONE);
                }else if (gender == 1){
                    mGenderTv.setText("男生");
                }else if (gender == 2){
                    mGenderTv.setText("女生");
                }
                SpUtil.getSpUtil().put("gender",gender);
                boxDialog.dismiss();
            }
        });

        LinearLayout sexLayout = boxDialog.findViewById(R.id.mine_page_sex_rg);
        LinearLayout sexGirlLayout = boxDialog.findViewById(R.id.mine_page_sex_girl_rg);

        // The initial icons reflect the current gender. For 0 the page label is hidden, and for 0
        // or -1 both images keep their layout defaults.
        if (gender == 0 ) {
            mGenderTv.setVisibility(View.GONE);
        }else if (gender == 1) {
            mboxImg.setImageResource(R.mipmap.box_sex);
            mGirlImg.setImageResource(R.mipmap.glir_sex);
        }else if (gender == 2){
            mGirlImg.setImageResource(R.mipmap.girl_sex);
            mboxImg.setImageResource(R.mipmap.box_select_false_logo);
        }

        // Picking an option only changes the field and the dialog icons; nothing is saved or shown
        // on the page until confirm. Closing without confirm still leaves the picked value in the
        // field until the next onStart reloads it.
        sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                mboxImg.setImageResource(R.mipmap.box_sex);
                mGirlImg.setImageResource(R.mipmap.glir_sex);
            }
        });

        sexGirlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 2;
                mGirlImg.setImageResource(R.mipmap.girl_sex);
                mboxImg.setImageResource(R.mipmap.box_select_false_logo);
            }
        });

        // Close dismisses the dialog without storing gender or touching the page label.
        boxDialog.findViewById(R.id.close_dialog_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxDialog.dismiss();
            }
        });
    }

    @Override
    public void initView() {
        mCurrentModeLin = rootView.findViewById(R.id.current_mode_lin);
        mSettingLin = rootView.findViewById(R.id.mine_setting_lin);
        mCollectionLin = rootView.findViewById(R.id.mine_collection_lin);
        mGenderTv = rootView.findViewById(R.id. gender_tv);
        userNameTv = rootView.findViewById(R.id.user_name_tv);
        userLogo = rootView.findViewById(R.id.user_logo);
        memberStatus = rootView.findViewById(R.id.tips_lin);
        openMember = rootView.findViewById(R.id.open_member_img);
        vipGradeIcon = rootView.findViewById(R.id.vipGrade_icon);
        onLineService = rootView.findViewById(R.id.online_service_lin);
        LinearLayout politeInvitationLin = rootView.findViewById(R.id.polite_invitation_lin);
        accountManagementLin = rootView.findViewById(R.id.account_management_lin);

        // The method references and the plain listener set on onLineService all route to the same
        // onClick below.
        openMember.setOnClickListener(this::onClick);
        mCollectionLin.setOnClickListener(this::onClick);
        mCurrentModeLin.setOnClickListener(this::onClick);
        mSettingLin.setOnClickListener(this::onClick);
        accountManagementLin.setOnClickListener(this::onClick);
        politeInvitationLin.setOnClickListener(this::onClick);
        onLineService.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initVarisble() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.current_mode_lin:
                initDialog();
                break;
            case R.id.mine_setting_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(),SettingActivity.class);
                break;
            case R.id.mine_collection_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(),CollectionActivity.class);
                break;
            case R.id.polite_invitation_lin:
                Bundle bundle = new Bundle();
                bundle.putString("userOperation","邀请有礼");
                // The app icon is decoded on each tap and passed to WxShareUtils.shareWeb,
                // together with a fixed link, title and description.
                Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                WxShareUtils.shareWeb(getContext(),"YOUR_WECHAT_APP_ID","http://share.example/h5/invite/index1.html","桃花宝典","恋爱话术技巧，帮你提升恋爱能力",largeIcon);
                break;
            case R.id.account_management_lin:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(),AccountManagementActivity.class);
                break;
            case R.id.open_member_img:
                IntentUtil.getIntentUtil().inTentNoParameter(getContext(), MemberPaymentActivity.class);
                break;
            case R.id.online_service_lin:
                // Uses mActivity from BaseFragment rather than getContext.
                KFUtils.setKFUserInfo(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every start, so values stored while the fragment was not visible show up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        gender = SpUtil.getSpUtil().getInt("gender",-1);
        String userName = SpUtil.getSpUtil().getString("userName","这里是用户名");
        String userIcon = SpUtil.getSpUtil().getString("userIcon","");
        // VIP grade 0, which is also the default, shows the member tips row and the not-opened
        // icon. Any other value swaps only the icon and leaves the tips row's visibility as it
        // was.
        if (SpUtil.getSpUtil().getInt("vipGrade",0) == 0 ){
            memberStatus.setVisibility(View.VISIBLE);
            vipGradeIcon.setImageResource(R.mipmap.member_not_opened);
        }else {
            vipGradeIcon.setImageResource(R.mipmap.vip_grade_true);
        }
        userNameTv.setText(userName);

        // Same mapping as the dialog's confirm, except the label is not made visible first, so a
        // label already hidden stays hidden for 1 or 2.
        if (gender == 0) {
            mGenderTv.setVisibility(View.GONE);
        }else if (gender == 1){
            mGenderTv.setText("男生");
        }else if (gender == 2){
            mGenderTv.setText("女生");
        }

        // An empty avatar string, which is the default, falls back to the bundled user_logo
        // resource.
        if (!TextUtils.isEmpty(userIcon)){
            GlideUtils.loadCircleImage(getContext(),userIcon,userLogo);
        }else {
            GlideUtils.loadRoundCircleImageInt(getContext(), R.mipmap.user_logo,userLogo);
        }
    }
}
