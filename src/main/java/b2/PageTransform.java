package b2;

import app.downloads.DownloadsPageSource;

import html.HtmlDocument;

import io.reactivex.functions.Function;

import java.io.File;

import kotlin.Pair;

/**
 * Pairs the downloads page's text with the file it goes to, for FileWriteTask.
 */
public final class PageTransform implements Function {
    public final DownloadsPageSource source;

    // step: the place DownloadsPageSource gives this step in its chain; the work needs only source.
    public PageTransform(DownloadsPageSource source, int step) {
        this.source = source;
    }

    @Override
    public Object apply(Object page) {
        File file = new File(source.application.getFilesDir(), "downloads.html");
        return new Pair<>(file, ((HtmlDocument) page).html());
    }
}
