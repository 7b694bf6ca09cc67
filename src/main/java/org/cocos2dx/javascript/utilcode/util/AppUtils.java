/*
 * Reads this app's package name and, through the PackageManager entry for it, the version name and
 * code. getPackageInfo turns a missing package into null, which each getter maps to its own
 * fallback.
 */
package org.cocos2dx.javascript.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /**
     * "" when the package info cannot be read.
     */
    public static String getAppVersionName() {
        PackageInfo pi = getPackageInfo();
        return pi == null ? "" : pi.versionName;
    }

    /**
     * -1 when the package info cannot be read.
     */
    public static int getAppVersionCode() {
        PackageInfo pi = getPackageInfo();
        return pi == null ? -1 : pi.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 asks for no extra details; the version fields are filled in regardless.
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
