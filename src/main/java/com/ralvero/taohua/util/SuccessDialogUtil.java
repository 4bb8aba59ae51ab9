/*
 * Shows the app's pop-ups: a success toast with a custom layout, and dialogs for the membership
 * offer, a permission prompt, logout or account cancellation, and a clipboard search. Each dialog
 * is built with DialogUtil from an inflated layout, ignores back presses and outside touches, and
 * closes only through its own buttons. The permission dialog reports acceptance through a static
 * IPermission callback, which must be registered beforehand with setiPermission. The logout and
 * clipboard dialogs read and write login, VIP and dialog-state keys through SpUtil, so SpUtil must
 * already be initialised.
 */
package com.ralvero.taohua.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.AccostActivity;
import com.ralvero.taohua.MainActivity;
import com.ralvero.taohua.R;
import com.ralvero.taohua.base.BaseRecyclerViewAdapter;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.home.CoupleAvatarEmtry;
import com.ralvero.taohua.home.HomeContenAdapder;
import com.ralvero.taohua.mine.SettingActivity;

import java.util.ArrayList;

public class SuccessDialogUtil {
    //需要显示的时间
    private static int time = 2000;
    /**
     * Held statically, so one registered callback serves every permission dialog until it is
     * replaced.
     */
    private static IPermission iPermission ;


    @SuppressLint("WrongConstant")
    public static void initDialog(final Activity context) {
        LayoutInflater inflater = context.getLayoutInflater();
        //引用自定义的布局
        View view = inflater.inflate(R.layout.dialog_success_layout, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 80);//中间，在下面显示80
        toast.setDuration(time);
        toast.setView(view);
        toast.show();
    }


    //vip支付
    public static void MemberPurchase(Context context) {
        // Tapping the buy area opens MemberPaymentActivity but leaves the dialog open behind it;
        // only the close image dismisses it.
        LayoutInflater inflater = LayoutInflater.from(context);
        //引用自定义的布局
        View view = inflater.inflate(R.layout.open_mement_payment_layout, null, false);
        //初始化dialog
        DialogUtil dialog = new DialogUtil(context, view, DialogUtil.LocationView.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Eight privilege entries, each an icon resource with a title, go into a four-column grid
        // and so lay out as two rows of four.
        ArrayList<CoupleAvatarEmtry> coupleavatarEmtries = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.privilege_recyclerview);
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.infinite_search, "无限制搜索"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.open_speech_classification, "话术分类开放"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.open_content, "内容全部开放"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.flirtatious_words, "撩人情话"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.massive_script, "海量话术"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.emoticon, "表情包"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.practical_course, "实战教程"));
        coupleavatarEmtries.add(new CoupleAvatarEmtry(R.mipmap.exclusive_customer_service, "专属客服"));
        BaseRecyclerViewAdapter<CoupleAvatarEmtry> recyclerViewAdapter = new HomeContenAdapder(context, R.layout.dialog_item);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        // The list is set after the adapter and the layout manager are attached.
        recyclerViewAdapter.setList(coupleavatarEmtries);

        dialog.findViewById(R.id.close_dialog_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.buy_payment_img_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.getIntentUtil().inTentNoParameter(context, MemberPaymentActivity.class);
            }
        });
    }


    public interface IPermission{
        void isPermission();
    }


    public static void setiPermission(IPermission iPermission) {
        SuccessDialogUtil.iPermission = iPermission;
    }


    //权限弹框
    public static void permissionDialog(Context context) {
        // The dialog sits at the bottom of the screen. Cancel only dismisses it, while confirm
        // dismisses it and then fires the registered callback.
        LayoutInflater inflater = LayoutInflater.from(context);
        //引用自定义的布局
        View view = inflater.inflate(R.layout.permission_item_layout, null, false);
        //初始化dialog
        DialogUtil dialog = new DialogUtil(context, view, DialogUtil.LocationView.BOTTOM);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //设置监听
        dialog.findViewById(R.id.cancel_tv_dialog_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sure_tv_dialog_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The null check lets confirm work even when no callback has been registered.
                if(iPermission!=null)iPermission.isPermission();
            }
        });

    }

    //退出登录/注销账号弹框
    public static void SignOutDialog(Context context, int type) {
        // type 1 asks about logging out and any other value asks about cancelling the account, but
        // confirm runs the same clean-up in both cases.
        LayoutInflater inflater = LayoutInflater.from(context);
        //引用自定义的布局
        View view = inflater.inflate(R.layout.sign_out_dialog_layout, null, false);
        //初始化dialog
        DialogUtil dialog = new DialogUtil(context, view, DialogUtil.LocationView.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //设置监听
        TextView sign_out_tv = dialog.findViewById(R.id.sign_out_tv);
        if(type == 1){
            sign_out_tv.setText("确定退出登陆吗?");
        }else{
            sign_out_tv.setText("确定注销账号吗?");
        }

        dialog.findViewById(R.id.cancel_tv_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.sure_tv_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the user as logged out and removes the stored name, avatar, token, id and
                // VIP grade, each with its own commit, before MainActivity is started.
                SpUtil.getSpUtil().put("logonWeChar",false);
                SpUtil.getSpUtil().remove("userName");
                SpUtil.getSpUtil().remove("userIcon");
                SpUtil.getSpUtil().remove("token");
                SpUtil.getSpUtil().remove("userId");
                SpUtil.getSpUtil().remove("vipGrade");
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                // After MainActivity is started, the SettingActivity tracked by AppManager is
                // finished.
                AppManager.getAppManager().finishActivity(SettingActivity.class);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.close_dialog_img_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    //剪切版弹框
    public static void clipDialog(Context context, int times) {
        // times is the number of searches already used, and 0 means the stored searchNum is used
        // instead; free searches left are 5 minus that count.
        LayoutInflater inflater = LayoutInflater.from(context);
        //引用自定义的布局
        View view = inflater.inflate(R.layout.clip_dialog_layout, null, false);
        //初始化dialog
        DialogUtil dialog = new DialogUtil(context, view, DialogUtil.LocationView.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        EditText clip_et = (EditText) dialog.findViewById(R.id.clip_et);
        TextView renewals_tv_clip = (TextView) dialog.findViewById(R.id.renewals_tv_clip);
        // clip_et1 looks up the same view id as clip_et, so the handlers below read the field's
        // text as the user has edited it.
        EditText clip_et1 = (EditText) dialog.findViewById(R.id.clip_et);
        LinearLayout vip_tips_lin = (LinearLayout) dialog.findViewById(R.id.vip_tips_lin);
        LinearLayout pay_mement_lin_clip = (LinearLayout) dialog.findViewById(R.id.pay_mement_lin_clip);
        LinearLayout search_lin_cilp = (LinearLayout) dialog.findViewById(R.id.search_lin_cilp);

        // Defaults when unset: not logged in, VIP grade 0, no searches used.
        boolean logon = SpUtil.getSpUtil().getBoolean("logonWeChar",false);
        int vip = SpUtil.getSpUtil().getInt("vipGrade",0);
        int searchNum = SpUtil.getSpUtil().getInt("searchNum",0);

        if(times==0){
            times = searchNum;
        }

        // Logged-out users get no search row. Logged-in users with grade 0 see the VIP tip and pay
        // row, and the search row only while free searches remain. Any other grade hides the tip
        // and pay row and always shows the search row.
        if(logon){
            if(vip==0){
                vip_tips_lin.setVisibility(View.VISIBLE);
                pay_mement_lin_clip.setVisibility(View.VISIBLE);
                // Example: times 0 with a stored searchNum of 3 gives 5 - 3 = 2, so the search row
                // stays; times 5 gives 0 and hides it.
                if(5-times>0){
                    search_lin_cilp.setVisibility(View.VISIBLE);
                }else{
                    search_lin_cilp.setVisibility(View.GONE);
                }
            }else{
                vip_tips_lin.setVisibility(View.GONE);
                pay_mement_lin_clip.setVisibility(View.GONE);
                search_lin_cilp.setVisibility(View.VISIBLE);
                    }
        }else {
            search_lin_cilp.setVisibility(View.GONE);
        }


        // Shows the remaining count with a space on each side, for example " 2 ".
        renewals_tv_clip.setText(new StringBuilder(" ")
                .append(5 - times)
                .append(" ").toString());

        // The current clipboard text is saved under clipContent and also prefilled into the
        // editable field.
        String szInput = ClipboardHelper.getInstance(context).getClipText();
        SpUtil.getSpUtil().put("clipContent", szInput);
        clip_et.setText(szInput);

        // Search sends the trimmed field text as searchContent to AccostActivity, then clears
        // isClipDialogShow and closes the dialog.
        search_lin_cilp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("searchContent", clip_et1.getText().toString().trim());
                IntentUtil.getIntentUtil().inTentParameter(context, AccostActivity.class,bundle);
                SpUtil.getSpUtil().put("isClipDialogShow", false);
                dialog.dismiss();

            }
        });


        // Pay clears isClipDialogShow and forwards the same searchContent to
        // MemberPaymentActivity.
        pay_mement_lin_clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.getSpUtil().put("isClipDialogShow", false);
                Bundle bundle = new Bundle();
                bundle.putString("searchContent", clip_et1.getText().toString().trim());
                IntentUtil.getIntentUtil().inTentParameter(context, MemberPaymentActivity.class, bundle);
                dialog.dismiss();
            }
        });

        // The close image clears both isClipDialogShow and isShowDialog, while the other two exits
        // clear only isClipDialogShow.
        dialog.findViewById(R.id.close_dialog_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SpUtil.getSpUtil().put("isClipDialogShow", false);
                SpUtil.getSpUtil().put("isShowDialog", false);
            }
        });


    }

}
