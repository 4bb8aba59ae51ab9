package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.home.ActualCombatActivity;
import com.ralvero.taohua.home.MoreActualCombatActivity;
import com.ralvero.taohua.util.MyScrollView;
import com.ralvero.taohua.util.TitleView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

/** Real-combat cases and courses, each text locked past the first screen for free users. */
public class ContentTest extends AppTest {

    /** The main screen login opens, once its tabs are there. */
    static MainActivity mainScreen() {
        MainActivity main = (MainActivity) next();
        // Waiting for the pager's adapter lets callers click tabs without racing the screen's
        // setup.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter() != null);
        return main;
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickItem(RecyclerView list, int position) {
        waitFor(() -> count(list) > position);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and laid out first.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Scrolls to the last row and lets the list settle, as a user's fling does. */
    static void scrollToEnd(RecyclerView list) {
        // Starting from the top makes the smooth scroll travel the whole list, so its scroll
        // listeners see the end being reached.
        list.scrollToPosition(0);
        idle();
        list.smoothScrollToPosition(count(list) - 1);
        // Three seconds of looper time let the smooth scroll finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A pull: the spinner shows and the screen's refresh listener runs. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        // setRefreshing only shows the spinner and does not call the listener, so the private
        // mListener is read by reflection and called the way a user's pull would call it.
        layout.setRefreshing(true);
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject item(String list, int id) {
        // Finds the entry with that id in the backend's named list; an absent id fails the test.
        for (JsonElement e : backend.data.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new AssertionError(id);
    }

    static String html(Activity activity, int id) {
        // The HTML the WebView was last given through loadDataWithBaseURL.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    static String title(Activity activity, int id) {
        return ((TitleView) activity.findViewById(id)).getmTipsTitleText().getText().toString();
    }

    @Test
    public void casesPageOnAndAFreeUserIsLockedInACase() throws Exception {
        pastFirstRun(1);
        login();
        MainActivity main = mainScreen();
        clickItem(main.findViewById(R.id.home_conten_recyclerview_list), 0);
        Activity more = next();
        assertTrue(more instanceof MoreActualCombatActivity);
        RecyclerView list = more.findViewById(R.id.actual_combat_recyclerview);
        // Cases come in pages of six, and reaching the end loads the last two, eight in all.
        waitFor(() -> count(list) == 6);
        scrollToEnd(list);
        waitFor(() -> count(list) == 8);
        // A refresh the server fails stops its spinner.
        SwipeRefreshLayout swipe = more.findViewById(R.id.SwipeRefreshLayout);
        // With cases missing, the refresh fails with a toast, and the spinner must still stop.
        failing("cases", () -> pullToRefresh(swipe));
        assertFalse(swipe.isRefreshing());
        pullToRefresh(swipe);
        // A good refresh goes back to the first page of six.
        waitFor(() -> count(list) == 6);
        scrollToEnd(list);
        waitFor(() -> count(list) == 8);

        // Row 7 is case 8, the last of the eight.
        clickItem(list, 7);
        ActualCombatActivity combat = (ActualCombatActivity) next();
        JsonObject c = item("cases", 8);
        assertEquals(c.get("cname").getAsString(), title(combat, R.id.titel_actual));
        assertTrue(html(combat, R.id.recommended_content_webview).contains(c.get("content").getAsString()));
        // A free user sees the member bar, and the scroll view's isScrollData is false.
        assertEquals(View.VISIBLE, combat.findViewById(R.id.memeber_state_lin_course).getVisibility());
        assertFalse(((MyScrollView) combat.findViewById(R.id.actual_content_scrollview)).isScrollData());
        click(combat, R.id.open_member_tv_accost_combat);
        // The open-member button starts MemberPaymentActivity; reading the queue here also removes
        // that intent.
        assertEquals(MemberPaymentActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Once a member, the same case reads in full.
        becomeMember();
        // The more button finishes this case screen and starts the case list again, where the new
        // member reads the first case unlocked.
        click(combat, R.id.more_actual_combat_tv);
        assertTrue(combat.isFinishing());
        Activity again = next();
        RecyclerView list2 = again.findViewById(R.id.actual_combat_recyclerview);
        clickItem(list2, 0);
        ActualCombatActivity read = (ActualCombatActivity) next();
        assertEquals(View.GONE, read.findViewById(R.id.memeber_state_lin_course).getVisibility());
        assertTrue(((MyScrollView) read.findViewById(R.id.actual_content_scrollview)).isScrollData());
    }

    @Test
    public void coursesByCategoryAndAFreeUserIsLockedInACourse() {
        pastFirstRun(1);
        login();
        MainActivity main = mainScreen();
        click(main, R.id.home_course_radiobutton);
        RecyclerView tabs = main.findViewById(R.id.course_top_recyclerview);
        RecyclerView grid = main.findViewById(R.id.course_content_recyclerview);
        // The course tab shows three categories and three courses, with the first category marked
        // by a background.
        waitFor(() -> count(tabs) == 3 && count(grid) == 3);
        assertNotNull(tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_lin).getBackground());

        clickItem(tabs, 2);
        // Choosing category 2 clears the first tab's background.
        assertNull(tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_lin).getBackground());
        waitFor(() -> count(grid) == 3);
        // Row 1 of that category is course 8.
        clickItem(grid, 1);
        CourseDetailsActivity course = (CourseDetailsActivity) next();
        JsonObject c = item("courses", 8);
        assertEquals(c.get("cname").getAsString(), title(course, R.id.title_tv));
        assertTrue(html(course, R.id.coures_content_details_webview).contains(c.get("content").getAsString()));
        assertEquals(View.VISIBLE, course.findViewById(R.id.memeber_state_lin_course).getVisibility());
        assertFalse(((MyScrollView) course.findViewById(R.id.coures_details_scrollview)).isScrollData());

        becomeMember();
        clickItem(grid, 1);
        CourseDetailsActivity read = (CourseDetailsActivity) next();
        assertEquals(View.GONE, read.findViewById(R.id.memeber_state_lin_course).getVisibility());
        assertTrue(((MyScrollView) read.findViewById(R.id.coures_details_scrollview)).isScrollData());
    }

    @Test
    public void coursePagesGrowTheSameGridAndAFailedPageComesAgain() {
        JsonArray courses = backend.data.getAsJsonArray("courses");
        // Four copies of course 1, ids 101 to 104, raise the first category from three courses to
        // seven: a page of six and one more.
        for (int id = 101; id <= 104; id++) {
            JsonObject c = item("courses", 1).deepCopy();
            c.addProperty("id", id);
            courses.add(c);
        }
        try {
            pastFirstRun(1);
            login();
            MainActivity main = mainScreen();
            click(main, R.id.home_course_radiobutton);
            RecyclerView grid = main.findViewById(R.id.course_content_recyclerview);
            waitFor(() -> count(grid) == 6);
            RecyclerView.Adapter<?> adapter = grid.getAdapter();
            // A failed next page leaves the grid as it is. Scrolling again asks for the same page,
            // and it appends one row to the same adapter.
            failing("courses", () -> scrollToEnd(grid));
            scrollToEnd(grid);
            waitFor(() -> count(grid) == 7);
            assertSame(adapter, grid.getAdapter());
            SwipeRefreshLayout swipe = main.findViewById(R.id.swiperefresh_coures_content);
            // A failed refresh must also stop the course spinner.
            failing("courses", () -> pullToRefresh(swipe));
            assertFalse(swipe.isRefreshing());
        } finally {
            // The backend is shared by the tests, so the four added courses are removed even when
            // the test fails.
            for (int i = 0; i < 4; i++) {
                courses.remove(courses.size() - 1);
            }
        }
    }
}
