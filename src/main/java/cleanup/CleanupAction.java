/*
 * Declares one operation that clears a web view's storage on behalf of a browser activity.
 */
package cleanup;

import android.webkit.WebView;

import com.ixrolix.browser.browser.activity.BrowserActivity;

public interface CleanupAction {
    void clearWebStorage(WebView view, BrowserActivity activity);
}
