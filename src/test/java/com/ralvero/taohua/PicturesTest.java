/*
 * Robolectric tests that drive the picture screens: the emoticon tabs and packs, couple avatar
 * categories and pairs, and saving pictures to storage. tile() takes a logged-in user, a member if
 * asked, to the screen behind one home tile. tap() then walks from list to list, each time
 * returning the screen that was started. assertShows() reads the Glide request stored on an
 * ImageView to tell which server URL it loaded. Saves are checked by comparing saved(), built from
 * the files in the save folder, with pictures(), built from the server's URLs and bytes.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.SingleRequest;
import com.ralvero.taohua.course.MemberPaymentActivity;
import com.ralvero.taohua.home.CoupleAvartarContentActivity;
import com.ralvero.taohua.home.CoupleAvartarDetailActivity;
import com.ralvero.taohua.home.CoupleAvatarActivity;
import com.ralvero.taohua.home.EmoticonActivity;
import com.ralvero.taohua.home.EmotionDetailActivity;
import com.ralvero.taohua.home.EmotionDetailEnlargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** Emoticon packs, couple avatars, saving pictures. */
public class PicturesTest extends AppTest {
    /**
     * Toast text shown after a successful save; it is compared with the latest toast, so it must
     * match the app's text exactly.
     */
    private static final String SAVED = "下载成功,已保存到相册";
    /** Logged in, a member if asked (a paid membership), taps home tile n and returns the screen it opens. */
    private static Activity tile(int n, boolean member) {
        pastFirstRun(1);
        login();
        if (member) {
            becomeMember();
        }
        Activity main = next();
        // Tapping before the home list has bound its eight tiles would find no view holder at
        // position n.
        waitFor(() -> count(main.findViewById(R.id.home_conten_recyclerview_list)) == 8);
        return tap(main.findViewById(R.id.home_conten_recyclerview_list), n);
    }

    private static int count(RecyclerView list) {
        // Gives 0 for a missing list or one with no adapter yet, so waitFor lambdas can poll
        // before a screen has bound its data instead of throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Activity tap(RecyclerView list, int pos) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled to and the looper idled before it is looked up.
        list.scrollToPosition(pos);
        idle();
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The second idle lets the click handler start its screen, so next() can pick it up.
        idle();
        return next();
    }

    private static String url(String name) {
        // For example, name "e1c" gives backend.url() followed by "img/e1c.png"; assertShows,
        // pictures and the direct launches all build URLs this way, so they agree on the same
        // string.
        return backend.url() + "img/" + name + ".png";
    }

    /** Glide has put img/NAME.png into the view. */
    private static void assertShows(ImageView view, String name) throws Exception {
        // Glide keeps its request on the view under this tag id; the wait polls until one is
        // present and has finished.
        int tag = com.bumptech.glide.R.id.glide_custom_view_target_tag;
        waitFor(() -> view.getTag(tag) != null && ((SingleRequest<?>) view.getTag(tag)).isComplete());
        // Requires a decoded bitmap on the view rather than no drawable at all.
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        // SingleRequest keeps the loaded model in a private field named "model", read here by
        // reflection; this breaks if that field is renamed.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(url(name), model.get(view.getTag(tag)));
    }

    /** A refresh the server fails: the old rows go at once and the spinner stops. */
    private static void failedRefresh(Activity a, int swipe, RecyclerView list, String data) {
        SwipeRefreshLayout layout = a.findViewById(swipe);
        // Row 0 must be laid out before the pull, or the null check below would pass even if the
        // old rows stayed.
        list.scrollToPosition(0);
        idle();
        failing(data, () -> {
            ContentTest.pullToRefresh(layout);
            // Still inside failing(...), with no response yet, the first row is already gone: the
            // list is emptied when the refresh starts.
            assertNull(list.findViewHolderForAdapterPosition(0));
        });
        // After the failed response the spinner has stopped, so a later pull can start a new
        // refresh.
        assertFalse(layout.isRefreshing());
    }

    private static void refreshAndLoadMore(Activity a, int swipe, RecyclerView list) {
        ContentTest.pullToRefresh(a.findViewById(swipe));
        // A successful refresh brings back the first page of 6 rows; one load-more then reaches 7,
        // so page 2 is asked for again rather than a page after it.
        waitFor(() -> count(list) == 6);
        ContentTest.scrollToEnd(list);
        waitFor(() -> count(list) == 7);
    }

    @Test
    public void emoticonTabsPageOnTheirOwnAndPacksOpenTheirPictures() throws Exception {
        Activity emoticons = tile(1, false);
        assertTrue(emoticons instanceof EmoticonActivity);
        RecyclerView recommended = emoticons.findViewById(R.id.recommended_expression_recyclerview);
        RecyclerView selected = emoticons.findViewById(R.id.selected_package_recyclerview);
        // Each tab loads its own first page of 6 rows.
        waitFor(() -> count(recommended) == 6 && count(selected) == 6);
        ContentTest.scrollToEnd(recommended);
        waitFor(() -> count(recommended) == 7);
        // Loading more on the recommended tab adds its 1-row second page while the packs tab stays
        // at 6, so each tab keeps its own page count.
        assertEquals(6, count(selected));
        ContentTest.scrollToEnd(recommended);
        // A further load-more at the end brings nothing new: the empty-data toast appears and the
        // count stays at 7.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, count(recommended));
        // Switches to the packs tab first, so the scroll reaches a list that is on screen.
        click(emoticons, R.id.emotion_page_selected_package_rb);
        ContentTest.scrollToEnd(selected);
        waitFor(() -> count(selected) == 7);
        assertEquals(7, count(recommended));
        // A refresh starts each tab's paging over: the next load-more brings page 2 back.
        failedRefresh(emoticons, R.id.swiperefresh_selected, selected, "packs");
        refreshAndLoadMore(emoticons, R.id.swiperefresh_selected, selected);

        click(emoticons, R.id.emotion_page_recommended_expression_rb);
        failedRefresh(emoticons, R.id.swiperefresh_recommended_expression, recommended, "packs");
        refreshAndLoadMore(emoticons, R.id.swiperefresh_recommended_expression, recommended);
        // A swipe to the other page checks and underlines its tab.
        RadioButton packsTab = emoticons.findViewById(R.id.emotion_page_selected_package_rb);
        RadioButton recommendedTab = emoticons.findViewById(R.id.emotion_page_recommended_expression_rb);
        ((ViewPager) emoticons.findViewById(R.id.emotion_page_vp)).setCurrentItem(1);
        idle();
        assertTrue(packsTab.isChecked());
        assertNotNull(packsTab.getCompoundDrawables()[3]);
        assertNull(recommendedTab.getCompoundDrawables()[3]);
        ((ViewPager) emoticons.findViewById(R.id.emotion_page_vp)).setCurrentItem(0);
        idle();
        assertTrue(recommendedTab.isChecked());
        assertNotNull(recommendedTab.getCompoundDrawables()[3]);
        // Recommended row 3 is a single picture: its screen hides the pack grid and shows that one
        // image, e4x.
        Activity single = tap(recommended, 3);
        assertEquals(View.GONE, single.findViewById(R.id.emotion_all_recyclerview).getVisibility());
        assertShows(single.findViewById(R.id.image_emoticon), "e4x");

        Activity pack = tap(recommended, 0);
        assertTrue(pack instanceof EmotionDetailActivity);
        RecyclerView grid = pack.findViewById(R.id.emotion_all_recyclerview);
        // Row 0 is a pack of five pictures, e1a to e1e; grid position 2 is the third of them, so
        // the enlarged screen shows e1c.
        assertEquals(5, count(grid));
        Activity large = tap(grid, 2);
        assertTrue(large instanceof EmotionDetailEnlargeActivity);
        assertShows(large.findViewById(R.id.emojis_content_details), "e1c");
    }

    @Test
    public void coupleAvatarCategoryPagesItsPairsAndOpensOne() throws Exception {
        Activity categories = tile(3, false);
        assertTrue(categories instanceof CoupleAvatarActivity);
        RecyclerView list = categories.findViewById(R.id.recyclerview_couple);
        // Three categories; the first opens a paged list of pairs, 6 rows and then 7 after one
        // load-more.
        waitFor(() -> count(list) == 3);
        Activity pairs = tap(list, 0);
        assertTrue(pairs instanceof CoupleAvartarContentActivity);
        RecyclerView pairList = pairs.findViewById(R.id.avatar_content_recyclerview);
        waitFor(() -> count(pairList) == 6);
        ContentTest.scrollToEnd(pairList);
        waitFor(() -> count(pairList) == 7);
        failedRefresh(pairs, R.id.swiperefresh_avart, pairList, "pairs");
        refreshAndLoadMore(pairs, R.id.swiperefresh_avart, pairList);
        // Row 6 is the seventh pair, the one brought by the load-more after the refresh, so its
        // screen shows a7l and a7r.
        Activity pair = tap(pairList, 6);
        assertTrue(pair instanceof CoupleAvartarDetailActivity);
        assertShows(pair.findViewById(R.id.avatar_man), "a7l");
        assertShows(pair.findViewById(R.id.avatar_girl), "a7r");
    }

    private static String bytes(String url) {
        // Works for both the server's http URLs and file: URIs of saved files.
        try (InputStream in = new URL(url).openStream()) {
            // The leading space lets the hash be appended straight to a name, giving keys shaped
            // "name hash".
            return " " + Arrays.hashCode(in.readAllBytes());
        } catch (IOException e) {
            // Turned into an unchecked AssertionError so it can be called inside stream lambdas,
            // which cannot throw IOException.
            throw new AssertionError(e);
        }
    }

    /** Saved files, sorted: the URL hash in each name and the bytes' hash. */
    private static List<String> saved() {
        // listFiles gives null when the folder is missing or is a plain file; both count as
        // nothing saved.
        File[] files = new File(Environment.getExternalStorageDirectory(), "your_picture_save_path").listFiles();
        // The regex strips a leading "digits_" prefix and a ".jpg" suffix, so "123_abc.jpg"
        // becomes "abc", which is then followed by the hash of the file's bytes.
        return Stream.of(files == null ? new File[0] : files).map(f -> f.getName().replaceAll("^\\d+_|\\.jpg$", "")
                + bytes(f.toURI().toString())).sorted().toList();
    }

    /** Saving each img/NAME.png leaves a file named for its URL, holding what it serves. */
    private static List<String> pictures(String... names) {
        // Builds the same "name hash" shape as saved(), naming each picture by Integer.toHexString
        // of its URL's String.hashCode; sorting both sides makes the comparison ignore order, so
        // equality means every picture was saved once, under its URL-based name, with the server's
        // exact bytes.
        return Stream.of(names).map(n -> Integer.toHexString(url(n).hashCode()) + bytes(url(n))).sorted().toList();
    }

    @Test
    public void memberSavesEveryPictureOfAPack() {
        Activity emoticons = tile(1, true);
        RecyclerView recommended = emoticons.findViewById(R.id.recommended_expression_recyclerview);
        waitFor(() -> count(recommended) == 6);
        Activity pack = tap(recommended, 0);
        click(pack, R.id.save_emojies_emotion_tv);
        // The whole pack, e1a to e1e, must appear from one tap.
        waitFor(() -> saved().equals(pictures("e1a", "e1b", "e1c", "e1d", "e1e")));
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
    }

    private static void assertPurchaseOffered() {
        Dialog offer = ShadowDialog.getLatestDialog();
        // A showing dialog that holds the privilege list is the membership offer.
        assertTrue(offer.isShowing() && offer.findViewById(R.id.privilege_recyclerview) != null);
        // The offer is closed so the next save opens a new one, which getLatestDialog then
        // returns.
        offer.findViewById(R.id.close_dialog_img).performClick();
    }

    @Test
    public void freeUserIsOfferedMembershipOnEverySave() {
        Activity emoticons = tile(1, false);
        RecyclerView recommended = emoticons.findViewById(R.id.recommended_expression_recyclerview);
        waitFor(() -> count(recommended) == 6);
        Activity pack = tap(recommended, 0);
        click(pack, R.id.save_emojies_emotion_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_payment_img_lin).performClick();
        // The buy button starts the payment screen, and the assertion below shows the offer is
        // still showing afterwards.
        assertEquals(MemberPaymentActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertPurchaseOffered();
        Activity large = tap(pack.findViewById(R.id.emotion_all_recyclerview), 0);
        click(large, R.id.save_emojies);
        assertPurchaseOffered();
        // The pair screen is opened directly with the extras it reads: both avatar URLs and an id.
        Activity pair = launch(new Intent(app(), CoupleAvartarDetailActivity.class)
                .putExtra("avatar1", url("a1l")).putExtra("avatar2", url("a1r")).putExtra("id", 1));
        click(pair, R.id.save_avatar_tv);
        assertPurchaseOffered();
        // Runs two seconds of queued main-looper work, so any save posted with a delay has had its
        // chance to run before the folder is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(saved().isEmpty());
    }

    private static void allFilesAccess(int mode) {
        // Sets the manage-external-storage app op for this app's uid and package in the shadow
        // AppOpsManager.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), mode);
    }

    @Test
    public void withoutAllFilesAccessSaveAsksThroughSettingsAndSavesOnTheNextTap() {
        // Access is denied before any screen opens.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        Activity categories = tile(3, true);
        RecyclerView list = categories.findViewById(R.id.recyclerview_couple);
        waitFor(() -> count(list) == 3);
        RecyclerView pairs = tap(list, 0).findViewById(R.id.avatar_content_recyclerview);
        waitFor(() -> count(pairs) == 6);
        Activity pair = tap(pairs, 0);
        click(pair, R.id.save_avatar_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv_dialog_permission).performClick();
        idle();
        // Confirming the permission dialog starts the all-files-access settings page for a result.
        Intent settings = shadowOf(pair).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted but settings returns cancelled; the check below shows that returning
        // from settings does not save on its own.
        shadowOf(pair).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(saved().isEmpty());

        click(pair, R.id.save_avatar_tv);
        // The next tap on the same screen saves both pictures of pair row 0, a1l and a1r.
        waitFor(() -> saved().equals(pictures("a1l", "a1r")));
        assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureThatCannotBeFetchedOrStoredShowsAFailureToast() throws IOException {
        pastFirstRun(1);
        login();
        becomeMember();
        // "img/gone" has no picture behind it, so the fetch fails and the network-failure toast
        // appears.
        Activity large = launch(new Intent(app(), EmotionDetailEnlargeActivity.class).putExtra("pictursContet", backend.url() + "img/gone"));
        click(large, R.id.save_emojies);
        waitFor(() -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved().isEmpty());
        // A file where the save folder should be: the copy fails, so no success toast and no gallery scan.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "your_picture_save_path").createNewFile());
        large = launch(new Intent(app(), EmotionDetailEnlargeActivity.class).putExtra("pictursContet", url("e1c")));
        click(large, R.id.save_emojies);
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(app()).getBroadcastIntents().stream()
                .noneMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }
}
