package o1;

import app.downloads.DownloadsPageRenderer;
import app.downloads.DownloadsPageSource;

import html.HtmlDocument;

import java.util.List;

import kotlin.jvm.functions.Function1;

import m2.DownloadItem;

/**
 * Turns the download list into the downloads page: the list template, filled by
 * DownloadsPageRenderer.
 */
public final class PageStep implements Function1 {
    public final DownloadsPageSource source;

    // step: the place DownloadsPageSource gives this step in its chain; the work needs only source.
    public PageStep(DownloadsPageSource source, int step) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object list) {
        HtmlDocument document = HtmlDocument.parse(source.listPageReader.read());
        new DownloadsPageRenderer(source, (List<DownloadItem>) list).invoke(document);
        return document;
    }
}
