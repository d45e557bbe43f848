package app.downloads;

import app.transform.g_2;

import d7.l_2;

import e7.i_2;

import java.util.List;

import m2.DownloadItem;

import n8.f_2;
import n8.h_2;

import s6.j_2;

/**
 * Fills the downloads page. It sets the title, then adds one row per item, each built from the
 * "repeated" template element.
 */
public final class DownloadsPageRenderer extends i_2 implements l_2 {
    public final List<DownloadItem> items;
    public final DownloadsPageSource source;

    public DownloadsPageRenderer(DownloadsPageSource downloadsPageSource, List<DownloadItem> list) {
        super(1);
        this.source = downloadsPageSource;
        this.items = list;
    }

    @Override // d7.l_2
    public final Object invoke(Object obj) {
        f_2 document = (f_2) obj;
        g_2.f(document, "$this$null");
        String string = this.source.application.getString(com.ixrolix.webbrowser.R.string.action_downloads);
        g_2.e(string, "application.getString(R.string.action_downloads)");
        document.j0(string);
        List<DownloadItem> list = this.items;
        DownloadsPageSource downloadsPageSource = this.source;
        h_2 body = document.f0();
        g_2.e(body, "body()");
        h_2 template = body.Q("repeated");
        g_2.e(template, "getElementById(string)");
        template.z();
        h_2 content = body.Q("content");
        g_2.e(list, "list");
        for (DownloadItem downloadItem : list) {
            // Each row starts from a fresh clone, so values set on one row never carry into the
            // next.
            h_2 row = template.clone();
            g_2.e(row, "clone()");
            // The link points at the file named by the item title inside the current download
            // directory.
            row.R("a").a().d("href", "file://" + downloadsPageSource.userPreferences.getDownloadDirectory() + "/" + downloadItem.title);
            h_2 titleElement = row.Q("title");
            String str = "";
            String contentSize = downloadItem.contentSize;
            // The title is always followed by a space. The size is added in brackets, as "[2 MB]",
            // only when contentSize passes this check.
            if (!m7.h_2.F(contentSize)) {
                str = androidx.activity.result.c_2.e("[", contentSize, "]");
            }
            titleElement.d0(downloadItem.title + ' ' + str);
            row.Q("url").d0(downloadItem.url);
            content.F(row);
        }
        g_2.e(content, "getElementById(string).also(build)");
        return j_2.a;
    }
}
