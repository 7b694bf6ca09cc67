package org.cocos2dx.javascript.utils;

import android.app.Activity;
import android.app.Application;

import com.yyh.sdk.YYHSDKAPI;

/**
 * The app-store account SDK: its id and key are kept at Application start, the activity when the
 * game starts, and the SDK is set up with them when JS first asks to log in.
 */
public class YyhUtils {
    private static int sAppId;
    private static String sAppKey;
    private static Activity sActivity;

    public static void preInit(Application application, int appId, String appKey) {
        sAppId = appId;
        sAppKey = appKey;
    }

    public static void initActivity(Activity activity) {
        sActivity = activity;
    }

    public static void init() {
        YYHSDKAPI.init(sActivity, sAppId, sAppKey);
    }
}
