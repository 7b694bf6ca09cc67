/*
 * Sets up the ad, analytics and login SDKs in two phases, and binds the JS bridge processors to
 * the game activity. preInit runs with the Application: the four ad processors are initialised
 * unconditionally, while the Umeng, LinkedME and YYH setups run only when their key string is
 * non-empty, and Utils.init comes last. init then completes the Umeng and LinkedME steps once the
 * caller reports the matching preference as granted, so it is meant to follow preInit with the
 * same keys. initActivity hands the activity to every processor and to the YYH helper, and release
 * detaches the processors again.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.microquation.linkedme.android.LinkedME;

import org.cocos2dx.javascript.processor.NativeJSAsyncProcessor;
import org.cocos2dx.javascript.processor.NativeJSBUAdProcessor;
import org.cocos2dx.javascript.processor.NativeJSGDTProcessor;
import org.cocos2dx.javascript.processor.NativeJSKSProcessor;
import org.cocos2dx.javascript.processor.NativeJSProcessor;
import org.cocos2dx.javascript.processor.NativeJSTTAdProcessor;
import org.cocos2dx.javascript.utilcode.util.StringUtils;
import org.cocos2dx.javascript.utilcode.util.Utils;
import org.cocos2dx.javascript.utils.LinkedMEUtils;
import org.cocos2dx.javascript.utils.UmengUtils;
import org.cocos2dx.javascript.utils.YyhUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 【必须在初始化常用SDK】
 */
public class BaseModule {
    public static String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    /**
     * Not final, unlike the YYH values, so it can be reassigned before preInit runs; an empty
     * value skips both the LinkedME init here and the privacy switch in init.
     */
    public static String LINKME_APP_KEY = "LINKME_APP_KEY_PLACEHOLDER";
    public static final String YYH_APP_KEY = "YYH_APP_KEY_PLACEHOLDER";
    public static final int YYH_APP_ID = 0;

    public static void preInit(Application application) {
        // 不可分割的预初始化
        NativeJSTTAdProcessor.init(application);
        NativeJSGDTProcessor.init(application);
        NativeJSKSProcessor.init(application);
        NativeJSBUAdProcessor.init(application);
        // 可分割的预初始化
        if (!StringUtils.isEmpty(UMENG_APP_KEY)) {
            UmengUtils.preInit(application, UMENG_APP_KEY);
        }

        if (!StringUtils.isEmpty(LINKME_APP_KEY)) {
            LinkedMEUtils.init(application, LINKME_APP_KEY);
        }

        if (!StringUtils.isEmpty(YYH_APP_KEY)) {
            YyhUtils.preInit(application, YYH_APP_ID, YYH_APP_KEY);
        }

        Utils.init(application);
    }

    /**
     * 正式初始化
     *
     * @param application
     * @param hasInitUMengPref
     * @param hasInitLinkedMePref
     */
    public static void init(Application application, boolean hasInitUMengPref, boolean hasInitLinkedMePref) {
        // Needs both the caller's flag and a non-empty key; if either is missing, Umeng stays at
        // the stage preInit left it in.
        if (hasInitUMengPref && !StringUtils.isEmpty(UMENG_APP_KEY)) {
            UmengUtils.init(UMENG_APP_KEY);
        }

        if (hasInitLinkedMePref && !StringUtils.isEmpty(LINKME_APP_KEY)) {
            // Only the privacy consent flag is switched on here, and it sits behind the same key
            // check that guards LinkedMEUtils.init in preInit.
            LinkedME.getInstance().setPrivacyStatus(true);
        }

    }

    /**
     * 初始化必须的
     *
     * @param activity
     */
    public static void initActivity(Cocos2dxActivity activity) {
        NativeJSProcessor.initActivity(activity);
        NativeJSAsyncProcessor.initActivity(activity);

        NativeJSTTAdProcessor.initActivity(activity);
        NativeJSGDTProcessor.initActivity(activity);
        NativeJSKSProcessor.initActivity(activity);
        NativeJSBUAdProcessor.initActivity(activity);

        YyhUtils.initActivity(activity);
    }

    /**
     * Clears the activity from the six processors bound in initActivity; the YyhUtils binding made
     * there is not undone here.
     */
    public static void release() {
        NativeJSProcessor.releaseActivity();
        NativeJSAsyncProcessor.releaseActivity();

        NativeJSTTAdProcessor.releaseActivity();
        NativeJSGDTProcessor.releaseActivity();
        NativeJSKSProcessor.releaseActivity();
        NativeJSBUAdProcessor.releaseActivity();
    }
}
