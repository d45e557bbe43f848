/*
 * Robolectric tests drive MainActivity the way a user would, by clicking toolbar and menu views,
 * typing with Enter, dragging and answering alert dialogs. They also feed it WebView client
 * callbacks, then check the tab count, the loaded URL and the dialogs that result. Shared helpers
 * open the activity and idle the main looper, reach the current tab's WebViewEx and its
 * ShadowWebView, and wrap the menu, dialog-answer and typing sequences so each ends with posted
 * work already run. ShadowWebView records loads, history and invocation counts, so navigation is
 * checked without a real engine. The RecordingWebStorage shadow, registered for the whole class,
 * replaces WebStorage so a test can see whether storage was wiped.
 */
package com.ixrolix.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.browser.view.PullRefreshLayout;
import com.ixrolix.browser.view.SearchView;
import com.ixrolix.browser.view.WebViewEx;
import com.ixrolix.webbrowser.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** One test per job of the browser screen, driven by clicks, keys, touches and page events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserScreenTest.RecordingWebStorage.class)
public class BrowserScreenTest {
    /**
     * Kept so a test can destroy the screen it opened; each call to open replaces it, so it always
     * holds the latest screen.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity open(Intent intent) {
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs work the activity posted, such as loading the home page.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private MainActivity open() {
        return open(new Intent());
    }

    private static WebViewEx page(MainActivity activity) {
        return activity.getTabsManager().currentTab.webView;
    }

    private static ShadowWebView web(MainActivity activity) {
        return shadowOf(page(activity));
    }

    private static String count(MainActivity activity) {
        return activity.getToolbarBinding().tabCountView.getText().toString();
    }

    /**
     * Opens the overflow menu, clicks the item and checks that the click closed the menu before
     * posted work runs.
     */
    private static void menu(MainActivity activity, View item) {
        activity.getToolbarBinding().moreButton.performClick();
        item.performClick();
        assertFalse(activity.menuDialog.isShowing());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a button of the most recent alert dialog, so it must follow directly after the action
     * that shows that dialog.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Enter is sent as a down and then an up event, like a real key press, and the looper is idled
     * so the resulting load is visible to the next assertion.
     */
    private static void type(MainActivity activity, String text) {
        SearchView bar = activity.getToolbarBinding().searchBinding.searchView;
        bar.setText(text);
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithOneHomeTab() throws Exception {
        MainActivity activity = open();
        // A fresh screen has one tab showing a local file whose HTML contains the shortcuts
        // section, and that tab's view is the refresh layout's first child.
        assertEquals("1", count(activity));
        String url = page(activity).getUrl();
        assertTrue(url, url.startsWith("file://"));
        assertTrue(new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath())).contains("shortcuts"));
        assertEquals(activity.currentTabView, activity.getContentBinding().refreshLayout.getChildAt(0));
    }

    @Test
    public void typedAddressLoadsAndShowsSecurity() {
        MainActivity activity = open();
        web(activity).performSuccessfulPageLoadClientCallbacks();
        SearchView bar = activity.getToolbarBinding().searchBinding.searchView;
        SpannableString styled = new SpannableString("pasted");
        styled.setSpan(new StyleSpan(1), 0, 6, 0);
        // Text placed in the search bar loses its character styles, such as the bold span of
        // pasted text.
        bar.setText(styled);
        assertEquals(0, bar.getText().getSpans(0, 6, CharacterStyle.class).length);

        type(activity, "example.com");
        assertEquals("http://example.com/", page(activity).getUrl());
        assertEquals("http://example.com/", bar.getText().toString());
        assertEquals(activity.getDrawable(R.drawable.ic_unsecured).getConstantState(), icon(activity));
        type(activity, "https://example.org/");
        assertEquals(activity.getDrawable(R.drawable.ic_secure).getConstantState(), icon(activity));
    }

    private static Object icon(MainActivity activity) {
        return activity.getToolbarBinding().searchBinding.sslStatusIcon.getDrawable().getConstantState();
    }

    @Test
    public void toolbarButtonsActOnTheTab() {
        MainActivity activity = open();
        View back = activity.getToolbarBinding().backButton;
        // With no history, back is disabled and both back and forward are dimmed to alpha 0.25.
        assertFalse(back.isEnabled());
        assertEquals(0.25f, back.getAlpha(), 0f);
        assertEquals(0.25f, activity.getToolbarBinding().forwardButton.getAlpha(), 0f);

        web(activity).pushEntryToHistory("https://a.example/");
        web(activity).pushEntryToHistory("https://b.example/");
        // Button state is checked after onPageFinished, once two history entries exist. Back then
        // becomes enabled at full alpha, and after going back, forward reaches full alpha too.
        web(activity).getWebViewClient().onPageFinished(page(activity), "https://b.example/");
        assertTrue(back.isEnabled());
        assertEquals(1f, back.getAlpha(), 0f);
        back.performClick();
        assertEquals("https://a.example/", page(activity).getUrl());
        web(activity).getWebViewClient().onPageFinished(page(activity), "https://a.example/");
        assertEquals(1f, activity.getToolbarBinding().forwardButton.getAlpha(), 0f);
        activity.getToolbarBinding().forwardButton.performClick();
        assertEquals("https://b.example/", page(activity).getUrl());
        activity.getToolbarBinding().reloadButton.performClick();
        // Reload and home act on the current tab: one reload is recorded, and home returns to the
        // local file.
        assertEquals(1, web(activity).getReloadInvocations());
        activity.getToolbarBinding().homeButton.performClick();
        assertTrue(page(activity).getUrl().startsWith("file://"));
    }

    @Test
    public void menuButtonsAndExit() {
        MainActivity activity = open();
        web(activity).pushEntryToHistory("https://a.example/");
        web(activity).pushEntryToHistory("https://b.example/");
        // Each of these menu actions runs once on the current WebView, as the invocation counts
        // show; the bookmarks item opens the bookmarks dialog instead.
        menu(activity, activity.menuBinding.actionBackButton);
        assertEquals(1, web(activity).getGoBackInvocations());
        menu(activity, activity.menuBinding.actionForwardButton);
        assertEquals(1, web(activity).getGoForwardInvocations());
        menu(activity, activity.menuBinding.actionReloadButton);
        assertEquals(1, web(activity).getReloadInvocations());
        menu(activity, activity.menuBinding.actionBookmarksButton);
        assertTrue(activity.bookmarksDialog.isShowing());
        activity.bookmarksDialog.dismiss();

        // Exit asks for confirmation: the negative answer keeps the activity, and the positive one
        // finishes it.
        menu(activity, activity.menuBinding.menuItemExit);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        menu(activity, activity.menuBinding.menuItemExit);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsPanelSelectsAndClosesAll() {
        MainActivity activity = open();
        // The new tab becomes current at index 1.
        menu(activity, activity.menuBinding.menuItemNewTab);
        assertEquals("2", count(activity));
        assertEquals(1, activity.getTabsManager().indexOfCurrentTab());

        activity.getToolbarBinding().tabCountView.performClick();
        ViewGroup rows = (ViewGroup) activity.getContentBinding().rightDrawer.getChildAt(0);
        assertEquals(View.VISIBLE, activity.getContentBinding().rightDrawer.getVisibility());
        // With two tabs the drawer lists three rows, and clicking the first row makes tab 0
        // current.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals(0, activity.getTabsManager().indexOfCurrentTab());
        assertFalse(activity.currentUiState());

        rows = (ViewGroup) activity.getContentBinding().rightDrawer.getChildAt(0);
        // The third row asks before closing every tab. Declining keeps both tabs, while accepting
        // leaves a single fresh tab on the local home page.
        rows.getChildAt(2).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2", count(activity));
        ((ViewGroup) activity.getContentBinding().rightDrawer.getChildAt(0)).getChildAt(2).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", count(activity));
        assertTrue(web(activity).getLastLoadedUrl().startsWith("file://"));
    }

    @Test
    public void incognitoBrowserClearsStorageWhenClosed() {
        MainActivity activity = open();
        // The flag is static, so it is reset before the check that depends on it.
        RecordingWebStorage.cleared = false;
        menu(activity, activity.menuBinding.menuItemIncognito);
        // The incognito item starts another activity instead of switching this one, and that
        // intent is replayed to open the incognito screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Destroying the normal screen must leave web storage alone.
        controller.destroy();
        assertFalse(RecordingWebStorage.cleared);

        MainActivity incognito = open(started);
        assertTrue(incognito.isIncognito());
        menu(incognito, incognito.menuBinding.menuItemNewTab);
        // Tabs opened in incognito turn off the HTTP cache, and destroying the incognito screen
        // wipes web storage.
        assertEquals(WebSettings.LOAD_NO_CACHE, page(incognito).getSettings().getCacheMode());
        controller.destroy();
        assertTrue(RecordingWebStorage.cleared);
    }

    @Test
    public void sessionsListTheCurrentOneLive() {
        MainActivity activity = open();
        menu(activity, activity.menuBinding.menuItemSessions);
        // The first sessions entry describes the live session with its tab count, recomputed each
        // time the dialog opens: 1 tab, then 2 after a new tab.
        assertEquals("Current session (1 tabs)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
        menu(activity, activity.menuBinding.menuItemNewTab);
        menu(activity, activity.menuBinding.menuItemSessions);
        assertEquals("Current session (2 tabs)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
    }

    @Test
    public void bookmarksAreAddedListedAndOpened() {
        MainActivity activity = open();
        web(activity).performSuccessfulPageLoadClientCallbacks();
        type(activity, "https://example.com/");
        // Adding the same page twice still lists a single row.
        menu(activity, activity.menuBinding.menuItemAddBookmark);
        menu(activity, activity.menuBinding.menuItemAddBookmark);
        menu(activity, activity.menuBinding.actionBookmarksButton);
        assertTrue(activity.bookmarksDialog.isShowing());
        assertEquals(3, activity.bookmarksDialog.d().state);
        ViewGroup list = activity.bookmarkList.recyclerView;
        assertEquals(1, list.getChildCount());
        assertEquals("https://example.com/", ((TextView) list.getChildAt(0).findViewById(R.id.textBookmark)).getText().toString());

        // Going elsewhere first shows that clicking the row closes the dialog and loads the
        // bookmarked URL, rather than just leaving the current page.
        type(activity, "https://other.example/");
        list.getChildAt(0).performClick();
        assertFalse(activity.bookmarksDialog.isShowing());
        assertEquals("https://example.com/", page(activity).getUrl());
    }

    /**
     * A one-finger drag that starts at y 10: down, a single move to toY, then up.
     */
    private static void drag(View view, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullToRefreshReloadsUntilTheLoadEnds() {
        MainActivity activity = open();
        PullRefreshLayout layout = activity.getContentBinding().refreshLayout;
        // A 30-pixel drag (10 to 40) is too short to refresh. A 290-pixel drag reloads the page,
        // and the refresh indicator stays on until the page reports it has finished.
        drag(layout, 40);
        assertEquals(0, web(activity).getReloadInvocations());
        assertFalse(layout.isRefreshing());
        drag(layout, 300);
        assertEquals(1, web(activity).getReloadInvocations());
        assertTrue(layout.isRefreshing());
        web(activity).getWebViewClient().onPageFinished(page(activity), page(activity).getUrl());
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void formResubmissionAndSignInDialogs() {
        MainActivity activity = open();
        List<Object> seen = new ArrayList<>();
        // A Handler on the main looper records the what field of every message sent to it.
        Handler target = new Handler(Looper.getMainLooper(), message -> seen.add(message.what));
        // onFormResubmission receives the do-not-resend message (0) and the resend message (1).
        // The positive answer sends 1 and the negative answer sends 0, giving the order 1, 0.
        web(activity).getWebViewClient().onFormResubmission(page(activity), Message.obtain(target, 0), Message.obtain(target, 1));
        answer(AlertDialog.BUTTON_POSITIVE);
        web(activity).getWebViewClient().onFormResubmission(page(activity), Message.obtain(target, 0), Message.obtain(target, 1));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(1, 0), seen);

        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String name, String password) {
                seen.add(name + ":" + password);
            }

            @Override
            public void cancel() {
                seen.add("cancel");
            }
        };
        web(activity).getWebViewClient().onReceivedHttpAuthRequest(page(activity), handler, "intranet.example", "realm");
        // The sign-in dialog's custom view holds a group whose first two children are the
        // user-name and password fields.
        ViewGroup fields = (ViewGroup) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("ann");
        ((EditText) fields.getChildAt(1)).setText("secret");
        // Confirming passes both typed values to proceed, and the negative answer calls cancel.
        answer(AlertDialog.BUTTON_POSITIVE);
        web(activity).getWebViewClient().onReceivedHttpAuthRequest(page(activity), handler, "intranet.example", "realm");
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(1, 0, "ann:secret", "cancel"), seen);
    }

    @Test
    public void createsItsAdManager() {
        MainActivity activity = open();
        // The interstitial's ad unit id comes from the max_interstitial string resource.
        assertEquals(activity.getString(R.string.max_interstitial), activity.adManager.interstitialAd.adUnitId);
        // Hiding an ad posts follow-up work to the main looper instead of running it at once, so
        // the looper is not idle until it is drained.
        activity.adManager.onAdHidden(null);
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        ShadowLooper.idleMainLooper();
    }

    /** Records what a page's permission request got. */
    private static final class Request extends PermissionRequest {
        final String origin;
        /**
         * Stays null until grant or deny is called, so a request that was never answered keeps
         * null.
         */
        String result;

        Request(String origin) {
            this.origin = origin;
        }

        @Override
        public Uri getOrigin() {
            return Uri.parse(origin);
        }

        @Override
        public String[] getResources() {
            // Every request asks for video capture, which leads the screen to request the CAMERA
            // runtime permission.
            return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            result = "granted";
        }

        @Override
        public void deny() {
            result = "denied";
        }
    }

    @Test
    public void pagePermissionsAskGrantAndRemember() {
        MainActivity activity = open();
        // Allowing in the page dialog triggers a runtime CAMERA request. A denied result (-1) for
        // request code 1 then denies the page's request.
        Request first = new Request("https://meet.example/");
        web(activity).getWebChromeClient().onPermissionRequest(first);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("denied", first.result);

        // The same origin is asked again because the first request ended in denial, and a granted
        // result (0) grants it.
        Request second = new Request("https://meet.example/");
        web(activity).getWebChromeClient().onPermissionRequest(second);
        answer(AlertDialog.BUTTON_POSITIVE);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals("granted", second.result);

        // Once granted, the origin is remembered. A third request shows no new dialog, the latest
        // dialog is still the earlier one, and the request is granted at once.
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        Request remembered = new Request("https://meet.example/");
        web(activity).getWebChromeClient().onPermissionRequest(remembered);
        assertEquals(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("granted", remembered.result);

        // A different origin is asked separately, and declining denies it.
        Request other = new Request("https://other.example/");
        web(activity).getWebChromeClient().onPermissionRequest(other);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("denied", other.result);
    }

    @Test
    public void offeredFilesAreListedOnTheDownloadsPage() throws Exception {
        MainActivity activity = open();
        // A download offer enqueues one request with the system DownloadManager.
        web(activity).getDownloadListener().onDownloadStart("https://files.example/report.pdf", "agent", null, "application/pdf", 2048);
        assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
        // The downloads item opens a new tab on a generated local HTML page that lists each file's
        // name and source URL.
        menu(activity, activity.menuBinding.menuItemDownloads);
        assertEquals("2", count(activity));
        String url = page(activity).getUrl();
        String html = new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()));
        assertTrue(html, html.contains("report.pdf") && html.contains("https://files.example/report.pdf"));
    }

    /** Records that web storage was cleared. */
    @Implements(WebStorage.class)
    public static class RecordingWebStorage {
        /**
         * Static because the shadowed getInstance is static. Every WebStorage it returns sets this
         * flag when deleteAllData is called.
         */
        static boolean cleared;

        @Implementation
        protected static WebStorage getInstance() {
            return new WebStorage() {
                @Override
                public void deleteAllData() {
                    cleared = true;
                }
            };
        }
    }
}
