package com.ixrolix.browser;

import android.app.Application;

/**
 * The application; instance lets code without a context (the preference helpers) reach the
 * resources.
 */
public class BrowserApp extends Application {
    public static BrowserApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
