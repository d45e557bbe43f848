/*
 * Invoking this zero-argument function object selects the tab at a fixed index through the
 * activity's tab controller, then returns Unit.INSTANCE.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tabs.TabController;

public final class SelectTabAction extends Lambda implements Function0 {

    public final BrowserActivity activity;

    /**
     * Passed unchanged to selectTab; this class does no range check of its own.
     */
    public final int index;

    public SelectTabAction(BrowserActivity activity, int index) {
        super(0);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        BrowserActivity browser = activity;
        TabController controller = browser.tabController;
        // If tabController is still null, nothing is selected and invoke returns normally.
        if (controller != null) {
            controller.selectTab(index);
        }
        return Unit.INSTANCE;
    }
}
