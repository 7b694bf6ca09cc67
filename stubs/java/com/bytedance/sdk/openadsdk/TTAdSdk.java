/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): init entry point and holder of the one ad manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initialised;

    public static void init(Context context, TTAdConfig config) {
        initialised = true;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isInitialised() {
        return initialised;
    }
}
