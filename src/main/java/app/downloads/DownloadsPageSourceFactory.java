/*
 * Provider that builds a new DownloadsPageSource on every get call. Each dependency is pulled from
 * its own provider at that moment, so no instance is kept here. The providers are passed to the
 * DownloadsPageSource constructor in the order application, preferences, manager, list reader.
 */
package app.downloads;

import android.app.Application;

import m2.DownloadManager;

import preferences.UserPreferences;

import javax.inject.Provider;

import callback.ListPageReader;

public final class DownloadsPageSourceFactory implements Provider {
    public final Provider<Application> applicationProvider;
    public final Provider<ListPageReader> listPageReaderProvider;
    public final Provider<DownloadManager> managerProvider;
    public final Provider<UserPreferences> userPreferencesProvider;

    public DownloadsPageSourceFactory(Provider<Application> applicationProvider, Provider<UserPreferences> userPreferencesProvider, Provider<DownloadManager> managerProvider, Provider<ListPageReader> listPageReaderProvider) {
        this.applicationProvider = applicationProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.managerProvider = managerProvider;
        this.listPageReaderProvider = listPageReaderProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Null dependencies are rejected by the DownloadsPageSource constructor, not here.
        return new DownloadsPageSource(this.applicationProvider.get(), this.userPreferencesProvider.get(), this.managerProvider.get(), this.listPageReaderProvider.get());
    }
}
