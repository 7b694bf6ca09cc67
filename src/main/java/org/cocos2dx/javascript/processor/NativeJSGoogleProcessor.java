/*
 * Holds a private permission check for the activity inherited from INativeJSProcessor. It collects
 * which of the phone-state and fine-location permissions are not yet granted and requests only
 * those, under request code 1024. When both are already granted, no request is made.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NativeJSGoogleProcessor extends INativeJSProcessor {

    @TargetApi(Build.VERSION_CODES.M)
    private static void checkAndRequestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);//添加还未授予的权限
            }
        }

        // 申请权限
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            String[] request = new String[mPermissionList.size()];
            mPermissionList.toArray(request);
            activity.requestPermissions(request, 1024);
        }
    }
}
