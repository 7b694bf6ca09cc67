/*
 * Bridges a Cocos2d-x game's JavaScript to KsAdSDK reward-video and splash-screen ads. JS calls
 * initTTAdSDK first, which sets up the SDK and grabs the root FrameLayout. It then uses loadAd
 * followed by showAd for reward videos, and loadSplashAd for splash ads, which shows the ad as
 * soon as it loads. Each public entry posts its work to the UI thread through the inherited static
 * activity. State lives in static fields: the loaded reward ad, the splash ad and its view, and
 * the reward-verified flag. Every SDK outcome goes back to JS through nativeCallJs, which
 * serializes a TTAdSdkParam into a KSAdProxyListen call run on the GL thread.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeJSKSProcessor extends INativeJSProcessor {
    static String TAG = NativeJSKSProcessor.class.getSimpleName();

    // 激励视频广告，开屏广告
    static KsRewardVideoAd mRewardVideoAd;
    static KsSplashScreenAd ksSplashScreenAd;

    /**
     * Set by onRewardVerify while a reward video plays and sent with onAdClose, so JS learns
     * whether the reward was earned. It is cleared at play start, after close, and by
     * releaseActivity.
     */
    static boolean IsrewardVerify;

    /**
     * The splash view currently attached to frameLayout. The show-error, show-end and skip
     * callbacks remove it again.
     */
    static View SplashView;

    /**
     * First child of the content view, captured by initTTAdSDK. Splash views are added to it, so
     * initTTAdSDK has to run before any splash ad is shown.
     */
    static FrameLayout frameLayout;

    /**
     * After this runs, any JS entry point throws until activity is set again, and SDK events are
     * dropped. SplashView and frameLayout are left as they are.
     */
    public static void releaseActivity() {
        Log.d(TAG, "releaseActivity");
        activity = null;
        IsrewardVerify = false;
        mRewardVideoAd = null;
        ksSplashScreenAd = null;
    }

    /**
     * Runs on the UI thread because it reads the view tree. It takes the content view's first
     * child as the splash container, initialises KsAdSDK with the given app id and name (debug on,
     * notifications shown), and then reports status InitSDK to JS.
     */
    public static void initTTAdSDK(String appid, String name) {
        Log.d(TAG, "jsCall: " + appid + "," + name);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup layout = activity.findViewById(android.R.id.content);
                frameLayout = (FrameLayout) layout.getChildAt(0);
                KsAdSDK.init(application, new SdkConfig.Builder()
                        .appId(appid)
                        .appName(name)
                        .nightThemeStyleAssetsFileName("ks_adsdk_night_styles.xml")
                        .showNotification(true)
                        .debug(true)
                        .build());
                nativeCallJs("InitSDK");
            }
        });
    }

    /**
     * Requests, with code 1024, only those of the two permissions that the activity does not hold
     * yet.
     */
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

    /**
     * 加载广告
     *
     * @param adUnitId 广告单元id
     * @param extra    附加参数，仅写入日志
     */
    public static void loadAd(final String adUnitId, final String extra) {
        Log.d(TAG, "jsCall: " + adUnitId + "," + extra);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dropping the earlier ad first means a showAd issued while this request is
                // pending finds nothing and only logs, instead of showing an old ad.
                mRewardVideoAd = null;
                // The unit id must be a decimal long. A non-numeric string throws
                // NumberFormatException on the UI thread before any request is made.
                long posId = Long.parseLong(adUnitId);

                // step2:设置请求参数
                KsScene.Builder builder = new KsScene.Builder(posId)
                        .screenOrientation(1);
                // The reward callback extra data is fixed: thirdUserId and extraData always carry
                // the same literal values, whatever the caller passed.
                Map<String, String> externalData = new HashMap<>();
                externalData.put("thirdUserId", "userId");
                externalData.put("extraData", "testExtraData");
                builder.rewardCallbackExtraData(externalData);
                KsScene scene = builder.build();

                // step3:请求广告
                KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "激励视频⼴告请求失败" + code + msg);
                        // Errors reach JS as one message string. For example, code 5 with msg
                        // "busy" becomes "code=5,message=busy".
                        nativeCallJs("onError", String.format("code=%d,message=%s", code, msg));
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        Log.d(TAG, "激励视频⼴告请求填充 " + adNumber);
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        // A null or empty list is reported as onError with code 0. Only the first ad
                        // is kept.
                        if (list != null && list.size() > 0) {
                            mRewardVideoAd = list.get(0);
                            Log.d(TAG, "激励视频⼴告请求成功");
                            nativeCallJs("onAdLoaded");
                        } else {
                            nativeCallJs("onError", String.format("code=%d,message=%s", 0, "列表为空"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the cached reward ad only if loadAd delivered one and the SDK still reports it usable.
     * Otherwise it just logs, and JS receives no event at all.
     */
    public static void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
                    mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Log.d(TAG, "激励视频广告点击");
                            nativeCallJs("onAdClick");
                        }

                        @Override
                        public void onPageDismiss() {
                            Log.d(TAG, "激励视频广告关闭");
                            // JS gets onAdClose with rewardVerify true only if onRewardVerify
                            // fired since this ad started playing. The flag is then reset for the
                            // next ad.
                            nativeCallJs("onAdClose", IsrewardVerify, "");
                            IsrewardVerify = false;
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            Log.d(TAG, "激励视频广告播放出错");
                            // extra is an int here, so code 3 with extra 7 is reported as
                            // "code=3,message=7".
                            nativeCallJs("onError", String.format("code=%d,message=%s", code, extra));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Log.d(TAG, "激励视频广告播放完成");
                            nativeCallJs("onVideoComplete");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            Log.d(TAG, "激励视频广告播放开始");
                            // Clearing here keeps a reward earned in an earlier ad from carrying
                            // over to this one.
                            IsrewardVerify = false;
                            nativeCallJs("onAdShow");
                        }

                        @Override
                        public void onVideoSkipToEnd(long playDuration) {

                        }

                        @Override
                        public void onRewardVerify() {
                            Log.d(TAG, "激励视频广告获取激励");
                            IsrewardVerify = true;
                            Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                        }


                    });
                    mRewardVideoAd.showRewardVideoAd(activity, null);
                    // The reference is dropped right after showing, so each loaded ad is shown at
                    // most once; a second showAd needs a new successful loadAd.
                    mRewardVideoAd = null;
                } else {
                    Log.d(TAG, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                }
            }
        });
    }

    /**
     * Uses the same numeric id rule as loadAd. A loaded splash ad is shown at once through
     * showSplashView.
     */
    public static void loadSplashAd(final String adUnitId) {
        Log.d(TAG, "jsCall: " + adUnitId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long posId = Long.parseLong(adUnitId);
                KsScene scene = new KsScene.Builder(posId)
                        .needShowMiniWindow(true) // 开屏时显示小窗
                        .build();
                KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        Log.d(TAG, "showTips 开屏广告请求失败" + code + msg);
                        // Splash failures use the event name OnSplahAdError, separate from the
                        // reward-video onError, so JS can tell the two ad kinds apart.
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", code, msg));
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        Log.d(TAG, "showTips 开屏广告广告填充个数：" + adNumber);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                        // The parameter shadows the static field, hence the class-qualified name.
                        // Keeping the ad here lets releaseActivity and onAdShowError clear it.
                        NativeJSKSProcessor.ksSplashScreenAd = ksSplashScreenAd;
                        Log.d(TAG, "showTips 开始数据返回成功");
                        showSplashView(ksSplashScreenAd);
                    }
                });

            }
        });
    }

    /**
     * Creates the splash view with its listener and adds it over the game, full size and centered,
     * in frameLayout. It posts to the UI thread itself, so it works whichever thread the load
     * callback arrives on.
     */
    private static void showSplashView(KsSplashScreenAd ks) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashView = ks.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "onAdClicked-开屏广告点击");
                        nativeCallJs("OnSplashAdClick");


                    }

                    @Override
                    public void onAdShowError(int code, String extra) {
                        Log.d(TAG, "开屏广告显示错误 " + code + " extra " + extra);
                        // Each terminal callback (show error, show end, skip) removes SplashView
                        // so the game underneath is visible again. Only this error path also
                        // clears ksSplashScreenAd.
                        frameLayout.removeView(SplashView);
                        ksSplashScreenAd = null;
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", code, extra));
                    }

                    @Override
                    public void onAdShowStart() {
                        Log.d(TAG, "开屏广告显示开始");
                        nativeCallJs("onSplashAdShow");
                    }

                    @Override
                    public void onAdShowEnd() {
                        Log.d(TAG, "开屏广告显示结束");
                        frameLayout.removeView(SplashView);
                        nativeCallJs("onSplashAdClose");
                    }

                    @Override
                    public void onSkippedAd() {
                        Log.d(TAG, "用户跳过开屏广告");
                        frameLayout.removeView(SplashView);
                        nativeCallJs("onSplashAdSkip");

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }
                });
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(SplashView, layoutParams);
            }
        });
    }

    /**
     * Shorthand for events with no reward flag and no message: rewardVerify is false and the error
     * text is empty.
     */
    public static void nativeCallJs(String event) {
        nativeCallJs(event, false, "");
    }

    /**
     * Same as above but carries a message, used for the "code=...,message=..." error strings.
     */
    public static void nativeCallJs(String event, String message) {
        nativeCallJs(event, false, message);
    }

    /**
     * Packs the event into a TTAdSdkParam with status, reward flag, error text and a fixed param
     * of "1", then hands it to the game's KSAdProxyListen handler.
     */
    public static void nativeCallJs(final String event, final boolean isRewarded, final String message) {
        TTAdSdkParam ttAdSdkParam = new TTAdSdkParam();
        ttAdSdkParam.setStatus(event);
        ttAdSdkParam.setRewardVerify(isRewarded);
        ttAdSdkParam.setError(message);
        ttAdSdkParam.setParam("1");

        // A callback that arrives after releaseActivity has no game left to tell.
        if (activity == null) {
            return;
        }
        // Cocos2dxJavascriptJavaBridge.evalString is run on the GL thread, where the Cocos2d-x JS
        // engine runs, rather than on the SDK or UI callback thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "evalString");
                // The JSON is pasted into a JS string literal, so every backslash is doubled. A
                // JSON escape such as \n becomes \\n in the source, and JS parses it back to \n,
                // so the handler receives the same JSON text Gson produced.
                String js = String.format("KSAdProxyListen('%s')", new Gson().toJson(ttAdSdkParam).replace("\\", "\\\\"));
                Log.d(TAG, js);
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }


}
