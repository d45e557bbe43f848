package com.ixrolix.browser;

import com.ixrolix.browser.browser.activity.BrowserActivity;

/**
 * The browser screen. Started with EXTRA_INCOGNITO set to true it is the incognito browser.
 */
public class MainActivity extends BrowserActivity {
    public static final String EXTRA_INCOGNITO = "incognito";

    @Override
    public boolean isIncognito() {
        return getIntent().getBooleanExtra(EXTRA_INCOGNITO, false);
    }
}
