/*
 * Robolectric tests that drive ConnectActivity as a user would and check each outcome by the next
 * started activity, the finishing flag or the latest toast. Every test builds its own activity
 * through open(), and menu() reads the menu off the toolbar view. The back test sets the static
 * lastBackPressTime before opening, since that field outlives any one activity.
 */
package com.ixrolix.browser.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.ixrolix.browser.MainActivity;
import com.ixrolix.browser.about.AboutActivity;
import com.ixrolix.browser.privacy.PrivacyActivity;
import com.ixrolix.browser.terms.TermsActivity;
import com.ixrolix.webbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The start screen's jobs, by taps, menu items and back presses. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    private static ConnectActivity open() {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // Runs whatever setup posted to the main looper; the ad stubs report no fill only through
        // such a posted message.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Menu menu(ConnectActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void opensWithMenuAndHidesUnfilledBanner() {
        ConnectActivity activity = open();
        assertEquals(3, menu(activity).size());
        // Comparing with the string resource keeps the check valid in any locale.
        assertEquals(activity.getString(R.string.privacy), menu(activity).findItem(R.id.privacy).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.maxAds).getVisibility());
    }

    @Test
    public void browserButtonOpensTheBrowserAndFinishes() {
        ConnectActivity activity = open();
        activity.findViewById(R.id.browser).performClick();
        // getNextStartedActivity returns the intent recorded for startActivity, or null when
        // nothing was started.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirTextScreens() {
        opens(R.id.about, AboutActivity.class, R.string.about_text);
        opens(R.id.privacy, PrivacyActivity.class, R.string.privacy_text);
        opens(R.id.terms, TermsActivity.class, R.string.terms_text);
    }

    private static void opens(int item, Class<? extends Activity> type, int text) {
        ConnectActivity activity = open();
        // performIdentifierAction is true only when an item with that id exists and its action was
        // handled.
        assertTrue(menu(activity).performIdentifierAction(item, 0));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that was started, then its text view is checked
        // against the expected string.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(screen.getString(text), ((TextView) screen.findViewById(R.id.text)).getText().toString());
    }

    /**
     * Down then up, because the back key is acted on when a tracked down is followed by its up.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // A press from 2.5 s ago is too old to count.
        ConnectActivity.lastBackPressTime = System.currentTimeMillis() - 2500;
        // Set before open() because a value left by an earlier test could make the first press
        // count as the second.
        ConnectActivity activity = open();
        back(activity);
        assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
