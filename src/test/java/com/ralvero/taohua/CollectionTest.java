package com.ralvero.taohua;

import static com.ralvero.taohua.ContentTest.clickItem;
import static com.ralvero.taohua.ContentTest.count;
import static com.ralvero.taohua.ContentTest.html;
import static com.ralvero.taohua.ContentTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvero.taohua.bean.EmojisBean;
import com.ralvero.taohua.course.CourseDetailsActivity;
import com.ralvero.taohua.home.ActualCombatActivity;
import com.ralvero.taohua.home.CoupleAvartarDetailActivity;
import com.ralvero.taohua.home.EmotionDetailActivity;
import com.ralvero.taohua.mine.CollectionActivity;
import com.ralvero.taohua.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import backend.BackendServer;

/** The collect toggle on each kind of item, and the four tabs of my collections. */
public class CollectionTest extends AppTest {

    /**
     * Logs in a user past first run and replaces the given kind's set; LinkedHashSet keeps the ids
     * in the order they are given.
     */
    private static BackendServer.User user(String kind, Integer... ids) {
        pastFirstRun(1);
        BackendServer.User u = login();
        u.collections.put(kind, new LinkedHashSet<>(Arrays.asList(ids)));
        return u;
    }

    private static Set<Integer> set(BackendServer.User u, String kind) {
        // getOrDefault does not insert, so a kind the user never collected reads as an empty set
        // without changing the map.
        return u.collections.getOrDefault(kind, new LinkedHashSet<>());
    }

    /** From the state detail/* gave (collected), a tap uncollects and a second tap collects again. */
    private static void toggleTwice(BackendServer.User u, String kind, int id, Class<?> cls, Bundle extras,
                                    int img, int on, int off, boolean toast) {
        // Seeding the id makes the screen open collected, and the wait on the on icon checks that
        // the screen read this state.
        u.collections.computeIfAbsent(kind, k -> new LinkedHashSet<>()).add(id);
        Activity a = launch(new Intent(app(), cls).putExtras(extras));
        waitFor(() -> icon(a, img) == on);
        int toasts = ShadowToast.shownToastCount();
        click(a, img);
        // The icon flips right after the click, with no wait, before the backend has applied the
        // change.
        assertEquals(off, icon(a, img));
        waitFor(() -> !set(u, kind).contains(id));
        // Uncollecting shows no toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
        click(a, img);
        assertEquals(on, icon(a, img));
        waitFor(() -> set(u, kind).contains(id));
        // Collecting again adds one toast only when toast is true; the course screen passes false.
        assertEquals(toasts + (toast ? 1 : 0), ShadowToast.shownToastCount());
    }

    private static Bundle caseExtras(int id) {
        Bundle b = new Bundle();
        // The case screen gets its text from this extra, which is taken here from the backend's
        // case data.
        b.putString("recommendedContent", item("cases", id).get("content").getAsString());
        b.putInt("recommendedId", id);
        return b;
    }

    @Test
    public void collectTogglesEachKindPerUser() {
        pastFirstRun(1);
        BackendServer.User u = login();
        int on = R.mipmap.emotion_collection_true_logo, off = R.mipmap.emotion_collection_logo;
        toggleTwice(u, "szal", 3, ActualCombatActivity.class, caseExtras(3), R.id.actual_combat_collection_img, on, off, true);
        Bundle course = new Bundle();
        course.putString("couresContent", "");
        course.putInt("couresId", 4);
        // Courses use their own pair of icons and show no toast on collecting.
        toggleTwice(u, "jc", 4, CourseDetailsActivity.class, course, R.id.coutse_collection_image,
                R.mipmap.collection_true_logo, R.mipmap.collection_false, false);
        Bundle pack = new Bundle();
        // The {base} placeholder in the pack JSON is replaced with the backend's URL before the
        // JSON is parsed into the serialized pack.
        pack.putSerializable("picturesList", new Gson().fromJson(item("packs", 2).toString().replace("{base}", backend.url()), EmojisBean.Data.DataBean.class));
        toggleTwice(u, "emoji", 2, EmotionDetailActivity.class, pack, R.id.emotion_collection_img, on, off, true);
        Bundle pair = new Bundle();
        pair.putInt("id", 5);
        toggleTwice(u, "avatar", 5, CoupleAvartarDetailActivity.class, pair, R.id.couple_avatar_collection_img, on, off, true);

        // Another user, logged in after this one logs out, starts from his own empty collection.
        SpUtil.getSpUtil().put("logonWeChar", false);
        // Drains the started-activity queue so that the next() inside login finds the activity
        // this login's click starts.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        BackendServer.User other = login();
        assertNotSame(u, other);
        Activity a = launch(new Intent(app(), ActualCombatActivity.class).putExtras(caseExtras(3)));
        click(a, R.id.actual_combat_collection_img);
        waitFor(() -> set(other, "szal").contains(3));
        // Case 3 was not in the new user's set, so one tap collects it for him alone, and the
        // first user's copy stays; collections are per user.
        assertTrue(set(u, "szal").contains(3));
    }

    /**
     * Opens my collections from the mine tab of the main screen that login left queued.
     */
    private static CollectionActivity collections() {
        MainActivity main = ContentTest.mainScreen();
        click(main, R.id.home_mine_radiobutton);
        click(main, R.id.mine_collection_lin);
        return (CollectionActivity) next();
    }

    @Test
    public void myCollectionsListEachTabAndOpenTheirDetails() {
        BackendServer.User u = user("szal", 2, 5);
        u.collections.put("avatar", new LinkedHashSet<>(Arrays.asList(7)));
        u.collections.put("emoji", new LinkedHashSet<>(Arrays.asList(1, 2)));
        u.collections.put("jc", new LinkedHashSet<>(Arrays.asList(4)));
        CollectionActivity c = collections();
        RecyclerView list = c.findViewById(R.id.mine_collection_recyclerview);

        // Cases 2 and 5 give two rows, and row 0 opens case 5, the later id.
        waitFor(() -> count(list) == 2);
        clickItem(list, 0);
        Activity read = next();
        assertTrue(html(read, R.id.recommended_content_webview).contains(item("cases", 5).get("content").getAsString()));

        click(c, R.id.mine_collection_couple_avatar_rb);
        waitFor(() -> count(list) == 1);
        clickItem(list, 0);
        Intent pair = next().getIntent();
        assertEquals(7, pair.getIntExtra("id", 0));

        click(c, R.id.mine_collection_emoticon_rb);
        // The emoji tab has one row per picture, so packs 1 and 2 give the sum of their picture
        // counts.
        waitFor(() -> count(list) == item("packs", 1).getAsJsonArray("pictures").size() + item("packs", 2).getAsJsonArray("pictures").size());

        click(c, R.id.mine_collection_course_rb);
        waitFor(() -> count(list) == 1);
        clickItem(list, 0);
        assertTrue(html(next(), R.id.coures_content_details_webview).contains(item("courses", 4).get("content").getAsString()));
    }

    @Test
    public void pagingPastTheEndKeepsTheListAndAnEmptyTabShowsTheEmptyView() {
        user("szal", 1, 2, 3, 4, 5, 6, 7);
        CollectionActivity c = collections();
        RecyclerView list = c.findViewById(R.id.mine_collection_recyclerview);
        View empty = c.findViewById(R.id.collection_empty_lin);
        // Seven collected cases arrive as a first page of six, and scrolling to the end adds the
        // seventh.
        waitFor(() -> count(list) == 6);
        ContentTest.scrollToEnd(list);
        waitFor(() -> count(list) == 7);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        ContentTest.scrollToEnd(list);
        // A further scroll past the last page ends the wait once the list gets a new adapter or is
        // hidden. Afterward the list must still hold seven rows and be visible.
        waitFor(() -> list.getAdapter() != shown || !list.isShown());
        assertEquals(7, count(list));
        assertEquals(View.VISIBLE, list.getVisibility());

        for (int tab : new int[]{R.id.mine_collection_couple_avatar_rb, R.id.mine_collection_emoticon_rb, R.id.mine_collection_course_rb}) {
            click(c, R.id.mine_actual_combat_cases_rb);
            // Returning to the cases tab first and waiting for its six rows makes each empty view
            // come from switching to a tab with no collections.
            waitFor(() -> list.getVisibility() == View.VISIBLE && count(list) == 6);
            click(c, tab);
            waitFor(() -> empty.getVisibility() == View.VISIBLE);
            assertFalse(list.isShown());
        }
    }
}
