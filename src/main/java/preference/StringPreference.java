/*
 * String setting bound to one SharedPreferences key. It is read with a fallback default and
 * written back asynchronously with apply.
 */
package preference;

import android.content.SharedPreferences;

import property.PreferenceProperty;

public final class StringPreference implements PreferenceProperty {
    public final String key;
    public final String defaultValue;
    public final SharedPreferences preferences;

    public StringPreference(String key, String defaultValue, SharedPreferences preferences) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void set(Object value) {
        // Putting null removes the key, so a later get returns defaultValue again.
        preferences.edit().putString(key, (String) value).apply();
    }
}
