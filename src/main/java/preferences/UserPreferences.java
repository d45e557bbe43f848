/*
 * Builds one stored property per setting through BrowserHelper's factories, passing each a string
 * resource id and a default value. The typed getters read the property on every call rather than
 * caching the value. The properties are public, so callers can also write through their set
 * method.
 */
package preferences;

import android.content.SharedPreferences;
import android.os.Environment;

import app.util.BrowserHelper;

import com.ixrolix.webbrowser.R;

import property.PreferenceProperty;

/**
 * The user's choices: where downloads go and the home page shortcuts.
 */
public final class UserPreferences {
    public final PreferenceProperty downloadDirectory;
    public final PreferenceProperty shortcutsEnabled;
    public final PreferenceProperty shortcutOne;
    public final PreferenceProperty shortcutTwo;
    public final PreferenceProperty shortcutThree;
    public final PreferenceProperty shortcutFour;

    public UserPreferences(SharedPreferences preferences) {
        // Downloads go where the system download manager puts them by default.
        this.downloadDirectory = BrowserHelper.createStringPreference(preferences, R.string.pref_download_directory, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        // Shortcuts are on unless a false value has been stored.
        this.shortcutsEnabled = BrowserHelper.createBooleanPreference(preferences, R.string.pref_shortcuts_enabled, true);
        // Each of the four shortcut slots has its own fixed default URL, used until a different
        // value is stored.
        this.shortcutOne = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_one, "https://www.wikipedia.org");
        this.shortcutTwo = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_two, "https://duckduckgo.com");
        this.shortcutThree = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_three, "https://www.openstreetmap.org");
        this.shortcutFour = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_four, "https://archive.org");
    }

    public String getDownloadDirectory() {
        // These casts rely on each property returning the matching type; a mismatch throws
        // ClassCastException here.
        return (String) downloadDirectory.get();
    }

    public boolean isShortcutsEnabled() {
        // Unboxing throws NullPointerException if the property returns null.
        return (Boolean) shortcutsEnabled.get();
    }

    public String getShortcutOne() {
        return (String) shortcutOne.get();
    }

    public String getShortcutTwo() {
        return (String) shortcutTwo.get();
    }

    public String getShortcutThree() {
        return (String) shortcutThree.get();
    }

    public String getShortcutFour() {
        return (String) shortcutFour.get();
    }
}
