/*
 * Builds one tab: it creates the tab's web view and attaches a page-event client and a chrome
 * client, each holding this tab, with the activity as download listener. The clients write the
 * title, favicon and loading state into the public fields for the screen to read, and the
 * navigation calls pass straight through to the web view.
 */
package web;

import android.graphics.Bitmap;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.browser.view.WebViewEx;

import app.browser.actions.VisibilityListener;

/**
 * One tab: its web view, with the screen's clients, and what the tabs panel shows of it.
 */
public final class BrowserTab implements VisibilityListener {
    public final int id;
    public final WebViewEx webView;
    public Bitmap favicon;
    /**
     * Starts as an empty string rather than null, so it holds text before any page reports a
     * title.
     */
    public String title = "";
    public boolean isForeground;
    public boolean isLoading;

    public BrowserTab(int id, BrowserActivity activity) {
        this.id = id;
        webView = new WebViewEx(activity);
        webView.setWebViewClient(new TabWebViewClient(activity, this));
        webView.setWebChromeClient(new TabChromeClient(activity, this));
        webView.setDownloadListener(activity);
    }

    @Override
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public boolean canGoForward() {
        return webView.canGoForward();
    }
}
