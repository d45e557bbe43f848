package app.downloads;

import android.app.Application;

import i3.UserPreferences;

import m2.DownloadManager;

import r6.a_2;

import callback.ListPageReader;

/**
 * Builds a new DownloadsPageSource on every get().
 */
public final class DownloadsPageSourceFactory implements a_2 {
    public final a_2<Application> applicationProvider;
    public final a_2<ListPageReader> listPageReaderProvider;
    public final a_2<DownloadManager> managerProvider;
    public final a_2<UserPreferences> userPreferencesProvider;

    public DownloadsPageSourceFactory(a_2<Application> applicationProvider, a_2<UserPreferences> userPreferencesProvider, a_2<DownloadManager> managerProvider, a_2<ListPageReader> listPageReaderProvider) {
        this.applicationProvider = applicationProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.managerProvider = managerProvider;
        this.listPageReaderProvider = listPageReaderProvider;
    }

    @Override // r6.a_2
    public final Object get() {
        // Each dependency is fetched from its provider at call time, not when the factory is
        // built.
        return new DownloadsPageSource(this.applicationProvider.get(), this.userPreferencesProvider.get(), this.managerProvider.get(), this.listPageReaderProvider.get());
    }
}
