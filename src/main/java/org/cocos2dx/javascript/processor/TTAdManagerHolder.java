package org.cocos2dx.javascript.processor;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the one-time setup of the TTAdSdk, as GroModeManagerHolder does for GroMore.
 */
public class TTAdManagerHolder {
    /**
     * Set after the first init. Later init calls are ignored, even with a different appId.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId, String appName) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(appName)
                    .build());
            sInit = true;
        }
    }
}
