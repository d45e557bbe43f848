package o1;

import app.downloads.DownloadsPageRenderer;
import app.downloads.DownloadsPageSource;

import html.HtmlDocument;

import io.reactivex.functions.Function;

import java.util.List;

import m2.DownloadItem;

/**
 * Turns the download list into the downloads page: the list template, filled by
 * DownloadsPageRenderer.
 */
public final class PageStep implements Function {
    public final DownloadsPageSource source;

    // step: the place DownloadsPageSource gives this step in its chain; the work needs only source.
    public PageStep(DownloadsPageSource source, int step) {
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object list) {
        HtmlDocument document = HtmlDocument.parse(source.listPageReader.read());
        new DownloadsPageRenderer(source, (List<DownloadItem>) list).invoke(document);
        return document;
    }
}
