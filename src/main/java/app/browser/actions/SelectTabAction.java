package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import tabs.TabController;

public final class SelectTabAction extends e7.i_2 implements d7.a_2 {

    public final BrowserActivity activity;

    public final int index;

    public SelectTabAction(BrowserActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Does nothing without a tab controller. index goes to selectTab unchanged, with no range
        // check here.
        BrowserActivity browser = activity;
        TabController controller = browser.tabController;
        if (controller != null) {
            controller.selectTab(index);
        }
        return s6.j_2.a;
    }
}
