package org.cocos2dx.javascript.utilcode.util;

import android.app.Application;

/**
 * Keeps the Application for the other utilities, which read the device and the app through it.
 */
public final class Utils {
    private static Application sApp;

    public static void init(final Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
