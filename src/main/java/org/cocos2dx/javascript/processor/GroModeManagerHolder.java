/*
 * Initialises the GroMore mediation SDK at most once and exposes the device Android ID. init
 * passes straight to doInit, which builds a GMAdConfig and calls initialize only while the static
 * sInit flag is false, so later calls do nothing. The config takes its app id and app name from
 * the caller and fills the publisher device id from getAndroidId. It also attaches Pangle options
 * and a privacy config that allows phone-state use. initUnitySdkBanner is independent of that flag
 * and needs an Activity rather than a Context.
 */
package org.cocos2dx.javascript.processor;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

public class GroModeManagerHolder {
    /**
     * Static, so the guard covers every caller in the process; it is set only after initialize
     * returns, so an exception there leaves it false and a later init tries again.
     */
    private static boolean sInit;

    public static void init(Context context,String platformId,String token) {
        doInit(context,platformId,token);
    }

    public static void initUnitySdkBanner(Activity activity){
        GMMediationAdSdk.initUnityForBanner(activity);
    }

    private static void doInit(Context context,String platformId , String token) {
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildConfig(context,platformId,token));
            sInit = true;
        }
    }

    private static GMAdConfig buildConfig(Context context,String platformId , String token) {
        // No user fields are set on this segment object before it goes to the builder.
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();

        // The token argument is passed as the app name, and platformId as the app id.
        return new GMAdConfig.Builder()
                .setAppId(platformId)
                .setAppName(token)
                .setDebug(true)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false) //是否是付费用户
                        .setTitleBarTheme(1) //落地页主题
                        //是否允许sdk展示通知栏提示
                        .setAllowShowNotify(true)
                        //是否在锁屏场景支持展示广告落地页
                        .setAllowShowPageWhenScreenLock(true)
                        //是否允许sdk 下载类广告
                        .setDirectDownloadNetworkType(4, 3, 5)
                        .setIsUseTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    //用于设置是否允许SDK 使用通过READ_PHONE_STATE 获得的信息
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                })
                .build();
    }
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Reads ANDROID_ID through Settings.System using the Secure key name; any exception is
            // printed and null is returned, and that null then goes to setPublisherDid.
            androidId = Settings.System.getString(context
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId;
    }
}
