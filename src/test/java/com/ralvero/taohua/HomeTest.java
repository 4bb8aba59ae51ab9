/*
 * Robolectric tests drive the home tab, the chat-script tab, a category's script list and the
 * love-talk pager, and check each screen against the fake backend's JSON in backend.data. main()
 * sets up a logged-in free user or member and waits for the home tiles. row() forces a layout pass
 * so a RecyclerView row exists before the test reads it. tap() clicks, drains the main looper and
 * returns the next started intent, so each tap passed to it must start an activity or the test
 * fails. Most expected values are read from backend.data, so catalogue changes move the
 * expectations with them. The tile and entry ids and names are fixed in the tests.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.util.SpUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home dashboard, chat-script categories, a category's scripts, random love talk. */
public class HomeTest extends AppTest {

    /** A logged-in user of the given grade on the main screen. */
    private static MainActivity main(int vipGrade) {
        // The argument is passed through unchanged; chat tests and the gender test rely on the
        // state it leaves.
        pastFirstRun(1);
        // With this flag false the first-run guide stays away.
        // firstRunGuideShowsOnceAndItsButtonRemovesIt shows this is the same flag the guide's
        // button clears.
        SpUtil.getSpUtil().put("firstDialog", false);
        login();
        // Only grade 1 buys membership; any other value leaves a free user, which the free-user
        // limits below depend on.
        if (vipGrade == 1) {
            becomeMember();
        }
        // The screen opened after login is expected to be MainActivity; the cast throws if it is
        // not.
        MainActivity main = (MainActivity) next();
        // The tile grid holds 8 entries once loaded. Tests index tiles 0 to 7, so they must not
        // run before this.
        waitFor(() -> count(main, R.id.home_conten_recyclerview_list) == 8);
        return main;
    }

    private static int count(Object in, int id) {
        RecyclerView list = find(in, id);
        // Returns 0 both when the view is absent and when it has no adapter yet. That lets waitFor
        // conditions poll before the list exists without throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Object in, int id) {
        // Activity and View each declare findViewById without a shared type, hence the branch.
        // Anything that is not an Activity is cast to View and throws ClassCastException
        // otherwise.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    /** Row pos of a list, laid out. */
    private static View row(Object in, int id, int pos) {
        RecyclerView list = find(in, id);
        // scrollToPosition only requests a layout. Measuring and laying out at the list's current
        // bounds binds the row synchronously, so findViewHolderForAdapterPosition finds it.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Throws NullPointerException if the row is still unbound, for example when pos is past
        // the adapter's end.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The intent the app started when a view was tapped. */
    private static Intent tap(View view) {
        view.performClick();
        // A click may post its work to the main looper, so the looper is drained before reading
        // what was started.
        idle();
        // getNextStartedActivity consumes the intent, so each started screen is seen once and
        // stale intents can hide a missing one.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertTrue("nothing opened", intent != null);
        return intent;
    }

    private static Intent tap(Object in, int id, int pos) {
        return tap(row(in, id, pos));
    }

    private static String target(Intent intent) {
        // The greedy pattern strips everything up to the last dot. For example,
        // "com.ralvero.taohua.home.AccostActivity" becomes "AccostActivity", so checks don't
        // depend on an activity's package.
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    private static JsonObject item(String list) {
        // Index 1 is the list's second entry, matching the second row that the tests tap.
        return backend.data.getAsJsonArray(list).get(1).getAsJsonObject();
    }

    private static String url(JsonObject item, String key) {
        // Backend items store URLs with a {base} marker. For example, "{base}x" becomes
        // backend.url() + "x", as the app shows them.
        return item.get(key).getAsString().replace("{base}", backend.url());
    }

    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        // The first fragment of the class wins. The page must already have been created, or an
        // AssertionError naming the class is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    private static Dialog purchaseDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The payment-image row tells the purchase dialog apart from any other dialog that may be
        // showing.
        assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.buy_payment_img_lin) != null);
        return dialog;
    }

    @Test
    public void homeShowsCountTilesAndPreviewsThatOpenTheirScreens() {
        MainActivity main = main(0);
        // The four previews load separately from the tiles, so each is awaited before rows are
        // tapped.
        waitFor(() -> count(main, R.id.selected_tutorials_recyclerview) > 0 && count(main, R.id.recommended_cases_recyclerview) > 0
                && count(main, R.id.recommended_acatar_recyclerview) > 0 && count(main, R.id.popular_expression_pack_text_list) > 0);
        int lines = 0;
        // Sums the lines of every chat group. For example, groups of 3 and 4 lines give " 7 ",
        // with the spaces the label shows.
        for (JsonElement group : backend.data.getAsJsonArray("chats")) lines += group.getAsJsonObject().getAsJsonArray("chats").size();
        assertEquals(" " + lines + " ", ((TextView) main.findViewById(R.id.renewals_tv)).getText().toString());
        // Tiles 4 to 7 all open AccostActivity with a category id and name. The first four pass
        // neither, so the defaults 0 and null are expected.
        String[] tiles = {"MoreActualCombatActivity", "EmoticonActivity", "UnfashionableActivity", "CoupleAvatarActivity",
                "AccostActivity", "AccostActivity", "AccostActivity", "AccostActivity"};
        int[] ids = {0, 0, 0, 0, 63, 61, 60, 62};
        String[] names = {null, null, null, null, "要照片", "哄女生", "话题升级", "聊天开场白"};
        for (int i = 0; i < 8; i++) {
            Intent intent = tap(main, R.id.home_conten_recyclerview_list, i);
            assertEquals(tiles[i], target(intent));
            assertEquals(ids[i], intent.getIntExtra("itemId", 0));
            assertEquals(names[i], intent.getStringExtra("itemName"));
        }
        int[] links = {R.id.home_search_lin, R.id.home_recommended_cases_lin, R.id.popular_expression_pack_lin, R.id.recommended_avatar_lin};
        String[] screens = {"SearchActivity", "MoreActualCombatActivity", "EmoticonActivity", "CoupleAvatarActivity"};
        // Section headers start a screen each; the tutorials header switches the pager instead and
        // is checked at the end.
        for (int i = 0; i < 4; i++) assertEquals(screens[i], target(tap(main.findViewById(links[i]))));
        assertEquals(3, count(main, R.id.recommended_cases_recyclerview));
        assertEquals(6, count(main, R.id.recommended_acatar_recyclerview));
        assertEquals(4, count(main, R.id.popular_expression_pack_recyclerview));
        assertEquals(3, count(main, R.id.popular_expression_pack_text_list));
        assertEquals(4, count(main, R.id.selected_tutorials_recyclerview));

        // The second row of each preview; the catalogue's first items suit every gender and the home's emojis.
        JsonObject item = item("cases");
        Intent intent = tap(main, R.id.recommended_cases_recyclerview, 1);
        assertEquals("ActualCombatActivity", target(intent));
        assertEquals(item.get("id").getAsInt(), intent.getIntExtra("recommendedId", 0));
        assertEquals(item.get("content").getAsString(), intent.getStringExtra("recommendedContent"));
        assertEquals(item.get("cname").getAsString(), intent.getStringExtra("recommendIdName"));
        item = item("courses");
        intent = tap(main, R.id.selected_tutorials_recyclerview, 1);
        assertEquals("CourseDetailsActivity", target(intent));
        assertEquals(item.get("id").getAsInt(), intent.getIntExtra("couresId", 0));
        assertEquals(item.get("content").getAsString(), intent.getStringExtra("couresContent"));
        assertEquals(item.get("cname").getAsString(), intent.getStringExtra("courseName"));
        item = item("pairs");
        intent = tap(main, R.id.recommended_acatar_recyclerview, 1);
        assertEquals("CoupleAvartarDetailActivity", target(intent));
        assertEquals(item.get("id").getAsInt(), intent.getIntExtra("id", 0));
        assertEquals(url(item, "avatar1"), intent.getStringExtra("avatar1"));
        assertEquals(url(item, "avatar2"), intent.getStringExtra("avatar2"));
        item = item("packs");
        intent = tap(main, R.id.popular_expression_pack_text_list, 1);
        assertEquals("EmotionDetailActivity", target(intent));
        // The pack arrives as a serializable bean rather than as separate id and content extras.
        assertEquals(item.get("id").getAsInt(), (int) ((EmojisBean.Data.DataBean) intent.getSerializableExtra("picturesList")).getId());
        intent = tap(main, R.id.popular_expression_pack_recyclerview, 1);
        assertEquals("EmotionDetailEnlargeActivity", target(intent));
        // The enlarge preview lists the first pack's pictures, so row 1 is that pack's second
        // picture.
        String picture = backend.data.getAsJsonArray("packs").get(0).getAsJsonObject().getAsJsonArray("pictures").get(1).getAsString();
        assertEquals(picture.replace("{base}", backend.url()), intent.getStringExtra("pictursContet"));
        // click, not tap, because this header changes the ViewPager page (index 2) and starts no
        // activity.
        click(main, R.id.selected_tutorials_lin);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.home_vp)).getCurrentItem());
    }

    @Test
    public void firstRunGuideShowsOnceAndItsButtonRemovesIt() {
        // Unlike main(), the first-run flag is left alone here, so the guide appears on first
        // launch.
        pastFirstRun(2);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.know_tv) != null);
        click(main, R.id.know_tv);
        assertNull(main.findViewById(R.id.know_tv));
        assertFalse(SpUtil.getSpUtil().getBoolean("firstDialog", true));

        // A second launch reads the cleared flag. idle() after the tiles load gives a late guide
        // the chance to appear before the null check.
        MainActivity again = launch(MainActivity.class);
        waitFor(() -> count(again, R.id.home_conten_recyclerview_list) == 8);
        idle();
        assertNull(again.findViewById(R.id.know_tv));
    }

    @Test
    public void chatTabShowsGroupsWhoseTagsAndFixedEntriesOpenTheirScripts() {
        MainActivity main = main(0);
        // The chat tab's content lives in ChatScriptFragment, found through the fragment manager
        // rather than the activity.
        click(main, R.id.home_char_radiobutton);
        View chat = page(main, ChatScriptFragment.class);
        // Two groups come from the backend; the first group's child tags are read from its nested
        // list.
        waitFor(() -> count(chat, R.id.chat_script_recyclerview) == 2);
        View group = row(chat, R.id.chat_script_recyclerview, 0);
        assertEquals("开场破冰", ((TextView) group.findViewById(R.id.group_item_char_script_tv)).getText().toString());
        assertEquals(3, count(group, R.id.child_item_recyclerview));
        Intent intent = tap(group, R.id.child_item_recyclerview, 1);
        assertEquals("AccostActivity", target(intent));
        assertEquals(12, intent.getIntExtra("itemId", 0));
        assertEquals("幽默开场", intent.getStringExtra("itemName"));

        // These fixed entries carry the same ids as home tiles 4 to 7. The last entry passes no
        // name, unlike home tile 7.
        int[] entries = {R.id.want_photos, R.id.tarot_constellation_pairing_lin, R.id.name_pairing_lin, R.id.chat_rologue_lin};
        int[] ids = {63, 61, 60, 62};
        String[] names = {"要照片", "哄女生", "话题升级", null};
        for (int i = 0; i < 4; i++) {
            intent = tap(chat.findViewById(entries[i]));
            assertEquals("AccostActivity", target(intent));
            assertEquals(ids[i], intent.getIntExtra("itemId", 0));
            assertEquals(names[i], intent.getStringExtra("itemName"));
        }
    }

    /** Drags the list down and lets go, as a user pulls to refresh. */
    private static void pull(Activity a) {
        // Laying the list out first gives the SwipeRefreshLayout a measured child to pull on.
        row(a, R.id.accost_recyclerview, 0);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swiperefresh_accost);
        // The spinner's child index depends on whether the list was added before it, so both
        // orders are handled.
        View spinner = swipe.getChildAt(swipe.getChildAt(0) instanceof RecyclerView ? 1 : 0);
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp. The finger moves in 40px steps from y 10 to 1000, far
        // enough to start a refresh, which the assertion after ACTION_UP confirms.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 40) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(swipe.isRefreshing());
        // Two seconds of looper time let the request and the spinner animation run before the end
        // hook is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric runs the spinner's animation but not the view's end hook that SwipeRefreshLayout listens to.
        ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd");
    }

    /** Scrolls the list to its end and lets it settle, which asks for more. */
    private static void scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.accost_recyclerview);
        row(a, R.id.accost_recyclerview, 0);
        // A smooth scroll needs looper time; idling 3 seconds lets it finish and the list's scroll
        // callbacks fire.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void freeUserReadsThreeGroupsCopiesALineAndIsAskedToPayForMore() {
        MainActivity main = main(0);
        click(main, R.id.home_char_radiobutton);
        // The last fixed entry opens category 62; its intent is launched, because tap only records
        // it.
        Activity accost = launch(tap(page(main, ChatScriptFragment.class).findViewById(R.id.chat_rologue_lin)));
        waitFor(() -> count(accost, R.id.accost_recyclerview) > 0);
        // A page holds 6 groups; later checks on count 6 confirm no extra page was added.
        assertEquals(6, count(accost, R.id.accost_recyclerview));
        JsonObject first = null;
        // The screen lists groups in backend order, so the first group with tid 62 is row 0.
        for (JsonElement g : backend.data.getAsJsonArray("chats")) {
            if (first == null && g.getAsJsonObject().get("tid").getAsInt() == 62) first = g.getAsJsonObject();
        }
        View group = row(accost, R.id.accost_recyclerview, 0);
        assertEquals(first.get("title").getAsString(), ((TextView) group.findViewById(R.id.accost_search_title)).getText().toString());
        JsonObject line = first.getAsJsonArray("chats").get(1).getAsJsonObject();
        View bubble = row(group, R.id.accost_chats_recyclerview, 1);
        // Gender 1 lines use the box bubble and others the girl bubble. Each bubble has its own
        // copy button, chosen the same way.
        boolean mine = line.get("gender").getAsInt() == 1;
        assertEquals(mine ? View.VISIBLE : View.GONE, bubble.findViewById(R.id.box_chats_lin).getVisibility());
        assertEquals(mine ? View.GONE : View.VISIBLE, bubble.findViewById(R.id.girl_chats_lin).getVisibility());
        bubble.findViewById(mine ? R.id.copy_chats : R.id.copy2_chats).performClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(line.get("content").getAsString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // A free user sees rows 0 to 2 without a prompt. Row 3 hides its chats and offers
        // membership.
        assertEquals(View.GONE, row(accost, R.id.accost_recyclerview, 2).findViewById(R.id.open_member_tv_accost).getVisibility());
        View locked = row(accost, R.id.accost_recyclerview, 3);
        assertEquals(View.GONE, locked.findViewById(R.id.chats_lin).getVisibility());
        assertEquals("MemberPaymentActivity", target(tap(locked.findViewById(R.id.open_member_tv_accost))));

        // Reaching the end asks a free user to pay instead of loading more, so the count stays at
        // 6.
        scrollToEnd(accost);
        purchaseDialog().dismiss();
        assertEquals(6, count(accost, R.id.accost_recyclerview));
        String title = first.get("title").getAsString();
        // Renaming in the backend data lets the test see when refreshed content arrives. The
        // finally block restores it because backend is static and shared with other tests.
        first.addProperty("title", "刷新后的标题");
        try {
            pull(accost);
            waitFor(() -> "刷新后的标题".equals(((TextView) row(accost, R.id.accost_recyclerview, 0).findViewById(R.id.accost_search_title)).getText().toString()));
            // A refresh replaces the first page rather than appending to it.
            assertEquals(6, count(accost, R.id.accost_recyclerview));
        } finally {
            first.addProperty("title", title);
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for a member's last group to fit, which load-more waits for
    public void memberReadsEveryGroupAndLoadsTheNextPage() {
        main(1);
        // The intent is built directly, so no tap from the chat tab is needed.
        Intent intent = new Intent(app(), AccostActivity.class).putExtra("itemId", 62);
        Activity accost = launch(intent);
        waitFor(() -> count(accost, R.id.accost_recyclerview) == 6);
        View group = row(accost, R.id.accost_recyclerview, 5);
        assertEquals(View.VISIBLE, group.findViewById(R.id.chats_lin).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.open_member_tv_accost).getVisibility());
        // Each round loads one more page of 2 groups (6 to 8), then pulls back to the first page.
        // Two rounds show that paging still works after a refresh.
        for (int i = 0; i < 2; i++) {
            scrollToEnd(accost);
            waitFor(() -> count(accost, R.id.accost_recyclerview) > 6);
            // Draining the looper lets any further load land, so exactly 8 proves only one page
            // was added.
            idle();
            assertEquals(8, count(accost, R.id.accost_recyclerview));
            pull(accost);
            waitFor(() -> count(accost, R.id.accost_recyclerview) == 6);
        }
        // A member is never shown the purchase dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyCategoryToldSo() {
        main(0);
        // Category 99 has no groups in the backend, so the screen shows its empty toast and an
        // empty list.
        Activity accost = launch(new Intent(app(), AccostActivity.class).putExtra("itemId", 99).putExtra("itemName", "空"));
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(accost, R.id.accost_recyclerview));
    }

    /** Pages love talk forward and waits for a new set; returns its title. */
    private static String next(Activity talk) {
        TextView title = talk.findViewById(R.id.unfashionable_title_tv);
        String last = title.getText().toString();
        click(talk, R.id.next_unfashionable);
        // Waits for a non-empty title that differs from the last one, so consecutive sets must
        // have different titles or the wait never succeeds.
        waitFor(() -> title.length() > 0 && !title.getText().toString().equals(last));
        return title.getText().toString();
    }

    @Test
    public void loveTalkPagesBackAndForthAndStopsAFreeUserAfterFivePages() {
        // Home tile 2 opens the love-talk screen.
        Activity talk = launch(tap(main(0), R.id.home_conten_recyclerview_list, 2));
        TextView title = talk.findViewById(R.id.unfashionable_title_tv);
        waitFor(() -> title.length() > 0);
        // On the first set, going back only shows a toast.
        click(talk, R.id.last_unfashionable);
        assertEquals("当前页面已经是第一页了", ShadowToast.getTextOfLatestToast());
        List<String> pages = new ArrayList<>();
        pages.add(title.getText().toString());
        // Page one plus four more gives the five pages a free user may read.
        for (int i = 1; i < 5; i++) pages.add(next(talk));

        JsonObject set = null;
        // Finds the backend set shown on page five by its title; if titles repeat, the last match
        // wins.
        for (JsonElement e : backend.data.getAsJsonArray("loveTalk")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(pages.get(4))) set = e.getAsJsonObject();
        }
        JsonObject line = set.getAsJsonArray("chats").get(0).getAsJsonObject();
        View bubble = row(talk, R.id.unfashionable_recyclerview, 0);
        int text = line.get("gender").getAsInt() == 1 ? R.id.box_chats_text : R.id.girl_chats_text;
        assertEquals(line.get("content").getAsString(), ((TextView) bubble.findViewById(text)).getText().toString());

        // Back and forward over pages already loaded change the title at once, with no wait.
        click(talk, R.id.last_unfashionable);
        assertEquals(pages.get(3), title.getText().toString());
        click(talk, R.id.next_unfashionable);
        assertEquals(pages.get(4), title.getText().toString());
        // A sixth page for a free user opens the purchase dialog and leaves page five showing.
        click(talk, R.id.next_unfashionable);
        purchaseDialog();
        assertEquals(pages.get(4), title.getText().toString());
    }

    @Test
    public void loveTalkThatFailedToLoadLoadsOnNext() {
        MainActivity main = main(0);
        Activity[] talk = new Activity[1];
        // The screen is opened inside failing for the love-talk data, so its first load yields no
        // set.
        failing("loveTalk", () -> talk[0] = launch(tap(main, R.id.home_conten_recyclerview_list, 2)));
        TextView title = talk[0].findViewById(R.id.unfashionable_title_tv);
        // The next button then loads a set, which becomes page one, as the toast on going back
        // shows.
        click(talk[0], R.id.next_unfashionable);
        waitFor(() -> title.length() > 0);
        click(talk[0], R.id.last_unfashionable);
        assertEquals("当前页面已经是第一页了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberPagesLoveTalkPastFive() {
        Activity talk = launch(tap(main(1), R.id.home_conten_recyclerview_list, 2));
        waitFor(() -> ((TextView) talk.findViewById(R.id.unfashionable_title_tv)).length() > 0);
        // Six more pages take a member to page seven, past the free limit of five, without any
        // dialog.
        for (int i = 1; i < 7; i++) next(talk);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
