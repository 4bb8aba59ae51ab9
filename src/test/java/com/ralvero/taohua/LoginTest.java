/*
 * Robolectric tests cover WeChat login, the saved account shown on the Mine tab, the gender mode,
 * sign-out from settings and account cancellation. They check the keys SpUtil saves and the fake
 * backend's user table. main() waits for the pager's adapter before returning, and mine() switches
 * to the Mine tab after that. signOut() cancels once, confirms, then checks that login keys are
 * removed and MainActivity is started. WeChat's static list of registered app ids is cleared after
 * each test so registrations don't leak between tests.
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

import androidx.viewpager.widget.ViewPager;

import com.ralvero.taohua.home.UnfashionableActivity;
import com.ralvero.taohua.mine.AccountManagementActivity;
import com.ralvero.taohua.mine.SettingActivity;
import com.ralvero.taohua.util.SpUtil;
import com.tencent.mm.opensdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** WeChat login, account state, gender mode, log out, cancel account. */
public class LoginTest extends AppTest {

    @After
    public void resetWeChat() {
        // The list is static on WXApiImpl, so without clearing it would carry registrations into
        // the next test.
        WXApiImpl.registeredAppIds.clear();
    }

    /** MainActivity with its pages built, which come with the product-info answer. */
    static MainActivity main() {
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter() != null);
        return main;
    }

    /** MainActivity with its pages built, on the Mine tab. */
    static MainActivity mine() {
        MainActivity main = main();
        click(main, R.id.home_mine_radiobutton);
        return main;
    }

    @Test
    public void gatedTapLogsInAndOpensTheScreenAskedFor() {
        pastFirstRun(1);
        MainActivity main = main();
        // Search is gated: a logged-out tap opens LoginActivity, which carries the asked-for class
        // in "className".
        click(main, R.id.home_search_lin);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertEquals(SearchActivity.class.getName(), login.getIntent().getStringExtra("className"));
        click(login, R.id.wechar_login_lin);
        assertTrue(login.isFinishing());

        // The next started intent is WeChat's answer to the app; launching it plays back the login
        // callback.
        Intent answer = shadowOf(app()).getNextStartedActivity();
        Activity entry = launch(answer);
        waitFor(() -> SpUtil.getSpUtil().getBoolean("logonWeChar", false));
        // The login flow closes, the screen the user tapped from stays under the one asked for.
        assertTrue(entry.isFinishing());
        assertFalse(main.isFinishing());
        // The saved token keys the backend's user record, so the saved fields can be checked
        // against it.
        BackendServer.User user = backend.users.get(SpUtil.getSpUtil().getString("token", ""));
        assertEquals(user.userId, SpUtil.getSpUtil().getInt("userId", 0));
        // Name and icon are derived from userId. For example, user 7 gets the fixed prefix plus
        // "7" and the icon backend.url() + "img/u7.png".
        assertEquals("微信用户" + user.userId, SpUtil.getSpUtil().getString("userName", ""));
        assertEquals(backend.url() + "img/u" + user.userId + ".png", SpUtil.getSpUtil().getString("userIcon", ""));
        assertEquals(0, SpUtil.getSpUtil().getInt("vipGrade", -1));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Intent target = shadowOf(app()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), target.getComponent().getClassName());
        // After login the asked-for SearchActivity starts with jsSearch 0.
        assertEquals(0, target.getIntExtra("jsSearch", -1));

        // WeChat's answer again: the spent code is refused and the server's message shown.
        int users = backend.users.size();
        // Replays the same answer; the backend must create no user and the saved token must stay.
        launch(answer);
        waitFor(() -> "code已使用，请重新授权".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(users, backend.users.size());
        assertEquals(user.token, SpUtil.getSpUtil().getString("token", ""));
    }

    @Test
    public void loginWithoutTargetOpensMainAndWeChatRefreshRegistersTheApp() {
        login();
        // With no target class, login ends on MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        WXApiImpl.registeredAppIds.clear();
        // The refresh broadcast is expected to register the app id again, once.
        app().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        idle();
        assertEquals(Arrays.asList("YOUR_WX_APP_ID"), WXApiImpl.registeredAppIds);
    }

    @Test
    public void mineShowsTheSavedAccount() {
        // Before any login, the Mine tab shows the saved defaults, the tips row and the not-member
        // icon.
        pastFirstRun(2);
        MainActivity main = mine();
        assertEquals("这里是用户名", text(main, R.id.user_name_tv));
        assertEquals("女生", text(main, R.id.gender_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tips_lin).getVisibility());
        assertEquals(R.mipmap.member_not_opened, icon(main, R.id.vipGrade_icon));

        // After logging in and becoming a member, a fresh main screen picks up the new name and
        // the member icon.
        BackendServer.User user = login();
        becomeMember();
        main = mine();
        assertEquals("微信用户" + user.userId, text(main, R.id.user_name_tv));
        assertEquals(R.mipmap.vip_grade_true, icon(main, R.id.vipGrade_icon));
    }

    @Test
    public void genderModeIsSavedAndUsedByLaterRequests() {
        pastFirstRun(1);
        MainActivity main = mine();
        // The first-run state here leaves gender 1, shown as the male label.
        assertEquals("男生", text(main, R.id.gender_tv));
        click(main, R.id.current_mode_lin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mine_page_sex_girl_rg).performClick();
        // Closing the dialog discards the pick, so gender stays 1; only the confirm button saves
        // 2.
        dialog.findViewById(R.id.close_dialog_tv).performClick();
        assertEquals(1, SpUtil.getSpUtil().getInt("gender", 0));

        click(main, R.id.current_mode_lin);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mine_page_sex_girl_rg).performClick();
        dialog.findViewById(R.id.sure_sex_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, SpUtil.getSpUtil().getInt("gender", 0));
        assertEquals("女生", text(main, R.id.gender_tv));

        // Later love-talk requests use the saved gender, so the title must be one of that gender's
        // sets.
        UnfashionableActivity talk = launch(UnfashionableActivity.class);
        waitFor(() -> text(talk, R.id.unfashionable_title_tv).length() > 0);
        assertTrue(Arrays.asList("反撩回去", "撒娇一下", "晚安情话").contains(text(talk, R.id.unfashionable_title_tv)));
    }

    /** Confirms the sign-out dialog of the screen, after one cancel, and checks the local logout. */
    private static void signOut(Activity screen, int row, String question) {
        click(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.sign_out_tv)).getText().toString());
        dialog.findViewById(R.id.cancel_tv_dialog).performClick();
        assertTrue(SpUtil.getSpUtil().getBoolean("logonWeChar", false));

        click(screen, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_dialog).performClick();
        assertFalse(SpUtil.getSpUtil().getBoolean("logonWeChar", true));
        // Reads the "SpUtil" preferences file directly (mode 0, private), so keys must be removed,
        // not just reset to defaults.
        for (String key : new String[]{"userName", "userIcon", "token", "userId", "vipGrade"}) {
            assertFalse(key, app().getSharedPreferences("SpUtil", 0).contains(key));
        }
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSignOutLogsOut() {
        pastFirstRun(1);
        // Settings is gated too: the tap opens login, WeChat's answer is launched, and only then
        // does SettingActivity open.
        click(mine(), R.id.mine_setting_lin);
        click(next(), R.id.wechar_login_lin);
        next();
        waitFor(() -> SpUtil.getSpUtil().getBoolean("logonWeChar", false));
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        // The screen reached through login gets no extras.
        assertNull(settings.getIntent().getExtras());

        signOut(settings, R.id.sign_out_lin, "确定退出登陆吗?");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountCancellationLogsOut() {
        pastFirstRun(1);
        login();
        // Clears MainActivity's start from login so signOut's final check sees only the start
        // caused by cancelling the account.
        shadowOf(app()).clearNextStartedActivities();
        click(mine(), R.id.account_management_lin);
        Activity account = next();
        assertTrue(account instanceof AccountManagementActivity);
        signOut(account, R.id.cancellation_lin, "确定注销账号吗?");
    }
}
