package m2;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloads the browser recorded, in the order they came.
 */
public final class DownloadManager {
    public final List<DownloadItem> downloads = new ArrayList<>();

    public void addDownload(DownloadItem item) {
        downloads.add(item);
    }

    // Each subscriber gets a copy of the list as it is when it subscribes.
    public Single<List<DownloadItem>> getDownloads() {
        return new Single<List<DownloadItem>>() {
            @Override
            public void subscribeActual(SingleObserver<? super List<DownloadItem>> observer) {
                observer.onSubscribe(Disposables.empty());
                observer.onSuccess(new ArrayList<>(downloads));
            }
        };
    }
}
