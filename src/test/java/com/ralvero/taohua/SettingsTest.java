/*
 * Robolectric tests for the Mine and settings screens: customer service, the invite share, cache
 * size and clearing, the version label, the agreement pages, the about-page event, the no-network
 * overlay, and the value store in class a. The third-party entry points record what they were
 * given in static fields, which the tests read and the @After method clears. settings() leads a
 * logged-in user through Mine to the settings screen that several tests use.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alipay.apmobilesecuritysdk.f.a;
import com.bytedance.applog.AppLog;
import com.qiyukf.unicorn.api.Unicorn;
import com.ralvero.taohua.mine.AboutOursActivity;
import com.ralvero.taohua.util.ErrorView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import security.crypto.CryptoUtils;

/** Customer service, invite, settings pages, no-network overlay, value store. */
public class SettingsTest extends AppTest {

    @After
    public void resetStandIns() {
        // These static fields outlive a test in the same JVM, so clearing them keeps one test's
        // recorded calls out of the next; the system property set by the value-store test is
        // dropped as well.
        Unicorn.userInfo = null;
        Unicorn.openedTitle = null;
        Unicorn.openedSource = null;
        WXApiImpl.sentRequests.clear();
        AppLog.events.clear();
        System.clearProperty("store.config");
    }

    /** Logged in, Mine, Settings. */
    private static Activity settings() {
        pastFirstRun(1);
        login();
        // Clears screens started during login, so next() returns the settings screen.
        shadowOf(app()).clearNextStartedActivities();
        click(LoginTest.mine(), R.id.mine_setting_lin);
        return next();
    }

    private static String page(Activity agreement) {
        return shadowOf((WebView) agreement.findViewById(R.id.user_webview)).getLastLoadedUrl();
    }

    @Test
    public void onlineServiceHandsTheUserToQiyuAndOpensTheChat() {
        pastFirstRun(1);
        BackendServer.User user = login();
        click(LoginTest.mine(), R.id.online_service_lin);
        // The service gets the user id as a string, and a data string that holds the app-name
        // display with the id twice.
        assertEquals(String.valueOf(user.userId), Unicorn.userInfo.userId);
        assertTrue(Unicorn.userInfo.data.contains("桃花宝典-微信用户" + user.userId + "-" + user.userId));
        assertEquals("专属人工客服", Unicorn.openedTitle);
    }

    @Test
    public void invitationSharesTheWebPageToWeChat() {
        pastFirstRun(1);
        click(LoginTest.mine(), R.id.polite_invitation_lin);
        // Only the last request sent is checked.
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImpl.sentRequests.get(WXApiImpl.sentRequests.size() - 1);
        assertEquals("http://share.example/h5/invite/index1.html", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("桃花宝典", req.message.title);
        assertEquals("恋爱话术技巧，帮你提升恋爱能力", req.message.description);
        assertTrue(req.message.thumbData.length > 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void settingsShowAndClearTheCacheAndShowTheVersion() throws Exception {
        File junk = new File(app().getCacheDir(), "junk/old.bin");
        junk.getParentFile().mkdirs();
        // A 300 KB file makes the cache label read in KB.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        Activity settings = settings();
        assertTrue(text(settings, R.id.cache_tv).endsWith("KB"));
        assertEquals("版本1.0.2", text(settings, R.id.version_number_tv));
        click(settings, R.id.cache_lin);
        // Clearing removes the whole junk folder, not just the file, and the label then reads
        // "0k".
        assertFalse(junk.getParentFile().exists());
        assertEquals("0k", text(settings, R.id.cache_tv));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementPagesOpenFromTheFirstRunDialogAndSettings() {
        launch(GuidePageActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.first_login_content_tv);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first-run dialog text holds exactly two links: the first opens agreement page 100
        // and the second page 101, and the settings rows open the same two pages.
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertEquals("https://www.docs-host.example/docs/taohua_100.html", page(next()));
        links[1].onClick(content);
        assertEquals("https://www.docs-host.example/docs/taohua_101.html", page(next()));

        Activity settings = settings();
        click(settings, R.id.user_agreement_lin);
        assertEquals("https://www.docs-host.example/docs/taohua_100.html", page(next()));
        click(settings, R.id.privacy_policy_lin);
        assertEquals("https://www.docs-host.example/docs/taohua_101.html", page(next()));
    }

    @Test
    public void aboutAppNameTapSendsTheAppLogEvent() {
        Activity settings = settings();
        click(settings, R.id.about_our_lin);
        Activity about = next();
        assertTrue(about instanceof AboutOursActivity);
        click(about, R.id.app_name);
        // Exactly one event is logged: "finish_payment" with goods_type set and an amount of 0.
        assertEquals(1, AppLog.events.size());
        assertEquals("finish_payment", AppLog.events.get(0).first);
        assertEquals("联调", AppLog.events.get(0).second.optString("goods_type"));
        assertEquals(0.0, AppLog.events.get(0).second.optDouble("amount"), 0);
    }

    @Test
    public void overlayFollowsConnectivity() {
        // Android keeps the last connectivity broadcast sticky and hands it to each new receiver.
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        pastFirstRun(1);
        Activity main = launch(MainActivity.class);
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The overlay is the last child added to the decor view, so it sits on top of the screen.
        View overlay = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(overlay instanceof ErrorView);
        assertEquals(View.GONE, overlay.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network info so it can be restored below.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void valueStoreKeepsValuesEncrypted() throws Exception {
        a.a(app(), "store", "k", "secret");
        String stored = app().getSharedPreferences("store", 0).getString("k", "");
        // The stored form is non-empty and does not contain the plain value.
        assertFalse(stored.isEmpty() || stored.contains("secret"));
        assertEquals("secret", a.a(app(), "store", "k"));
        // A missing key, a blank store name and an empty key all read back as null.
        assertNull(a.a(app(), "store", "other"));
        assertNull(a.a(app(), " ", "k"));
        assertNull(a.a(app(), "store", ""));
        a.a(app(), "store", " ", "x");
        // A write with a blank key leaves the store holding only its one earlier entry.
        assertEquals(1, app().getSharedPreferences("store", 0).getAll().size());

        // Config: read from the system property of that name; a write stores the new value and keeps the rest.
        System.setProperty("store.config", "{\"k\":\"" + CryptoUtils.encrypt(CryptoUtils.getKey(), "conf") + "\"}");
        assertEquals("conf", a.a("store.config", "k"));
        assertNull(a.a("store.config", "missing"));
        a.a("store.config", "other", "kept");
        a.a("store.config", "k", "new");
        assertEquals("new", a.a("store.config", "k"));
        assertEquals("kept", a.a("store.config", "other"));
    }
}
