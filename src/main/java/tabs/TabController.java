package tabs;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import app.browser.actions.BrowserTask;
import app.browser.actions.NavigationTask;
import app.browser.actions.ToolbarTask;

import web.BrowserTab;

/**
 * Opens, selects and closes the screen's tabs.
 */
public final class TabController {
    public final BrowserActivity activity;
    public final TabsManager manager;
    public int nextId;

    public TabController(BrowserActivity activity, TabsManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    public void newTab(TabInitializer initializer, boolean show) {
        BrowserTab tab = new BrowserTab(nextId++, activity);
        manager.tabs.add(tab);
        initializer.initialize(tab.webView);
        // The tab count and the tabs panel take the new tab.
        new NavigationTask(activity, 0).run();
        if (show) {
            selectTab(manager.tabs.size() - 1);
        }
    }

    public void selectTab(int index) {
        manager.currentTab = manager.tabs.get(index);
        for (BrowserTab tab : manager.tabs) {
            tab.isForeground = tab == manager.currentTab;
        }
        // Show its page, its URL and its back/forward state, then the panel and the toolbar.
        new ToolbarTask(activity, 2).run();
        new BrowserTask(activity, 0).run();
        new ToolbarTask(activity, 4).run();
        new BrowserTask(activity, 4).run();
    }

    /** Closes every tab; a fresh one takes their place. */
    public void clearTabs() {
        for (BrowserTab tab : manager.tabs) {
            tab.webView.destroy();
        }
        manager.tabs.clear();
        new NavigationTask(activity, 3).run();
    }
}
