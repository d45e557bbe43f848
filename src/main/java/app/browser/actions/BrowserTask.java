/*
 * A Runnable holding a BrowserActivity and an index fixed at construction; run uses the index to
 * pick one UI update on that activity. Indices 0 to 3 refresh the URL bar, stop the
 * pull-to-refresh spinner, refresh the tabs panel, or select the current tab again when it has no
 * URL. Any other index refreshes both the tabs panel and the toolbar.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.browser.view.WebViewEx;

import kotlin.text.StringsKt;

import tabs.TabController;
import tabs.TabsManager;

public final class BrowserTask implements Runnable {

    /**
     * index is only read by run's switch; for example, new BrowserTask(activity, 1) stops the
     * refresh spinner each time it runs.
     */
    public BrowserTask(BrowserActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                BrowserActivity browser = activity;
                browser.refreshUrlBar();

                break;
            }
            case 1: {
                BrowserActivity browser = activity;
                // setRefreshing(false) hides the swipe-to-refresh spinner of the content layout.
                browser.getContentBinding().refreshLayout.setRefreshing(false);

                break;
            }
            case 2: {
                BrowserActivity browser = activity;
                browser.refreshTabsPanel();

                break;
            }
            case 3: {
                BrowserActivity browser = activity;
                // A current tab view that is not a WebViewEx yields a null URL, so it takes the
                // same path as a tab with no URL.
                WebViewEx webView = browser.currentTabView instanceof WebViewEx ? (WebViewEx) browser.currentTabView : null;
                String url = webView != null ? webView.getUrl() : null;
                boolean flag = url == null || StringsKt.isBlank(url);

                // With no URL, or one that StringsKt.isBlank accepts, the current tab is selected again
                // through the controller.
                if (flag) {
                    TabsManager tabAdapter = browser.getTabsManager();
                    TabController tab = browser.tabController;
                    // With no tab controller yet, this case does nothing.
                    if (tab != null) {
                        tab.selectTab(tabAdapter.indexOfCurrentTab());
                    }
                }

                break;
            }
            // Covers every index other than 0 to 3, including negative values.
            default: {
                BrowserActivity browser = activity;
                browser.refreshTabsPanel();
                browser.refreshToolbar();
            }
        }

    }

    public final int index;

    public final BrowserActivity activity;
}
