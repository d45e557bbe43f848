package com.ixrolix.browser.view;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of one tab: scripts and page storage on, and file access for the pages the
 * browser writes itself (home and downloads).
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }
}
