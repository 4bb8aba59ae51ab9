/*
 * Starts the app from its guide page as a new user would: it accepts the first-run dialog, picks a
 * sex option, confirms, and waits for the home recommendations to load. It then prints the backend
 * URL and every visible non-empty text in the home tab, depth first, for a person to read.
 */
package com.ralvero.taohua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): launches the app from its launcher as a new user does, against the backend
 * stand-in, and prints what the home tab shows. Run it with: mvn -B -ntp test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        // The backend URL is read from the taohua.api.url system property.
        System.out.println("backend stand-in at " + System.getProperty("taohua.api.url"));
        Activity guide = launch(GuidePageActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_login_agree_tv).performClick();
        click(guide, R.id.guide_page_sex_rg_box);
        click(guide, R.id.guide_page_sure_sex_tv);
        Activity main = next();
        RecyclerView cases = main.findViewById(R.id.recommended_cases_recyclerview);
        waitFor(() -> cases != null && cases.getAdapter() != null && cases.getAdapter().getItemCount() > 0);
        // Two more seconds of main-looper time let delayed loads fill the rest of the home tab
        // before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> texts = new ArrayList<>();
        for (androidx.fragment.app.Fragment page : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            // Only HomeFragment pages are printed; other tabs are skipped.
            if (page instanceof HomeFragment) {
                collect(page.getView(), texts);
            }
        }
        System.out.println("MainActivity, home tab:");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the output holds only text that is visible.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
