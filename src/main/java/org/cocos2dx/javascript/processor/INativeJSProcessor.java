package org.cocos2dx.javascript.processor;

import android.app.Application;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of every JS bridge processor. The application and the running game activity are shared by
 * all processors; BaseModule sets them through each subclass.
 */
public abstract class INativeJSProcessor {
    protected static Application application;
    protected static Cocos2dxActivity activity;

    public static void init(Application application) {
        INativeJSProcessor.application = application;
    }

    public static void initActivity(Cocos2dxActivity activity) {
        INativeJSProcessor.activity = activity;
    }

    public static void releaseActivity() {
        activity = null;
    }
}
