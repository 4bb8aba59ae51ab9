/*
 * Drives GuidePageActivity under Robolectric through the first-run agreement dialog, then the
 * gender choice or skip, and on into MainActivity. Each test launches the guide, answers the
 * dialog it gets from ShadowDialog.getLatestDialog, then clicks views and checks what SpUtil has
 * stored. main() is the shared last step: it takes the next started activity as MainActivity and
 * waits for its pager. The skip test turns on the product 'audit' flag in the backend's data and
 * expects three tabs without the course button, where the first test expects four.
 */
package com.ralvero.taohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.ralvero.taohua.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** First-run agreement, gender pick or skip, then the main screen. */
public class StartTest extends AppTest {

    /**
     * The product object served by the backend is the live JsonObject held in backend.data, so a
     * flag set by one test would reach every later response; this puts 'audit' back to false after
     * each test.
     */
    @After
    public void auditOff() {
        backend.data.getAsJsonObject("product").addProperty("audit", false);
    }

    private static MainActivity main() {
        // Casts whatever activity was started next, so a caller must have just finished the guide.
        MainActivity main = (MainActivity) next();
        ViewPager pager = main.findViewById(R.id.home_vp);
        // The pager's adapter is not there yet when the activity starts, and callers read the tab
        // count from it.
        waitFor(() -> pager.getAdapter() != null);
        return main;
    }

    @Test
    public void firstRunAgreesPicksGenderAndShowsFourTabs() {
        Activity guide = launch(GuidePageActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back leaves the agreement showing: the user has to choose.
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
        // The default here is true, so this passes whether the key was never written or was
        // written as true; it only proves that false was not stored yet.
        assertTrue(SpUtil.getSpUtil().getBoolean("isFirstLogin", true));
        dialog.findViewById(R.id.first_login_agree_tv).performClick();
        assertFalse(dialog.isShowing());
        // With the same default of true, reading false proves that agreeing wrote false.
        assertFalse(SpUtil.getSpUtil().getBoolean("isFirstLogin", true));

        click(guide, R.id.guide_page_sure_sex_tv);
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());
        // A click with no gender chosen only shows the toast and starts nothing.
        assertTrue(shadowOf(guide).getNextStartedActivity() == null);

        click(guide, R.id.guide_page_sex_rg_gril);
        click(guide, R.id.guide_page_sure_sex_tv);
        // The girl button stores 2; the skip path below stores 1.
        assertEquals(2, SpUtil.getSpUtil().getInt("gender", 0));
        assertTrue(guide.isFinishing());
        MainActivity main = main();
        // With audit off, four pages are expected and the course tab stays visible.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_course_radiobutton).getVisibility());

        // A later start goes straight on to the main screen.
        Activity again = launch(GuidePageActivity.class);
        // The agreement and gender from the first run are already stored, so this launch finishes
        // at once and hands over to MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipTreatsGuestAsMaleAndAuditHidesCourses() {
        // Must be set before launch, so the product info the app loads already carries audit true.
        backend.data.getAsJsonObject("product").addProperty("audit", true);
        Activity guide = launch(GuidePageActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_login_agree_tv).performClick();
        click(guide, R.id.guide_logo_skip);
        assertEquals(1, SpUtil.getSpUtil().getInt("gender", 0));
        MainActivity main = main();
        // Audit on gives three pages, with the course tab gone.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.home_course_radiobutton).getVisibility());
        // Swiping to the last page checks the Mine tab.
        ((ViewPager) main.findViewById(R.id.home_vp)).setCurrentItem(2);
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.home_mine_radiobutton)).isChecked());
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity guide = launch(GuidePageActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_login_no_agree_tv).performClick();
        idle();
        assertTrue(guide.isFinishing());
        // The default here is false, so reading true proves that disagreeing left or wrote true
        // rather than false.
        assertTrue(SpUtil.getSpUtil().getBoolean("isFirstLogin", false));
    }
}
