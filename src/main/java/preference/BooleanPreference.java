/*
 * Boolean setting bound to one SharedPreferences key. get returns the stored value or the default,
 * and set writes the value back with apply.
 */
package preference;

import android.content.SharedPreferences;

import property.PreferenceProperty;

public final class BooleanPreference implements PreferenceProperty {
    public final String key;
    public final boolean defaultValue;
    public final SharedPreferences preferences;

    public BooleanPreference(String key, boolean defaultValue, SharedPreferences preferences) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = preferences;
    }

    @Override
    public Object get() {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void set(Object value) {
        // apply saves asynchronously. A null value fails on unboxing, and a non-Boolean value
        // fails on the cast.
        preferences.edit().putBoolean(key, (Boolean) value).apply();
    }
}
