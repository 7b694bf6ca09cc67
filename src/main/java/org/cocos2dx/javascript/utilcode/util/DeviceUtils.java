package org.cocos2dx.javascript.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {
    private static final String KEY_UDID = "KEY_UDID";

    /**
     * Made once from ANDROID_ID (a random UUID when there is none) and then kept, so the id stays
     * the same for as long as the app's data lives.
     */
    public static String getUniqueDeviceId() {
        SharedPreferences sp = Utils.getApp().getSharedPreferences("utilcode", Context.MODE_PRIVATE);
        String udid = sp.getString(KEY_UDID, null);
        if (udid == null) {
            String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            UUID uuid = StringUtils.isEmpty(androidId) ? UUID.randomUUID() : UUID.nameUUIDFromBytes(androidId.getBytes());
            udid = uuid.toString().replace("-", "");
            sp.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }
}
