/*
 * Stand-in for the Cocos2d-x engine's JS bridge (org.cocos2dx.lib): there is no JS engine here,
 * so each script is logged under TAG, where the start and the tests read what JS would hear.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
