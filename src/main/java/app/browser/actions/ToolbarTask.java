/*
 * A Runnable holding a BrowserActivity and an index fixed at construction; run uses the index to
 * choose one toolbar-related update. Indices 0 and 1 both refresh the tabs panel and toolbar, 2
 * refreshes the layout and 3 refreshes bookmarks. Any other index syncs the back and forward
 * buttons with the current tab's history.
 */
package app.browser.actions;

import android.widget.ImageButton;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import web.BrowserTab;

public final class ToolbarTask implements Runnable {

    /**
     * Only run's switch reads index; for example, new ToolbarTask(activity, 3) refreshes bookmarks
     * each time it runs.
     */
    public ToolbarTask(BrowserActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                BrowserActivity browser = activity;
                browser.refreshTabsPanel();
                browser.refreshToolbar();

                break;
            }
            // Does the same work as case 0.
            case 1: {
                BrowserActivity browser = activity;
                browser.refreshTabsPanel();
                browser.refreshToolbar();

                break;
            }
            case 2: {
                BrowserActivity browser = activity;
                browser.refreshLayout();

                break;
            }
            case 3: {
                BrowserActivity browser = activity;
                browser.refreshBookmarks();

                break;
            }
            // Covers every index other than 0 to 3.
            default: {
                BrowserActivity browser = activity;
                BrowserTab tab = browser.getTabsManager().currentTab;

                // Dim the back and forward buttons when they cannot be used
                if (tab != null) {
                    ImageButton backButton = browser.getToolbarBinding().backButton;
                    backButton.setEnabled(tab.canGoBack());
                    // Alpha follows the enabled state just set: on a tab's first page canGoBack is
                    // false, so the back button is disabled and drawn at 0.25 opacity.
                    backButton.setAlpha(backButton.isEnabled() ? 1.0F : 0.25F);
                    ImageButton forwardButton = browser.getToolbarBinding().forwardButton;
                    forwardButton.setEnabled(tab.canGoForward());
                    forwardButton.setAlpha(forwardButton.isEnabled() ? 1.0F : 0.25F);
                }
            }
        }

    }

    public final int index;

    public final BrowserActivity activity;
}
