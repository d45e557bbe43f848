package app.browser.actions;

import com.ixrolix.browser.browser.activity.BrowserActivity;

public final class CloseBrowserAction extends e7.h_2 implements d7.a_2 {
    /**
     * receiver must be a BrowserActivity; closeBrowser with descriptor ()V is the target.
     */
    public CloseBrowserAction(Object receiver) {
        super(0, receiver, BrowserActivity.class, "closeBrowser", "closeBrowser()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BrowserActivity) receiver).closeBrowser();
        return s6.j_2.a;
    }
}
