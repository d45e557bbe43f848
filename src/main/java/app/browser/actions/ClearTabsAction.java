package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import tabs.TabController;

public final class ClearTabsAction extends e7.i_2 implements d7.a_2 {

    public final BrowserActivity activity;

    public ClearTabsAction(BrowserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Clears tabs only when the activity has a tab controller; otherwise does nothing.
        BrowserActivity browser = activity;
        TabController controller = browser.tabController;
        if (controller != null) {
            controller.clearTabs();
        }
        return s6.j_2.a;
    }
}
