/*
 * Runs the game screen: on create it hands itself to BaseModule and passes the launching intent to
 * LinkedMEUtils.onLink, and a later intent takes the same link path. Destroy releases BaseModule
 * before the superclass tears down. A permission result carrying the processor's request code
 * becomes the status of the waiting JS call.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.cocos2dx.javascript.processor.NativeJSAsyncProcessor;
import org.cocos2dx.javascript.utils.LinkedMEUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: binds the processors while it lives and hands them the deep links and
 * permission answers it gets.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity before the launching intent's link is handled on the next line.
        BaseModule.initActivity(this);
        LinkedMEUtils.onLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one the
        // activity started with.
        setIntent(intent);
        LinkedMEUtils.onLink(intent);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity still exists.
        BaseModule.release();
        super.onDestroy();
    }

    /**
     * Answers the pending requestPermission call: 0 when granted, 1002 when refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NativeJSAsyncProcessor.MY_PERMISSION_REQUEST_CODE && NativeJSAsyncProcessor.reqPermissionCallParam != null) {
            // An empty grantResults, as after a cancelled request, counts as refused; only the
            // first permission's result is read.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            NativeJSAsyncProcessor.setStatus(NativeJSAsyncProcessor.reqPermissionCallParam, granted ? 0 : 1002);
            // Cleared so a repeated result for the same request code changes nothing.
            NativeJSAsyncProcessor.reqPermissionCallParam = null;
        }
    }
}
