/*
 * Stand-in for the app-store account SDK (com.yyh.sdk): no account server here. A login succeeds
 * with an Account once the SDK was set up with a non-empty key, else fails saying so; the
 * toolbar, logout and the account centre only log.
 */
package com.yyh.sdk;

import android.app.Activity;
import android.util.Log;

import com.appchina.usersdk.model.Account;
import com.appchina.usersdk.model.ErrorMsg;

public class YYHSDKAPI {
    public static final String TAG = "YYHSDKAPI";
    private static String sAppKey;

    public static void init(Activity activity, int appId, String appKey) {
        sAppKey = appKey;
    }

    public static void login(Activity activity, LoginCallback callback) {
        if (sAppKey == null || sAppKey.isEmpty()) {
            callback.onLoginError(activity, new ErrorMsg("SDK not initialised with an app key"));
        } else {
            callback.onLoginSuccess(activity, new Account());
        }
    }

    public static void showToolbar(Activity activity, boolean show) {
        Log.i(TAG, "showToolbar " + show);
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout");
    }

    public static void openAccountCenter(Activity activity) {
        Log.i(TAG, "openAccountCenter");
    }
}
