/*
 * Generates the home page through its helper factory with Robolectric preferences and parses the
 * written file. The stored shortcut preferences decide each slot's icon. A valid address uses that
 * site's favicon path, with an inline image as fallback on error. Anything else gets the inline
 * image directly. Turning shortcuts off hides the shortcut block and leaves the icon sources
 * empty, and the button labels come from string resources.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.ixrolix.webbrowser.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.UserPreferences;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences back both settings objects, so values written in a test reach the page.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("test", 0);

    private Document homePage() throws Exception {
        ShortcutHelper helper = (ShortcutHelper) new ShortcutHelperFactory(() -> app, () -> new AppSettings(prefs),
                () -> new ShortcutRepository(app), () -> new UserPreferences(prefs), app::getResources).get();
        String[] url = new String[1];
        // The value is read right after subscribe, so the source must finish synchronously.
        helper.getSource().subscribe(new SingleObserver<String>() {
            public void onSubscribe(Disposable d) { }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onSuccess(String value) { url[0] = value; }
        });
        assertTrue(url[0].startsWith("file://"));
        // Dropping the seven characters of the file scheme prefix leaves a file path.
        return Jsoup.parse(new File(url[0].substring(7)));
    }

    @Test
    public void shortcutsEnabledGetIconsAndLabels() throws Exception {
        prefs.edit().putString(app.getString(R.string.pref_shortcut_one), "https://example.com")
                .putString(app.getString(R.string.pref_shortcut_two), "not a url").commit();
        Document page = homePage();
        assertEquals("https://example.com/favicon.ico", page.getElementById("link1").attr("src"));
        assertTrue(page.getElementById("link1").attr("onerror").startsWith("this.src = 'data:image/png;base64,"));
        assertTrue(page.getElementById("link2").attr("src").startsWith("data:image/png;base64,"));
        assertEquals("", page.getElementById("link2").attr("onerror"));
        assertEquals(app.getString(R.string.edit_shortcuts), page.getElementById("edit_shortcuts").text());
        assertEquals(app.getString(R.string.apply), page.getElementById("apply").text());
        assertEquals(app.getString(R.string.close), page.getElementById("close").text());
        // An empty style means the shortcut block is shown.
        assertEquals("", page.getElementById("shortcuts").attr("style"));
    }

    @Test
    public void shortcutsDisabledAreHidden() throws Exception {
        prefs.edit().putBoolean(app.getString(R.string.pref_shortcuts_enabled), false).commit();
        Document page = homePage();
        assertEquals("display: none;", page.getElementById("shortcuts").attr("style"));
        // With shortcuts disabled, the icons get no source at all.
        assertEquals("", page.getElementById("link1").attr("src"));
    }
}
