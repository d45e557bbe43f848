package b2;

import app.downloads.DownloadsPageSource;

import html.HtmlDocument;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Pairs the downloads page's text with the file it goes to, for FileWriteTask.
 */
public final class PageTransform implements Function1 {
    public final DownloadsPageSource source;

    // step: the place DownloadsPageSource gives this step in its chain; the work needs only source.
    public PageTransform(DownloadsPageSource source, int step) {
        this.source = source;
    }

    @Override
    public Object invoke(Object page) {
        File file = new File(source.application.getFilesDir(), "downloads.html");
        return new Pair<>(file, ((HtmlDocument) page).html());
    }
}
