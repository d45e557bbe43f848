package settings;

import android.content.SharedPreferences;

/**
 * The app's settings store, handed to the home page helper.
 */
public final class AppSettings {
    public final SharedPreferences preferences;

    public AppSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
