/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android): its server can't be
 * had, so the parameters of a link are read from the query of the URI the app was opened with.
 */
package com.microquation.linkedme.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkedME {
    private static LinkedME sInstance;
    private final String appKey;
    private boolean privacyStatus;

    private LinkedME(String appKey) {
        this.appKey = appKey;
    }

    /**
     * One instance per key: a new key replaces the instance.
     */
    public static LinkedME getInstance(Context context, String appKey) {
        if (sInstance == null || !sInstance.appKey.equals(appKey)) {
            sInstance = new LinkedME(appKey);
        }
        return sInstance;
    }

    /**
     * Null until getInstance(Context, String) has run.
     */
    public static LinkedME getInstance() {
        return sInstance;
    }

    public void setPrivacyStatus(boolean agreed) {
        privacyStatus = agreed;
    }

    /**
     * The query parameters of the intent's URI; empty when there is no URI or no query.
     */
    public Map<String, String> getLinkParams(Intent intent) {
        Map<String, String> params = new LinkedHashMap<>();
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
