/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): init entry point and holder of the one load manager. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static boolean initialised;

    public static void init(Context context, SdkConfig config) {
        initialised = true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    static boolean isInitialised() {
        return initialised;
    }
}
