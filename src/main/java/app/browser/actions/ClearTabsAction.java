/*
 * Invoking this zero-argument function object asks the activity's tab controller to clear its
 * tabs, and returns Unit.INSTANCE.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tabs.TabController;

public final class ClearTabsAction extends Lambda implements Function0 {

    public final BrowserActivity activity;

    public ClearTabsAction(BrowserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BrowserActivity browser = activity;
        TabController controller = browser.tabController;
        // tabController may still be null; the call is then skipped and invoke returns normally.
        if (controller != null) {
            controller.clearTabs();
        }
        return Unit.INSTANCE;
    }
}
