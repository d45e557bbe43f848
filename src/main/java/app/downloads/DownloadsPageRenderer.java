package app.downloads;

import app.transform.BaseTransformer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import m2.DownloadItem;

import html.HtmlDocument;
import html.HtmlElement;

public final class DownloadsPageRenderer extends Lambda implements Function1 {
    public final List<DownloadItem> items;
    public final DownloadsPageSource source;

    public DownloadsPageRenderer(DownloadsPageSource downloadsPageSource, List<DownloadItem> list) {
        super(1);
        this.source = downloadsPageSource;
        this.items = list;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        HtmlDocument document = (HtmlDocument) obj;
        BaseTransformer.requireNonNullParameter(document, "$this$null");
        String string = this.source.application.getString(com.ixrolix.webbrowser.R.string.action_downloads);
        BaseTransformer.requireNonNullWithMessage(string, "application.getString(R.string.action_downloads)");
        document.title(string);
        List<DownloadItem> list = this.items;
        DownloadsPageSource downloadsPageSource = this.source;
        HtmlElement body = document.body();
        BaseTransformer.requireNonNullWithMessage(body, "body()");
        HtmlElement template = body.getElementById("repeated");
        BaseTransformer.requireNonNullWithMessage(template, "getElementById(string)");
        // The template is detached before the loop so it is not part of the output and only serves
        // as the source for clones.
        template.remove();
        HtmlElement content = body.getElementById("content");
        BaseTransformer.requireNonNullWithMessage(list, "list");
        for (DownloadItem downloadItem : list) {
            // A fresh clone per item leaves the template untouched, so every row starts from the
            // same markup.
            HtmlElement row = template.clone();
            BaseTransformer.requireNonNullWithMessage(row, "clone()");
            // Only the first anchor in the row gets the href.
            row.select("a").first().setAttribute("href", "file://" + downloadsPageSource.userPreferences.getDownloadDirectory() + "/" + downloadItem.title);
            HtmlElement titleElement = row.getElementById("title");
            String str = "";
            String contentSize = downloadItem.contentSize;
            // Example: title "a.zip" with size "2 MB" shows "a.zip [2 MB]"; a blank size leaves
            // "a.zip " with a trailing space.
            if (!StringsKt.isBlank(contentSize)) {
                str = "[" + contentSize + "]";
            }
            titleElement.setText(downloadItem.title + ' ' + str);
            row.getElementById("url").setText(downloadItem.url);
            content.appendChild(row);
        }
        BaseTransformer.requireNonNullWithMessage(content, "getElementById(string).also(build)");
        return Unit.INSTANCE;
    }
}
