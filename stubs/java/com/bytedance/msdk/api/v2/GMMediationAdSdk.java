/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): init state; initialize loads the config at once and runs the waiting config callbacks. */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> waiting = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        configLoaded = true;
        List<GMSettingConfigCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (GMSettingConfigCallback callback : callbacks) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            callback.configLoad();
        } else {
            waiting.add(callback);
        }
    }

    /**
     * A fixed string here; the real SDK reports its actual version.
     */
    public static String getSdkVersion() {
        return "0.0.0-stub";
    }

    public static void initUnityForBanner(Activity activity) {
    }

    /**
     * Empty here; the real SDK may request runtime permissions.
     */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
