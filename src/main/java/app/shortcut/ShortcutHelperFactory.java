package app.shortcut;

import android.app.Application;
import android.content.res.Resources;

import inject.ValueProvider;

import preferences.UserPreferences;

import settings.AppSettings;

public final class ShortcutHelperFactory implements ValueProvider {
    public final ValueProvider<Application> application;
    public final ValueProvider<AppSettings> preferences;
    public final ValueProvider<ShortcutRepository> repository;
    public final ValueProvider<UserPreferences> themes;
    public final ValueProvider<Resources> resources;

    @Override
    public Object get() {
        return new ShortcutHelper(this.application.get(), this.preferences.get(), this.repository.get(), this.themes.get(), this.resources.get());
    }

    public ShortcutHelperFactory(ValueProvider<Application> application, ValueProvider<AppSettings> preferences, ValueProvider<ShortcutRepository> repository, ValueProvider<UserPreferences> themes, ValueProvider<Resources> resources) {
        this.application = application;
        this.preferences = preferences;
        this.repository = repository;
        this.themes = themes;
        this.resources = resources;
    }
}
