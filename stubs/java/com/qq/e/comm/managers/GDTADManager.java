/* Stand-in for the GDT ad SDK (com.qq.e): the SDK entry point; remembers the init and checks each load. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class GDTADManager {
    public static final int ERROR_NOT_INITIALISED = 2001;
    public static final int ERROR_EMPTY_AD_ID = 2002;
    public static final int ERROR_NO_AD_LOADED = 2003;

    private static final GDTADManager INSTANCE = new GDTADManager();

    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }

    /** Used by the ad classes: the error a load must fail with, or null when it may fill an ad. */
    public AdError checkLoad(String posId) {
        if (appId == null) {
            return new AdError(ERROR_NOT_INITIALISED,
                    "SDK not initialised: call GDTADManager.initWith first");
        }
        if (TextUtils.isEmpty(posId)) {
            return new AdError(ERROR_EMPTY_AD_ID, "ad id is empty");
        }
        return null;
    }
}
