/*
 * A Runnable holding a BrowserActivity and an index fixed at construction; run uses the index to
 * choose one action. Indices 0 to 3 refresh the tabs panel and toolbar, reapply the current UI
 * state, expand the bookmarks bottom sheet, or open a new tab. Any other index reloads the current
 * tab when there is one. The new tab's initializer depends on whether the activity is in incognito
 * mode.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import tabs.TabController;
import web.BrowserTab;

public final class NavigationTask implements Runnable {

    /**
     * index only selects a case in run; for example, new NavigationTask(activity, 3) opens a new
     * tab each time it runs.
     */
    public NavigationTask(BrowserActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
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
            case 1: {
                BrowserActivity browser = activity;
                // The state returned by currentUiState is passed straight back to applyUiState, so
                // the UI is redrawn from the activity's present state.
                browser.applyUiState(browser.currentUiState());

                break;
            }
            case 2: {
                BrowserActivity browser = activity;
                BottomSheetDialog bookmarksDialog = browser.bookmarksDialog;
                // State 3 expands the bottom sheet
                bookmarksDialog.d().C(3);

                break;
            }
            case 3: {
                BrowserActivity browser = activity;
                // Incognito mode opens the new tab with the incognito initializer, otherwise with
                // the home initializer; both calls pass true as the second argument.
                if (browser.isIncognito()) {
                    TabController controller = browser.tabController;
                    // With no tab controller yet, no tab is opened.
                    if (controller != null) {
                        controller.newTab(browser.incognitoTabInitializer(), true);
                    }
                } else {
                    TabController controller = browser.tabController;
                    if (controller != null) {
                        controller.newTab(browser.homeTabInitializer(), true);
                    }
                }

                break;
            }
            // Reached by every index other than 0 to 3.
            default: {
                BrowserActivity browser = activity;
                BrowserTab backForwardList = browser.getTabsManager().currentTab;

                // currentTab is null when no tab is current; the reload is then skipped.
                if (backForwardList != null) {
                    backForwardList.reload();
                }
            }
        }

    }

    public final int index;

    public final BrowserActivity activity;
}
