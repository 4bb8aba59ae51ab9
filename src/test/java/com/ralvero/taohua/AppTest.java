package com.ralvero.taohua;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.util.AppManager;
import com.ralvero.taohua.util.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in once and drives the app as its user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            System.setProperty("taohua.api.url", backend.start());
        }
    }

    @Before
    public void setUpHost() {
        // A class with other settings runs in its own sandbox with its own backend and base URL.
        System.setProperty("taohua.api.url", backend.url());
        // Robolectric's ActivityManager has no running task; BaseActivity reads the top one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), MainActivity.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        AppManager.getAppManager().finishAllActivity();
        // Android hands each new connectivity receiver the last (sticky) connectivity broadcast.
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's own network answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app started, launched the way Android would. */
    protected static Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return launch(intent);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    protected static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the action while the backend lacks the named list, and waits for the app to toast the failed answer. */
    protected static void failing(String list, Runnable action) {
        JsonElement saved = backend.data.remove(list);
        try {
            int toasts = ShadowToast.shownToastCount();
            action.run();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            backend.data.add(list, saved);
        }
    }

    /** The state a finished start leaves: agreement accepted, gender picked. */
    protected static void pastFirstRun(int gender) {
        SpUtil.getSpUtil().put("isFirstLogin", false);
        SpUtil.getSpUtil().put("isFirstOpenApp", false);
        SpUtil.getSpUtil().put("gender", gender);
    }

    /** Logs in through LoginActivity, the WeChat stand-in and WXEntryActivity, as a user does. */
    protected static BackendServer.User login() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.wechar_login_lin);
        next();
        waitFor(() -> SpUtil.getSpUtil().getBoolean("logonWeChar", false));
        String token = SpUtil.getSpUtil().getString("token", "");
        return backend.users.get(token);
    }

    /**
     * Buys a membership through MemberPaymentActivity with Alipay, whose stand-in this test code alone sets to
     * answer paid. The screens the app had started before stay next.
     */
    protected static void becomeMember() {
        List<Intent> pending = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            pending.add(intent);
        }
        PayTask.resultStatus = "9000";
        try {
            MemberPaymentActivity pay = launch(MemberPaymentActivity.class);
            RecyclerView goods = pay.findViewById(R.id.commodity_recyclerview);
            waitFor(() -> goods.getChildCount() > 0);
            click(pay, R.id.alipay_lin);
            click(pay, R.id.member_payment_activate_now_img);
            waitFor(pay::isFinishing);
            shadowOf(app()).clearNextStartedActivities();
            for (Intent intent : pending) {
                pay.startActivity(intent);
            }
        } finally {
            PayTask.resultStatus = "6001";
        }
    }
}
