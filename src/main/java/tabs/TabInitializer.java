package tabs;

import com.ixrolix.browser.view.WebViewEx;

/**
 * Sets up a new tab's web view and loads its first page.
 */
public interface TabInitializer {
    void initialize(WebViewEx webView);
}
