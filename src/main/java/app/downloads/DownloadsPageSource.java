/*
 * Supplies the downloads page as a string through an RxJava Single built from the manager's
 * download list. The two mapping steps must produce a Pair of File and String, because doOnSuccess
 * hands that value to FileWriteTask to write to disk. ResultMapper then turns the result into the
 * String the Single emits.
 */
package app.downloads;

import android.app.Application;

import b2.PageTransform;

import app.transform.BaseTransformer;

import callback.ListPageReader;
import callback.StringSupplier;

import io.reactivex.Single;

import m2.DownloadManager;

import o1.PageStep;
import o1.ResultMapper;

import preferences.UserPreferences;

public final class DownloadsPageSource implements StringSupplier {
    public final Application application;
    public final UserPreferences userPreferences;
    public final DownloadManager manager;
    public final ListPageReader listPageReader;

    public DownloadsPageSource(Application application, UserPreferences userPreferences, DownloadManager manager, ListPageReader listPageReader) {
        BaseTransformer.requireNonNullParameter(application, "application");
        BaseTransformer.requireNonNullParameter(userPreferences, "userPreferences");
        BaseTransformer.requireNonNullParameter(manager, "manager");
        BaseTransformer.requireNonNullParameter(listPageReader, "listPageReader");
        this.application = application;
        this.userPreferences = userPreferences;
        this.manager = manager;
        this.listPageReader = listPageReader;
    }

    @Override // callback.StringSupplier
    public Single<String> getSource() {
        // The write runs in doOnSuccess, so it happens before ResultMapper and only if the earlier
        // steps succeed; an IOException from it makes the Single fail. Nothing runs until the
        // Single is subscribed.
        return manager.getDownloads().map(new PageStep(this, 1)).map(new PageTransform(this, 3)).doOnSuccess(FileWriteTask.instance).map(ResultMapper.INSTANCE);
    }
}
