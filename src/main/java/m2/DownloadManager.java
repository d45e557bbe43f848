package m2;

import java.util.ArrayList;
import java.util.List;

import r5.o_2;
import r5.p_2;

/**
 * Keeps the downloads the browser recorded, in the order they came.
 */
public final class DownloadManager {
    public final List<DownloadItem> downloads = new ArrayList<>();

    public void addDownload(DownloadItem item) {
        downloads.add(item);
    }

    // Each subscriber gets a copy of the list as it is when it subscribes.
    public o_2<List<DownloadItem>> getDownloads() {
        return new o_2<List<DownloadItem>>() {
            @Override
            public void k(p_2<? super List<DownloadItem>> observer) {
                observer.c(f.c_2.l());
                observer.e(new ArrayList<>(downloads));
            }
        };
    }
}
