package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.webbrowser.R;

/**
 * Forwards the back shortcut menu id to executeAction; returns s6.j_2.a.
 */
public final class BackShortcutAction extends e7.i_2 implements d7.a_2 {

    public final BrowserActivity activity;

    public BackShortcutAction(BrowserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.executeAction(R.id.menuShortcutBack);
        return s6.j_2.a;
    }
}
