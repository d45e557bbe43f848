/*
 * Invoking this zero-argument Kotlin function object makes the held BrowserActivity run the
 * bookmarks shortcut action through executeAction; no state is kept other than the activity.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;
import com.ixrolix.webbrowser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the bookmarks shortcut menu id to executeAction; returns Unit.INSTANCE.
 */
public final class BookmarksShortcutAction extends Lambda implements Function0 {

    public final BrowserActivity activity;

    public BookmarksShortcutAction(BrowserActivity activity) {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.executeAction(R.id.menuShortcutBookmarks);
        return Unit.INSTANCE;
    }
}
