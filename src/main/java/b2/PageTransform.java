package b2;

import app.downloads.DownloadsPageSource;

import d7.l_2;

import html.HtmlDocument;

import java.io.File;

/**
 * Pairs the downloads page's text with the file it goes to, for FileWriteTask.
 */
public final class PageTransform implements l_2 {
    public final DownloadsPageSource source;

    // step: the place DownloadsPageSource gives this step in its chain; the work needs only source.
    public PageTransform(DownloadsPageSource source, int step) {
        this.source = source;
    }

    @Override
    public Object invoke(Object page) {
        File file = new File(source.application.getFilesDir(), "downloads.html");
        return new s6.d_2<>(file, ((HtmlDocument) page).html());
    }
}
