/*
 * Robolectric tests for search: chat search opened from the home screen, the free-search limit
 * versus members, the search offer raised by copied text on the main screen, and course search
 * from the course tab. search() types a term, taps search, and returns the results screen, or null
 * when a dialog appeared instead. The server counts each search in user.searches, and the
 * remaining count shown is checked against it. Free users appear to get five searches: 1 used
 * shows 4 left, and 2 used shows 3.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvero.taohua.course.CouresSearchActivity;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashSet;

import backend.BackendServer;

/** Chat search, search from copied text, course search. */
public class SearchTest extends AppTest {

    /** Like next(), but keeps the controller so the test can stop the screen or give it focus. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        // Takes the next started intent, checks that it targets cls, and builds that screen from
        // it.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c;
    }

    private static Activity search(Activity searchScreen, String term) {
        ((EditText) searchScreen.findViewById(R.id.search_input_et)).setText(term);
        // The dialog count taken before the tap tells a dialog raised by this search apart from
        // older ones.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(searchScreen, R.id.search_btn_tv);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null || ShadowDialog.getShownDialogs().size() > dialogs);
        // peekNextStartedActivity does not consume the intent, so next() can still open it; null
        // means a dialog came up instead.
        return shadowOf(app()).peekNextStartedActivity() == null ? null : next();
    }

    private static int items(Activity a, int recycler) {
        RecyclerView r = a.findViewById(recycler);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** Scrolls the list from its top to its last row, as a user's fling does, and waits until it holds the given count. */
    private static void scrollToEnd(Activity a, int recycler, int count) {
        ContentTest.scrollToEnd(a.findViewById(recycler));
        waitFor(() -> items(a, recycler) == count);
        // Once the count is reached, waits another 500 ms of wall-clock time, so a late extra page
        // has time to show up; a second call with the same count then shows the end adds nothing.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void chatSearchFromHomeKeepsHistoryAndCountsSearches() {
        pastFirstRun(1);
        BackendServer.User user = login();
        click(ContentTest.mainScreen(), R.id.home_search_lin);
        ActivityController<SearchActivity> c = open(SearchActivity.class);
        SearchActivity screen = c.get();
        ViewGroup hot = screen.findViewById(R.id.hot_search_flowlayout);
        // Six hot terms load; the "changed" button replaces them with a set whose first term
        // differs.
        waitFor(() -> hot.getChildCount() == 6);
        String first = ((TextView) hot.getChildAt(0)).getText().toString();
        click(screen, R.id.changed_tv);
        waitFor(() -> hot.getChildCount() == 6);
        assertNotEquals(first, ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(2).performClick();
        assertEquals(((TextView) hot.getChildAt(2)).getText().toString(), text(screen, R.id.search_input_et));

        ((EditText) screen.findViewById(R.id.search_input_et)).setText("  ");
        click(screen, R.id.search_btn_tv);
        assertNull(shadowOf(app()).peekNextStartedActivity());

        Activity results = search(screen, "开场白");
        waitFor(() -> items(results, R.id.accost_recyclerview) > 0);
        assertEquals("开场白", text(results, R.id.search_text));
        assertEquals("剩余4次搜索", text(results, R.id.search_num_tv));
        // The server counts this as the user's first search, which matches the 4 remaining shown:
        // one used of five.
        assertEquals(1, user.searches);

        // History is saved when the screen leaves, shown next time, and cleared by its button.
        c.pause().stop();
        // The results screen can open search again; the new screen reads the history saved when
        // the first one stopped.
        click(results, R.id.home_search_lin_char_script);
        SearchActivity again = open(SearchActivity.class).get();
        ViewGroup history = again.findViewById(R.id.search_history_flowlayout);
        assertEquals(1, history.getChildCount());
        assertEquals("开场白", ((TextView) history.getChildAt(0)).getText().toString());
        click(again, R.id.clear_history_tv);
        assertEquals(0, history.getChildCount());
        // Clearing also empties the "historyMap" entry in SpUtil, not only the on-screen chips.
        assertTrue(SpUtil.getSpUtil().getHashMapData("historyMap", Integer.class).isEmpty());
    }

    @Test
    public void fiveSearchesStopAFreeUserWhileAMemberPagesThroughResults() {
        pastFirstRun(1);
        // Five searches already used, the limit.
        login().searches = 5;
        // Clears earlier started screens, or search() would take one of them for the results
        // screen.
        shadowOf(app()).clearNextStartedActivities();
        Intent intent = new Intent(app(), SearchActivity.class).putExtra("jsSearch", 0);
        // At the limit, search opens the membership offer instead of results.
        assertNull(search(launch(intent), "晚安"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buy_payment_img_lin).performClick();
        assertEquals(MemberPaymentActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        becomeMember();
        Activity results = search(launch(intent), "开场白");
        assertEquals(AccostActivity.class, results.getClass());
        waitFor(() -> items(results, R.id.accost_recyclerview) == 6);
        // A member pages through all results; the end of the list keeps them shown.
        scrollToEnd(results, R.id.accost_recyclerview, 8);
        scrollToEnd(results, R.id.accost_recyclerview, 8);
        assertTrue(results.findViewById(R.id.accost_recyclerview).isShown());
    }

    private static Dialog copy(ActivityController<MainActivity> main, String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Losing and then regaining window focus prompts the main screen to look at the clipboard.
        main.windowFocusChanged(false).windowFocusChanged(true);
        idle();
        return ShadowDialog.getShownDialogs().size() > dialogs ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void copiedTextOffersASearchOnceAndTheMembershipPage() {
        pastFirstRun(1);
        SpUtil.getSpUtil().put("firstDialog", false);
        login().searches = 2;
        ActivityController<MainActivity> main = open(MainActivity.class);
        // Waits until the main screen has stored the server's count of 2 searches; the dialog then
        // shows 3 left.
        waitFor(() -> SpUtil.getSpUtil().getInt("searchNum", 0) == 2);

        Dialog dialog = copy(main, "开场白");
        assertEquals("开场白", ((EditText) dialog.findViewById(R.id.clip_et)).getText().toString());
        assertEquals(" 3 ", ((TextView) dialog.findViewById(R.id.renewals_tv_clip)).getText().toString());
        dialog.findViewById(R.id.close_dialog_img).performClick();
        assertFalse(dialog.isShowing());
        // Copying the same text again raises no second dialog.
        assertNull(copy(main, "开场白"));

        copy(main, "晚安").findViewById(R.id.pay_mement_lin_clip).performClick();
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals(MemberPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The pay button passes the copied text on to the payment screen as "searchContent".
        assertEquals("晚安", pay.getStringExtra("searchContent"));

        copy(main, "约会").findViewById(R.id.search_lin_cilp).performClick();
        Activity results = next();
        assertEquals("约会", ((TextView) results.findViewById(R.id.search_text)).getText().toString());
        waitFor(() -> items(results, R.id.accost_recyclerview) > 0);
    }

    @Test
    public void courseSearchFromTheCourseTabListsMatchesAndOpensOne() {
        pastFirstRun(2);
        BackendServer.User user = login();
        user.searches = 1;
        // Marks course 8 as collected, so its row later opens the detail screen with
        // courseIsCollection true.
        user.collections.computeIfAbsent("jc", k -> new LinkedHashSet<>()).add(8);
        MainActivity main = ContentTest.mainScreen();
        click(main, R.id.home_course_radiobutton);
        click(main, R.id.course_search_lin);
        Activity searchScreen = next();
        // The course tab opens the search screen with jsSearch 1; chat search uses 0, as at the
        // launch above.
        assertEquals(1, searchScreen.getIntent().getIntExtra("jsSearch", 0));

        CouresSearchActivity results = (CouresSearchActivity) search(searchScreen, "的");
        // One search already used plus this one makes 2, so 3 remain.
        assertEquals("剩余3次搜索", text(results, R.id.search_num_tv));
        waitFor(() -> items(results, R.id.search_coures_recyclerview) == 6);
        // A page the server fails is asked for again by the next load-more.
        failing("courses", () -> scrollToEnd(results, R.id.search_coures_recyclerview, 6));
        // The next load-more asks for the failed page again and reaches 9; a further scroll stays
        // at 9.
        scrollToEnd(results, R.id.search_coures_recyclerview, 9);
        scrollToEnd(results, R.id.search_coures_recyclerview, 9);
        RecyclerView grid = results.findViewById(R.id.search_coures_recyclerview);
        assertTrue(grid.isShown());
        // Position 6 is the first row of page 2, course 8.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("couresId", 0));
        assertEquals(Boolean.TRUE, detail.getExtras().get("courseIsCollection"));
        assertEquals(2, user.searches);

        CouresSearchActivity none = (CouresSearchActivity) search(searchScreen, "不存在的词");
        // With no matches, the status view hides its first child and shows its second.
        waitFor(() -> none.mStatusView.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.mStatusView.getChildAt(1).getVisibility());
    }
}
