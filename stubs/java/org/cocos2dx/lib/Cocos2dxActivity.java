/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): there is no GL surface or
 * JS engine here. The game frame is a FrameLayout with a plain view in place of the GL surface,
 * and the GL thread is the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(new View(this));
        setContentView(frameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
