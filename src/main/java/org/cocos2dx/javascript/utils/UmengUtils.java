package org.cocos2dx.javascript.utils;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng's two steps: preInit at Application start, init once the user has agreed (initSDK).
 */
public class UmengUtils {
    private static Application sApplication;

    public static void preInit(Application application, String appKey) {
        sApplication = application;
        UMConfigure.preInit(application, appKey, CommonUtils.getAppChannel(application));
    }

    public static void init(String appKey) {
        UMConfigure.init(sApplication, appKey, CommonUtils.getAppChannel(sApplication), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
