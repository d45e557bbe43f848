package m2;

/**
 * A file a page offered for download.
 */
public final class DownloadItem {
    public final String url;
    public final String title;
    public final String contentSize;

    public DownloadItem(String url, String title, String contentSize) {
        this.url = url;
        this.title = title;
        this.contentSize = contentSize;
    }
}
