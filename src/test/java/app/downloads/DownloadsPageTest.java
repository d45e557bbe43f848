/*
 * Builds the downloads page through its source factory with stubbed dependencies and parses the
 * generated file with jsoup. The helper points the download directory preference at /dl,
 * subscribes once to get the page's file URL, and checks the page title. The test then checks one
 * row per download, each with a local file link, a title carrying the size in brackets, and the
 * source address. It also checks that a later empty manager yields an empty list.
 */
package app.downloads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import callback.ListPageReader;

import com.ixrolix.webbrowser.R;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import m2.DownloadItem;
import m2.DownloadManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class DownloadsPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Document downloadsPage(DownloadManager manager) throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("test", 0);
        // commit writes synchronously, unlike apply, so the preference is stored before the
        // factory reads it.
        prefs.edit().putString(app.getString(R.string.pref_download_directory), "/dl").commit();
        DownloadsPageSource source = (DownloadsPageSource) new DownloadsPageSourceFactory(() -> app,
                () -> new UserPreferences(prefs), () -> manager, () -> new ListPageReader(app)).get();
        String[] url = new String[1];
        // The value is read right after subscribe, so the source must emit synchronously. onError
        // turns any failure into a test failure.
        source.getSource().subscribe(new SingleObserver<String>() {
            public void onSubscribe(Disposable d) { }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onSuccess(String value) { url[0] = value; }
        });
        // Stripping the scheme leaves the path of the written file.
        Document page = Jsoup.parse(new File(url[0].substring("file://".length())));
        assertEquals(app.getString(R.string.action_downloads), page.title());
        return page;
    }

    @Test
    public void twoDownloadsThenNone() throws Exception {
        DownloadManager manager = new DownloadManager();
        manager.addDownload(new DownloadItem("https://example.com/a.zip", "a.zip", "2 MB"));
        // An unknown size is blank: no brackets.
        manager.addDownload(new DownloadItem("https://example.com/b.pdf", "b.pdf", " "));
        Element content = downloadsPage(manager).getElementById("content");
        assertEquals(2, content.children().size());
        Element first = content.child(0);
        // The link joins the download directory and the file name, not the remote address.
        assertEquals("file:///dl/a.zip", first.selectFirst("a").attr("href"));
        assertEquals("a.zip [2 MB]", first.getElementById("title").text());
        assertEquals("https://example.com/a.zip", first.getElementById("url").text());
        assertEquals("file:///dl/b.pdf", content.child(1).selectFirst("a").attr("href"));
        assertEquals("b.pdf", content.child(1).getElementById("title").text());

        // The same page file, rewritten without rows.
        assertEquals(0, downloadsPage(new DownloadManager()).getElementById("content").children().size());
    }
}
