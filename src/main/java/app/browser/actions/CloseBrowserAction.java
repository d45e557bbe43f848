/*
 * A bound Kotlin function reference to closeBrowser on a given BrowserActivity; each invoke closes
 * the browser and returns Unit.INSTANCE.
 */
package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CloseBrowserAction extends FunctionReferenceImpl implements Function0 {
    public CloseBrowserAction(Object receiver) {
        // Arguments are arity 0, the bound receiver, the owner class, the method name and its JVM
        // signature, where "()V" means no parameters and a void return.
        super(0, receiver, BrowserActivity.class, "closeBrowser", "closeBrowser()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BrowserActivity) receiver).closeBrowser();
        return Unit.INSTANCE;
    }
}
