/*
 * Provider that builds a new ShortcutHelper on every get() call, taking one instance from each of
 * five injected providers. The field names do not match the types they hold: preferences supplies
 * AppSettings and themes supplies UserPreferences.
 */
package app.shortcut;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

import preferences.UserPreferences;

import settings.AppSettings;

public final class ShortcutHelperFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<AppSettings> preferences;
    public final Provider<ShortcutRepository> repository;
    public final Provider<UserPreferences> themes;
    public final Provider<Resources> resources;

    @Override
    public Object get() {
        // The arguments must stay in the order of ShortcutHelper's constructor; no helper is
        // cached, so every call pulls fresh values from all five providers.
        return new ShortcutHelper(this.application.get(), this.preferences.get(), this.repository.get(), this.themes.get(), this.resources.get());
    }

    public ShortcutHelperFactory(Provider<Application> application, Provider<AppSettings> preferences, Provider<ShortcutRepository> repository, Provider<UserPreferences> themes, Provider<Resources> resources) {
        this.application = application;
        this.preferences = preferences;
        this.repository = repository;
        this.themes = themes;
        this.resources = resources;
    }
}
