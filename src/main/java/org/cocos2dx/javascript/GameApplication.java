/*
 * Hands the application to BaseModule.preInit as soon as the process starts.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseModule.preInit(this);
    }
}
