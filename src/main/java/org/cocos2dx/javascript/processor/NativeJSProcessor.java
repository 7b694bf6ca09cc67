/*
 * Exposes static helpers that the game's JavaScript calls. They cover device and app info (network
 * type, status bar height, a JSON app-info map, the app_env metadata), one-shot LinkedME deep-link
 * data, toasts, SDK start-up through BaseModule, MobclickAgent analytics calls, and the YYH login,
 * logout and account-center screens. Work that touches UI is posted to the inherited activity's UI
 * thread; the rest runs on the caller's thread. getAppEnv caches its manifest lookup in the static
 * app_env, which getAppInfo also uses.
 */
package org.cocos2dx.javascript.processor;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.appchina.usersdk.model.Account;
import com.appchina.usersdk.model.ErrorMsg;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.BaseModule;
import org.cocos2dx.javascript.utilcode.util.AppUtils;
import org.cocos2dx.javascript.utilcode.util.DeviceUtils;
import org.cocos2dx.javascript.utilcode.util.NetworkUtils;
import org.cocos2dx.javascript.utils.CommonUtils;
import org.cocos2dx.javascript.utils.LinkedMEUtils;

public class NativeJSProcessor extends INativeJSProcessor {
    protected static final String TAG = NativeJSProcessor.class.getSimpleName();
    /**
     * Returns the enum's ordinal, so the numbers JS sees depend on the declaration order of
     * NetworkUtils' network type enum.
     */
    public static int getNetworkType() {
        return NetworkUtils.getNetworkType().ordinal();
    }

    /**
     * One-shot read: the first call returns rdata as JSON and clears the pending data, and later
     * calls return "" until new deep-link data arrives.
     */
    public static String getLinkedMEData() {
        if (LinkedMEUtils.callParam != null) {
            String result = new Gson().toJson(LinkedMEUtils.callParam.rdata);
            LinkedMEUtils.callParam = null;
            return result;
        } else {
            return "";
        }
    }

    /**
     * Looks up the system status_bar_height dimension and returns it in pixels, or 0 when the
     * resource id is not found.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        Log.d(TAG, "getStatusBarHeight:" + statusBarHeight);
        return statusBarHeight;
    }


    public static void showToast(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the app identity map (device id, package, version name and code, channel, env) and
     * returns it as one JSON object. The key order is whatever HashMap gives, so JS should read it
     * by key.
     */
    public static String getAppInfo() {
        Map<String, Object> appInfoMap = new HashMap<>();
        appInfoMap.put("UniqueDeviceId", DeviceUtils.getUniqueDeviceId());
        appInfoMap.put("app", AppUtils.getAppPackageName());
        appInfoMap.put("appver", AppUtils.getAppVersionName());
        appInfoMap.put("appcode", AppUtils.getAppVersionCode());
        appInfoMap.put("chl", CommonUtils.getAppChannel(activity.getApplication()));
        appInfoMap.put("env", getAppEnv());
        return new Gson().toJson(appInfoMap);
    }


    public static void initSDK(boolean isDebugMode, boolean isDevelopMode) {
        BaseModule.init(activity.getApplication(), isDebugMode, isDevelopMode);
    }

    /**
     * An empty or null provider falls back to the single-argument sign-in, which records only the
     * user id.
     */
    public static void UmengProfileSignIn(String provider, String puid) {
        Log.d(TAG, String.format("Provider=%s label=%s", provider, puid));

        if (!TextUtils.isEmpty(provider)) {
            MobclickAgent.onProfileSignIn(provider, puid);
        } else {
            MobclickAgent.onProfileSignIn(puid);
        }
    }

    public static void UmengProfilesSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void UmengOnEvent(String eventId, String label) {
        Log.d(TAG, String.format("eventid=%s label=%s", eventId, label));
        MobclickAgent.onEvent(activity, eventId, label);
    }

    public static void UmengOnEventObject(String eventId, String mapStr) {
        Log.d(TAG, String.format("eventid=%s mapStr=%s", eventId, mapStr));
        // Gson parses into plain Map types, so JSON numbers arrive as Double. For example,
        // {"level":3} is sent with level 3.0.
        Map<String, Object> params = new Gson().fromJson(mapStr, Map.class);
        MobclickAgent.onEventObject(activity, eventId, params);
    }

    public static void UmengOnEventValue(String eventId, String mapStr, int value) {
        Log.d(TAG, String.format("eventid=%s mapStr=%s", eventId, mapStr));
        Map params = new Gson().fromJson(mapStr, Map.class);
        MobclickAgent.onEventValue(activity, eventId, params, value);
    }

    public static void UmengBeginLogPageView(String pageName) {
        Log.d(TAG, "UmengBeginLogPageView:" + pageName);
        MobclickAgent.onPageStart(pageName);
    }

    public static void UmengEndLogPageView(String pageName) {
        Log.d(TAG, "UmengEndLogPageView:" + pageName);
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Returns the cached value once it is non-empty. Otherwise it reads the app_env meta-data from
     * the manifest.
     */
    public static String getAppEnv() {
        if (!TextUtils.isEmpty(app_env)) {
            return app_env;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This fallback is not stored, so a failed lookup is retried on the next call.
        if (applicationInfo == null) return "release";
        // If the key is absent, Bundle.getString gives null, which TextUtils.isEmpty treats as
        // empty, so the manifest is read again next time.
        app_env = applicationInfo.metaData.getString("app_env");
        return app_env;
    }

    /**
     * Starts empty so the first getAppEnv call goes to the manifest.
     */
    static String app_env = "";


    /**
     * Login results are shown only as toasts; on success the floating toolbar is also shown.
     * Nothing is sent back to JS.
     */
    public static void showYyhLogin() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YYHSDKAPI.login(activity, new LoginCallback() {
                    @Override
                    public void onLoginSuccess(Activity activity, Account account) {
                        Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                        YYHSDKAPI.showToolbar(activity, true);
                    }

                    @Override
                    public void onLoginCancel() {
                        Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginError(Activity activity, ErrorMsg errorMsg) {
                        Toast.makeText(activity, errorMsg.message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public static void onYyhOut() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YYHSDKAPI.logout(activity);
            }
        });
    }


    public static void showYyhUser() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YYHSDKAPI.openAccountCenter(activity);
            }
        });
    }
}
