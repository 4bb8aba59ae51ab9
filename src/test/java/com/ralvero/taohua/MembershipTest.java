/*
 * Robolectric tests cover the member payment page: its three goods, the ticker, WeChat and Alipay
 * payment, and the dialog shown when leaving. open() goes from the Mine tab's member image to the
 * page and waits for the goods rows. The fake PayTask keeps a static result status and last order
 * string; they are reset after each test to the default status, which answers unpaid as
 * alipayAnswersUnpaid relies on. A test that wants a paid answer sets "9000" before paying.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.util.SpUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Buy a membership. */
public class MembershipTest extends AppTest {

    @After
    public void unpaid() {
        PayTask.resultStatus = "6001";
        PayTask.lastOrderInfo = null;
    }

    /** Logs in and opens the payment page from the Mine tab's member image. */
    private static MemberPaymentActivity open() {
        MainActivity main = ContentTest.mainScreen();
        click(main, R.id.home_mine_radiobutton);
        click(main, R.id.open_member_img);
        MemberPaymentActivity pay = (MemberPaymentActivity) next();
        RecyclerView goods = pay.findViewById(R.id.commodity_recyclerview);
        // The three goods rows must be laid out before picked() reads child views by index.
        waitFor(() -> goods.getChildCount() == 3);
        return pay;
    }

    private static boolean picked(MemberPaymentActivity pay, int i) {
        RecyclerView goods = pay.findViewById(R.id.commodity_recyclerview);
        // A picked product is marked by its offer image being visible.
        return goods.getChildAt(i).findViewById(R.id.limited_time_special_offer_img).getVisibility() == View.VISIBLE;
    }

    @Test
    public void goodsTickerAndWeChatPay() {
        pastFirstRun(1);
        BackendServer.User user = login();
        MemberPaymentActivity pay = open();
        RecyclerView goods = pay.findViewById(R.id.commodity_recyclerview);
        assertEquals("年度会员", ((TextView) goods.getChildAt(1).findViewById(R.id.commodity_name)).getText().toString());
        // The second product is picked by default; tapping row 0 moves the mark.
        assertTrue(picked(pay, 1));
        goods.getChildAt(0).performClick();
        idle();
        assertTrue(picked(pay, 0));
        assertFalse(picked(pay, 1));
        ViewFlipper ticker = pay.findViewById(R.id.viewFlipper);
        waitFor(() -> ticker.getChildCount() == 4);

        int sent = WXApiImpl.sentRequests.size();
        click(pay, R.id.member_payment_activate_now_img);
        waitFor(() -> WXApiImpl.sentRequests.size() > sent);
        // Index sent is the first request sent by this payment, skipping any recorded earlier.
        PayReq req = (PayReq) WXApiImpl.sentRequests.get(sent);
        // Picking row 0 orders good 1; the prepay id is "wx" followed by the order's trade number.
        assertEquals(1, user.orders.get(0).get("goodId").getAsInt());
        assertTrue(req.prepayId.startsWith("wx" + user.orders.get(0).get("tradeNo").getAsString()));
        assertEquals("Sign=WXPay", req.packageValue);
        // The timestamp is ten digits of epoch seconds.
        assertTrue(req.timeStamp.matches("\\d{10}"));
        // Sending the WeChat request alone does not grant membership.
        assertEquals(0, SpUtil.getSpUtil().getInt("vipGrade", -1));
    }

    @Test
    public void alipayAnswersUnpaid() {
        pastFirstRun(1);
        BackendServer.User user = login();
        MemberPaymentActivity pay = open();
        shadowOf(app()).clearNextStartedActivities();
        click(pay, R.id.alipay_lin);
        click(pay, R.id.member_payment_activate_now_img);
        waitFor(() -> PayTask.lastOrderInfo != null);
        assertTrue(PayTask.lastOrderInfo.contains(user.orders.get(0).get("tradeNo").getAsString()));
        // With the default pick, Alipay orders good 2, and the order string carries the trade
        // number.
        assertEquals(2, user.orders.get(0).get("goodId").getAsInt());
        assertEquals(0, SpUtil.getSpUtil().getInt("vipGrade", -1));
        // An unpaid answer starts no screen and keeps the page open.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidAlipayMakesAMemberAndOpensTheGates() {
        PayTask.resultStatus = "9000";
        pastFirstRun(1);
        login();
        MemberPaymentActivity pay = open();
        click(pay, R.id.alipay_lin);
        click(pay, R.id.member_payment_activate_now_img);
        waitFor(() -> SpUtil.getSpUtil().getInt("vipGrade", 0) == 1);
        // After a paid answer the grade becomes 1, the page closes, and MainActivity opens.
        waitFor(pay::isFinishing);
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // Its pages come with an answer that must not land in the next test's setup.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter() != null);
        // A member sees a category's scripts without the member tips.
        Activity accost = launch(new Intent(app(), AccostActivity.class).putExtra("searchContent", "开场白"));
        // The member tips on a category's scripts are hidden once the grade is 1.
        assertEquals(View.GONE, accost.findViewById(R.id.member_tips).getVisibility());
    }

    @Test
    public void backAsksToStayWithACountdown() throws InterruptedException {
        pastFirstRun(1);
        login();
        MemberPaymentActivity pay = open();
        // This image acts as back and shows the stay dialog with a countdown.
        click(pay, R.id.tips_title_img);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView hours = dialog.findViewById(R.id.hour_tv);
        // The hour field shows two digits once the countdown has run.
        waitFor(() -> hours.getText().length() == 2);
        // Unlocking now closes the dialog and keeps the page; cancelling leaves the page.
        dialog.findViewById(R.id.payment_dialog_unlock_now_tv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(pay.isFinishing());

        click(pay, R.id.tips_title_img);
        TextView seconds = ShadowDialog.getLatestDialog().findViewById(R.id.seconds_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.payment_dialog_tips_cancel).performClick();
        assertTrue(pay.isFinishing());
        // The countdown stops with its dialog.
        idle();
        seconds.setText("--");
        // Overwriting the seconds field and then letting real time and the looper run would show a
        // new value if the countdown were still ticking.
        Thread.sleep(50);
        idle();
        assertEquals("--", seconds.getText().toString());
    }
}
