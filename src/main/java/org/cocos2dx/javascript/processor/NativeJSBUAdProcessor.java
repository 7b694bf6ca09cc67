/*
 * Loads and shows rewarded, splash, interstitial, banner, native express and full-screen video ads
 * through the GMMediationAdSdk classes on behalf of the game's JavaScript, and reports their
 * outcomes back as named events. Each public static entry point posts its work to the UI thread
 * through the inherited activity. Most loaders first wait for the SDK config, either already
 * loaded or through a registered config callback, then call the matching android* method, which
 * builds a slot, loads it and, on success, attaches a display listener. Loaded ads stay in static
 * fields until separate show methods display them, but only if they are present and ready; banner,
 * splash and native views are attached to the frame taken from the content view, so initTTAdSDK
 * must run first. Every JS event goes through nativeCallJs, which serializes a TTAdSdkParam with
 * Gson and evaluates BUAdProxyListen on the GL thread.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo;
import com.bytedance.msdk.adapter.ks.KsNetworkRequestInfo;
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.example.basemodule.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeJSBUAdProcessor extends INativeJSProcessor {
    /**
     * Set to true on the UI thread just before the one-time setup runs and never cleared here, so
     * any later initTTAdSDK call only logs and returns.
     */
    public static boolean _hasInit = false; //记录有没有初始化
    /**
     * Splash layout inflated once in initTTAdSDK; each successful splash load adds it to
     * frameLayout, and skip, dismiss or show failure take it out again.
     */
    static View splashView;
    /**
     * First child of the activity's content view, captured in initTTAdSDK; splash, banner and
     * native views are all attached to it, so those paths need init to have run first.
     */
    static FrameLayout frameLayout;
    /**
     * Filled with the display size in initTTAdSDK; its width becomes the requested image width of
     * native express ads.
     */
    static DisplayMetrics metrics = new DisplayMetrics();
    static String TAG = "NativeJSBUAdProcessor";
    /**
     * Current rewarded ad: replaced by every androidLoadAd call and cleared when the ad closes, so
     * each play needs a fresh load before showAd can show anything.
     */
    static GMRewardAd mttRewardAd;
    /**
     * Splash ad of the most recent loadSplashAd; its listener reads pricing from it and its load
     * callback shows it straight away.
     */
    static GMSplashAd mTTSplashAd;
    /**
     * Current interstitial, replaced on each load and cleared on close; onShowInteractionAd shows
     * it only while it reports ready.
     */
    static GMInterstitialAd mInterstitialAd;
    //banner广告
    static GMBannerAd mTTBannerViewAd;
    //banner视图
    static View bannerView;
    //信息流广告
    static GMUnifiedNativeAd mTTAdNative;
    //全屏视频
    static GMFullVideoAd mTTFullVideoAd;
    //新全屏视频
    static GMFullVideoAd mTTNewFullVideoAd;
    /**
     * Express view currently attached for the native ad; set in onRenderSuccess and cleared when
     * the user dislikes the ad or closeInfoFlowAd runs.
     */
    static View mInfoView;
    /**
     * First ad of the last successful native load; onShowinfoFlowExpressAd renders it, and
     * onRenderSuccess and closeInfoFlowAd take its express view.
     */
    static GMNativeAd mTTNativeAd;


    /**
     * Reward state of the current rewarded play: reset when the ad shows, set by onRewardVerify,
     * passed to JS with onAdClose, then reset again.
     */
    static boolean IsrewardVerify = false;

    /**
     * Performs one-time setup on the UI thread: it measures the display, captures the frame
     * layout, inflates the splash view, passes the application and ids to GroModeManagerHolder,
     * asks for missing permissions and sends InitSDK to JS. The log line runs before the thread
     * hop, so it prints on every call, including repeated calls that do nothing else.
     */
    public static void initTTAdSDK(final String appId, final String appName) {
        Log.d(TAG, "jsCall: " + appId + "," + appName + ",gromore版本：" + GMMediationAdSdk.getSdkVersion());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is read and written inside the posted runnable, so all calls are
                // serialized on the UI thread and only the first one performs the setup.
                if (_hasInit) {
                    Log.d(TAG, "已经初始化过");
                    return;
                }
                _hasInit = true;
                // Must run before any native express load, because androidLoadinfoFlowExpressAd
                // reads metrics.widthPixels.
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The cast assumes the content view's first child is a FrameLayout; any other view
                // type makes it throw ClassCastException.
                frameLayout = (FrameLayout) (((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

                // Inflated without a parent so that it can be added to frameLayout later, once a
                // splash ad has loaded.
                splashView = LayoutInflater.from(activity).inflate(R.layout.activity_splash, null);

                GroModeManagerHolder.init(application, appId, appName);
                GroModeManagerHolder.initUnitySdkBanner(activity);
                // Runtime permission checks exist only from API 23 (M), which is also why the
                // helper carries the TargetApi annotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermission();
                }
                // Tells JS that setup has run; the ad loaders that need the mediation config still
                // wait for it themselves.
                nativeCallJs("InitSDK");
            }
        });
    }

    /**
     * Collects whichever of phone-state, coarse location and fine location is not yet granted and
     * asks for all of them in one request; when all three are already granted it returns without
     * prompting. For example, with only fine location missing the request array has one entry.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 权限都已经有了
        if (lackedPermission.size() == 0) {
            return;
        }
        // 请求所缺少的权限
        String[] requestPermissions = new String[lackedPermission.size()];
        lackedPermission.toArray(requestPermissions);
        // The request code 0x400 only identifies this request in the permission result delivered
        // to the activity.
        activity.requestPermissions(requestPermissions, 0x400);
    }


    /**
     * Entry point for rewarded ads: if the mediation config is already available it loads
     * immediately, otherwise it registers a callback that loads once the config arrives. Either
     * way the work happens in androidLoadAd with the same slot id and user id.
     */
    public static void loadAd(final String adVideoId, final String userId) {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GMMediationAdSdk.configLoadSuccess()) {
                    Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
                    androidLoadAd(adVideoId, userId);
                } else {
                    // Each call made while the config is still missing registers its own callback,
                    // and each of them later starts its own load.
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            Log.e(TAG, "load ad 在config 回调中加载广告");
                            androidLoadAd(adVideoId, userId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a new rewarded ad for the slot id, loads it muted with the caller's user id, and on
     * success installs the playback listener and sends onAdLoaded, after which JS may call showAd.
     * It posts to the UI thread itself, so it behaves the same whether loadAd calls it directly or
     * from the config callback.
     */
    public static void androidLoadAd(final String adVideoId, final String userId) {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //按需请求权限
                GMMediationAdSdk.requestPermissionIfNecessary(activity);
                // Overwrites the previous rewarded ad before the result of this load is known.
                mttRewardAd = new GMRewardAd(activity, adVideoId);
                // Per-network custom data keyed by network name; the values are fixed strings and
                // do not depend on the user.
                Map<String, String> customData = new HashMap<>();
                customData.put("pangle", "pangle media_extra");
                customData.put("gdt", "gdt custom data");
                customData.put("ks", "ks custom data");
                // The slot fixes muted playback at zero volume, a surface view and orientation 1;
                // the user id is the only value supplied by the caller.
                GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                        .setMuted(true) //静音播放
                        .setVolume(0f)
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setCustomData(customData)
                        .setRewardName("") //奖励的名称
                        .setRewardAmount(0)  //奖励的数量
                        .setUserID(userId)//用户id
                        .setUseSurfaceView(true)
                        .setOrientation(1)  //视频方向
                        .build();
                mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
                    @Override
                    public void onRewardVideoLoadFail(AdError adError) {
                        Log.d(TAG, "code:" + adError.code + " err: " + adError.message);
                        // Load failures reach JS as onError with text of the form
                        // code=<n>,message=<m>; a code of 5 with message fail becomes
                        // code=5,message=fail.
                        nativeCallJs("onError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }

                    @Override
                    public void onRewardVideoAdLoad() {
                        Log.d(TAG, "onRewardVideoAdLoad");
                        // The playback listener is attached only after a successful load, so show,
                        // click and close events can only come from an ad that loaded.
                        mttRewardAd.setRewardAdListener(new GMRewardedAdListener() {
                            @Override
                            public void onRewardedAdShow() {
                                // Resetting on show keeps a verification from an earlier play from
                                // leaking into this one.
                                IsrewardVerify = false;
                                // The third value joins pre-eCPM, network platform id and network
                                // slot id with semicolons, for example 12.5;3;abc, which JS can
                                // split on ';'.
                                nativeCallJs("onAdShow", "", mttRewardAd.getPreEcpm() + ";" + mttRewardAd.getAdNetworkPlatformId() + ";" + mttRewardAd.getAdNetworkRitId());
                            }

                            @Override
                            public void onRewardedAdShowFail(AdError adError) {
                                nativeCallJs("onError");
                            }

                            @Override
                            public void onRewardClick() {
                                nativeCallJs("onAdClick");
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // Clearing the ad before notifying JS means a showAd issued in
                                // response to onAdClose finds nothing to show until the next load.
                                mttRewardAd = null;
                                // The recorded reward flag is the second value JS receives; it
                                // stays false if no verification callback arrived during this
                                // play.
                                nativeCallJs("onAdClose", IsrewardVerify, "", "1");
                                IsrewardVerify = false;
                            }
                            @Override
                            public void onRewardVerify(RewardItem rewardItem) {
                                // Only records the result; JS learns it at close time, not here.
                                IsrewardVerify = rewardItem.rewardVerify();
                                Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                            }

                            @Override
                            public void onVideoComplete() {
                                nativeCallJs("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                nativeCallJs("onError");
                            }

                            @Override
                            public void onSkippedVideo() {

                            }

                        });
                        // Sent after the listener is in place, so a show triggered by this event
                        // already reports its events; JS may get onAdLoaded a second time from
                        // onRewardVideoCached.
                        nativeCallJs("onAdLoaded");
                    }

                    @Override
                    public void onRewardVideoCached() {
                        Log.d(TAG, "onRewardVideoCached");
                        // Repeats the loaded event once the video is cached; any show in between
                        // is still gated by isReady in showAd.
                        nativeCallJs("onAdLoaded");
                    }
                });
            }
        });

    }


    /**
     * Shows the current rewarded ad only when one exists and reports ready; otherwise the call is
     * dropped and JS receives no event at all.
     */
    public static void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardAd != null && mttRewardAd.isReady()) {
                    mttRewardAd.showRewardAd(activity);
                }
            }
        });
    }

    /**
     * Loads a splash ad and shows it full screen inside splashView as soon as it loads, with no
     * separate show call. The argument packs the slot id and a JSON object of network request
     * parameters, separated by the first semicolon.
     */
    public static void loadSplashAd(String adVideoId) {
        Log.d(TAG, "加载开屏：" + adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String adString = "";
                String paramString = "";
                // Splits at the first semicolon: for 123;{"adnType":"1","appID":"a","rit":"r"},
                // adString is 123 and paramString is the JSON. Without a semicolon both stay
                // empty.
                if (adVideoId.indexOf(";") != -1) {
                    adString = adVideoId.substring(0, adVideoId.indexOf(";"));
                    paramString = adVideoId.substring(adVideoId.indexOf(";") + 1, adVideoId.length());
                }
                String adnType = "";
                String appID = "";
                String rit = "";
                // Any parse failure, including an empty or malformed parameter part, is only
                // printed; fields read before the failure keep their values and the rest stay
                // empty.
                try {
                    JSONObject paramObject = new JSONObject(paramString);
                    adnType = paramObject.getString("adnType");
                    appID = paramObject.getString("appID");
                    rit = paramObject.getString("rit");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "加载开屏：" + adString + "," + adnType + "," + appID + "," + rit);
                mTTSplashAd = new GMSplashAd(activity, adString);
                // The listener is set before loading, so show, click and close events are caught
                // from the first display.
                mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
                    //广告展示失败时回调
                    @Override
                    public void onAdShowFail(@NonNull AdError adError) {
                        Log.d(TAG, "code:" + adError.code + ",msg:" + adError.message);
                        // Detaches the overlay so the game is visible again; show failures and
                        // load failures both report OnSplahAdError, differing only in the text
                        // passed along.
                        frameLayout.removeView(splashView);
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }

                    //广告展示时调用
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "onAdShow-开屏广告展示");
                        // Same pricing format as the rewarded ad: pre-eCPM, platform id and slot
                        // id joined by semicolons.
                        nativeCallJs("onSplashAdShow", "", mTTSplashAd.getPreEcpm() + ";" + mTTSplashAd.getAdNetworkPlatformId() + ";" + mTTSplashAd.getAdNetworkRitId());
                    }

                    //广告被点击时调用
                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "onAdClicked-开屏广告点击");
                        nativeCallJs("OnSplashAdClick");
                    }

                    // 广告被跳过时调用
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip-开屏广告跳过");
                        // Skip and dismiss both empty the container and detach the overlay, which
                        // leaves splashView free to be added again by the next splash load; they
                        // differ only in the event name sent to JS.
                        FrameLayout splash_container = splashView.findViewById(R.id.splash_container);
                        splash_container.removeAllViews();
                        frameLayout.removeView(splashView);
                        nativeCallJs("onSplashAdSkip");
                    }

                    // 广告倒计时结束时回调
                    @Override
                    public void onAdDismiss() {
                        Log.d(TAG, "onAdTimeOver-开屏广告倒计时结束");
                        FrameLayout splash_container = splashView.findViewById(R.id.splash_container);
                        splash_container.removeAllViews();
                        frameLayout.removeView(splashView);
                        nativeCallJs("onSplashAdClose");
                    }
                });

                /*创建开屏参数配置*/
                final GMAdSlotSplash gmAdSlotSplash = new GMAdSlotSplash.Builder()
                        .setSplashPreLoad(true)
                        .setImageAdSize(1080, 1920)
                        .setTimeOut(4000)
                        .setSplashButtonType(1)
                        .setDownloadType(1)
                        .build();

                // Chooses the request-info class from adnType: 1 builds PangleNetworkRequestInfo,
                // 3 builds GdtNetworkRequestInfo and 7 builds KsNetworkRequestInfo, each from
                // appID and rit; any other value, including one left empty by a parse failure,
                // leaves info null.
                TTNetworkRequestInfo info = null;
                if (adnType.equals("1")) {
                    info = new PangleNetworkRequestInfo(appID, rit);
                } else if (adnType.equals("3")) {
                    info = new GdtNetworkRequestInfo(appID, rit);
                } else if (adnType.equals("7")) {
                    info = new KsNetworkRequestInfo(appID, rit);
                }
                mTTSplashAd.loadAd(gmAdSlotSplash, info, new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        Log.d(TAG, "splash-code:" + adError.code + ",msg:" + adError.message);
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }

                    @Override
                    public void onSplashAdLoadSuccess() {
                        Log.d(TAG, "splash-开屏广告请求成功");

                        //打印多阶竞价信息
                        List<GMAdEcpmInfo> listHigher = mTTSplashAd.getMultiBiddingEcpm();
                        if (listHigher != null && listHigher.size() > 0) {
                            for (GMAdEcpmInfo highInfo : listHigher) {
                                Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                        + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                        + "  PreEcpm:" + highInfo.getPreEcpm()
                                        + "  LevelTag:" + highInfo.getLevelTag()
                                        + "  ErrorMsg:" + highInfo.getErrorMsg());
                            }
                        }
                        //返回值可能为null
                        GMAdEcpmInfo showEcpm = mTTSplashAd.getBestEcpm();
                        if (showEcpm != null) {
                            Log.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + showEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:"
                                    + showEcpm.getAdNetworkRitId() + "  ReqBiddingType:" + showEcpm.getReqBiddingType()
                                    + "  PreEcpm:" + showEcpm.getPreEcpm()
                                    + "  LevelTag:" + showEcpm.getLevelTag()
                                    + "  ErrorMsg:" + showEcpm.getErrorMsg());
                        }

                        //打印缓存池信息
                        List<GMAdEcpmInfo> cacheList = mTTSplashAd.getCacheList();
                        if (cacheList != null && cacheList.size() > 0) {
                            for (GMAdEcpmInfo cacheInfo : cacheList) {
                                Log.e(TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + cacheInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:"
                                        + cacheInfo.getAdNetworkRitId() + "  ReqBiddingType:" + cacheInfo.getReqBiddingType()
                                        + "  PreEcpm:" + cacheInfo.getPreEcpm()
                                        + "  LevelTag:" + cacheInfo.getLevelTag()
                                        + "  ErrorMsg:" + cacheInfo.getErrorMsg());
                            }
                        }

                        Log.e(TAG, "adNetworkPlatformId: " + mTTSplashAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + mTTSplashAd.getAdNetworkRitId() + "   preEcpm: " + mTTSplashAd.getPreEcpm());
                        if (mTTSplashAd != null) {
                            Log.d(TAG, "getCacheList " + mTTSplashAd.getCacheList());
                            Log.d(TAG, "getBestEcpm " + mTTSplashAd.getBestEcpm());
                            Log.d(TAG, "getMultiBiddingEcpm " + mTTSplashAd.getMultiBiddingEcpm());
                            Log.d(TAG, "splash-ad load infos: " + mTTSplashAd.getAdLoadInfoList());

                            // Attaches the overlay first and then hands its container to showAd,
                            // so the ad renders inside the view tree; the post keeps these view
                            // changes on the UI thread whichever thread delivers this callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FrameLayout splash_container = splashView.findViewById(R.id.splash_container);
                                    frameLayout.addView(splashView);
                                    //展示开屏广告
                                    mTTSplashAd.showAd(splash_container);
                                }
                            });

                        }
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        Log.d(TAG, "开屏广告加载超时");
                        // A timeout sends OnSplahAdError with an empty error text, unlike the
                        // load-failure path, which includes the code and message.
                        nativeCallJs("OnSplahAdError");
                    }
                });
            }
        });
    }


    //加载插屏广告
    public static void loadInteractionAd(final String adVideoId) {
        // Unlike the rewarded, banner, native and full-screen paths, this loader does not wait for
        // the SDK config before loading.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces any previous interstitial before the result of this load is known.
                mInterstitialAd = new GMInterstitialAd(activity, adVideoId);
                GMAdSlotInterstitial gmAdSlotInterstitial = new GMAdSlotInterstitial.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setImageAdSize(600, 600)
                        .setVolume(0.5f)
                        .build();
                mInterstitialAd.loadAd(gmAdSlotInterstitial, new GMInterstitialAdLoadCallback() {
                    @Override
                    public void onInterstitialLoad() {
                        //打印多阶竞价信息
                        List<GMAdEcpmInfo> listHigher = mInterstitialAd.getMultiBiddingEcpm();
                        if (listHigher != null && listHigher.size() > 0) {
                            for (GMAdEcpmInfo highInfo : listHigher) {
                                Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                        + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                        + "  PreEcpm:" + highInfo.getPreEcpm()
                                        + "  LevelTag:" + highInfo.getLevelTag()
                                        + "  ErrorMsg:" + highInfo.getErrorMsg());
                            }
                        }
                        // The listener goes on only after a successful load, and
                        // onInteractionAdLoaded is sent last, so JS learns the ad is ready only
                        // once its events are wired.
                        mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                            //广告展示时调用
                            @Override
                            public void onInterstitialShow() {
                                Log.d(TAG, "插屏显示");
                                nativeCallJs("onInteractionAdShow", "", mInterstitialAd.getPreEcpm() + ";" + mInterstitialAd.getAdNetworkPlatformId() + ";" + mInterstitialAd.getAdNetworkRitId());
                            }

                            @Override
                            public void onInterstitialShowFail(@NonNull AdError adError) {
                                Log.d(TAG, "插屏显示错误:" + adError.code + ",code:" + adError.message);
                                nativeCallJs("onInteractionAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                            }

                            @Override
                            public void onInterstitialAdClick() {
                                Log.d(TAG, "插屏点击");
                                nativeCallJs("OnInteractionAdClick");
                            }

                            @Override
                            public void onInterstitialClosed() {
                                Log.d(TAG, "插屏关闭");
                                // Cleared before notifying JS, so another onShowInteractionAd does
                                // nothing until a new loadInteractionAd succeeds.
                                mInterstitialAd = null;
                                nativeCallJs("onInteractionAdClose");
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {
                            }
                        });
                        nativeCallJs("onInteractionAdLoaded");
                    }

                    @Override
                    public void onInterstitialLoadFail(@NonNull AdError adError) {
                        Log.e(TAG, "插屏加载失败-error : " + adError.code + ", " + adError.message);
                        // Load and show failures share the onInteractionAdError name and the
                        // code=...,message=... format.
                        nativeCallJs("onInteractionAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }
                });
            }
        });
    }

    /**
     * Displays the loaded interstitial only if it exists and reports ready; a call before loading
     * finishes or after a close does nothing and sends no event.
     */
    public static void onShowInteractionAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                    mInterstitialAd.showAd(activity);
                }
            }
        });
    }

    /**
     * Same config gate as loadAd: loads at once when the config is present, otherwise after the
     * config callback fires.
     */
    public static void loadBannerAd(final String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GMMediationAdSdk.configLoadSuccess()) {
                    Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
                    androidBannerAd(adVideoId);

                } else {
                    Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            Log.e(TAG, "load ad 在config 回调中加载广告");
                            androidBannerAd(adVideoId);
                        }
                    });
                }
            }
        });

    }

    /**
     * Creates a banner for the slot id and loads a 600x90 image with a close button and a
     * 30-second refresh. On success it keeps the view in bannerView and sends onBannerAdLoaded;
     * nothing appears until onShowBannerAd attaches it.
     */
    public static void androidBannerAd(final String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the previous banner ad object; a previous view still on screen stays
                // until this load's onAdLoaded removes it.
                mTTBannerViewAd = new GMBannerAd(activity, adVideoId);
                mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.d(TAG, "banner关闭");
                        // Closing from the banner's own button detaches the view and clears both
                        // references, just as closeBannerAd does, so a later onShowBannerAd needs
                        // a new load.
                        frameLayout.removeView(bannerView);
                        bannerView = null;
                        mTTBannerViewAd = null;
                        nativeCallJs("onBannerAdClose");
                    }

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "banner显示");
                        // Same pricing format as the other ad types: pre-eCPM, platform id and
                        // slot id joined by semicolons.
                        nativeCallJs("onBannerAdShow", "", mTTBannerViewAd.getPreEcpm() + ";" + mTTBannerViewAd.getAdNetworkPlatformId() + ";" + mTTBannerViewAd.getAdNetworkRitId());
                    }

                    @Override
                    public void onAdShowFail(@NonNull AdError adError) {
                        Log.d(TAG, "banner显示错误:" + adError.code + ",code:" + adError.message);
                        nativeCallJs("onBannerAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }

                    @Override
                    public void onAdClicked() {
                        Log.d(TAG, "banner点击");
                        nativeCallJs("OnBannerAdClick");
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });
                //创建广告位配置
                GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                        .setBannerSize(6)
                        .setImageAdSize(600, 90)
                        .setRefreshTime(30) //间隔 30 秒
                        .setAllowShowCloseBtn(true) //是否允许关闭广告
                        .build();
                //请求广告
                mTTBannerViewAd.loadAd(adSlotBanner, new GMBannerAdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        //打印多阶竞价信息
                        List<GMAdEcpmInfo> listHigher = mTTBannerViewAd.getMultiBiddingEcpm();
                        if (listHigher != null && listHigher.size() > 0) {
                            for (GMAdEcpmInfo highInfo : listHigher) {
                                Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                        + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                        + "  PreEcpm:" + highInfo.getPreEcpm()
                                        + "  LevelTag:" + highInfo.getLevelTag()
                                        + "  ErrorMsg:" + highInfo.getErrorMsg());
                            }
                        }
                        // The view is only stored here. It appears on screen only when JS calls
                        // onShowBannerAd. The banner it replaces leaves the frame.
                        frameLayout.removeView(bannerView);
                        bannerView = mTTBannerViewAd.getBannerView();
                        nativeCallJs("onBannerAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull AdError adError) {
                        Log.e(TAG, "banner加载失败-error : " + adError.code + ", " + adError.message);
                        // The load-info list is logged only while the ad object is still set; it
                        // can have been cleared by a close in the meantime.
                        if (mTTBannerViewAd != null) {
                            Log.d(TAG, "banner adLoadInfo:" + mTTBannerViewAd.getAdLoadInfoList().toString());
                        }
                        nativeCallJs("onBannerAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }
                });
            }
        });
    }


    /**
     * Attaches the banner stored by the last successful load, centred at the bottom of frameLayout
     * and sized to its own content.
     */
    public static void onShowBannerAd() {
        Log.d(TAG, "播放banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both references are needed. They are set by a successful load and cleared
                // together on close. A banner already shown is left as it is.
                if (bannerView != null && mTTBannerViewAd != null && bannerView.getParent() == null) {
                    Log.d(TAG, "显示banner");
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    // BOTTOM | CENTER pins the banner to the bottom centre.
                    frameLayout.addView(bannerView, params);
                }
            }
        });
    }


    /**
     * Same config gate as loadAd, leading to androidLoadinfoFlowExpressAd once the config is
     * available.
     */
    public static void loadinfoFlowExpressAd(final String adVideoId) {
        Log.e(TAG, adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GMMediationAdSdk.configLoadSuccess()) {
                    Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
                    androidLoadinfoFlowExpressAd(adVideoId);
                } else {
                    Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            androidLoadinfoFlowExpressAd(adVideoId);
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads one native express ad at screen width, keeps the first result in mTTNativeAd and sends
     * oninfoFlowAdLoaded. Nothing appears until onShowinfoFlowExpressAd calls render, whose
     * success callback attaches the view at the bottom of frameLayout.
     */
    public static void androidLoadinfoFlowExpressAd(final String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTTAdNative = new GMUnifiedNativeAd(activity, adVideoId);
                // These params place only the ad logo, at the top right, through the GDT option
                // builder; they are not the layout of the ad view itself.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.RIGHT);

                GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(params);
                // Style type 1 with the display width from metrics; since only one ad is
                // requested, only list.get(0) is ever used.
                GMAdSlotNative adSlotNativeExpress = new GMAdSlotNative.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(builder.build())
                        .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                        .setAdStyleType(1)
                        .setImageAdSize(metrics.widthPixels, 0)
                        .setAdCount(1) //请求广告数量
                        .build();

                mTTAdNative.loadAd(adSlotNativeExpress, new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoadedFail(@NonNull AdError adError) {
                        Log.e(TAG, "信息流加载失败-error : " + adError.code + ", " + adError.message);
                        nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", adError.code, adError.message));
                    }

                    @Override
                    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
                        Log.d(TAG, "信息流请求成功");
                        //打印多阶竞价信息
                        List<GMAdEcpmInfo> listHigher = mTTAdNative.getMultiBiddingEcpm();
                        if (listHigher != null && listHigher.size() > 0) {
                            for (GMAdEcpmInfo highInfo : listHigher) {
                                Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                        + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                        + "  PreEcpm:" + highInfo.getPreEcpm()
                                        + "  LevelTag:" + highInfo.getLevelTag()
                                        + "  ErrorMsg:" + highInfo.getErrorMsg());
                            }
                        }
                        // A null or empty list is reported as an error with code 0, so JS still
                        // gets an event that ends the load.
                        if (list == null || list.isEmpty()) {
                            nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", 0, "列表为空"));
                            return;
                        }
                        GMNativeAd gmNativeAd = list.get(0);
                        // The dislike menu is wired only when the ad supports one; choosing any
                        // reason removes the view and clears the references, just as
                        // closeInfoFlowAd does.
                        if (gmNativeAd.hasDislike()) {
                            gmNativeAd.setDislikeCallback(activity, new GMDislikeCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onSelected(int i, String s) {
                                    Log.d(TAG, "信息流关闭");
                                    frameLayout.removeView(mInfoView);
                                    mInfoView = null;
                                    // With mTTAdNative null, onShowinfoFlowExpressAd does nothing
                                    // until the next load sets it again.
                                    mTTAdNative = null;
                                    nativeCallJs("oninfoFlowAdClose");
                                }

                                @Override
                                public void onCancel() {
                                    Log.d(TAG, "dislike 点击了取消");
                                }

                                @Override
                                public void onRefuse() {
                                }
                            });
                        }
                        gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                            //广告展示时调用
                            @Override
                            public void onAdShow() {
                                Log.d(TAG, "信息流显示");
                                nativeCallJs("oninfoFlowAdShow", "", mTTAdNative.getPreEcpm() + ";" + mTTAdNative.getAdNetworkPlatformId() + ";" + mTTAdNative.getAdNetworkRitId());
                            }

                            //广告被点击时调用
                            @Override
                            public void onAdClick() {
                                Log.d(TAG, "信息流点击");
                                nativeCallJs("OninfoFlowAdClick");
                            }

                            @Override
                            public void onRenderSuccess(float renderWidth, float renderHeight) {
                                Log.d(TAG, "信息流展示成功");
                                // mTTNativeAd is assigned just after this listener is registered,
                                // before JS can trigger render, so the view comes from the loaded
                                // ad.
                                View adView = mTTNativeAd.getExpressView();
                                int width;
                                int height;
                                // The pair -1 and -2 equals MATCH_PARENT and WRAP_CONTENT, so the
                                // renderer's own layout request is kept unchanged.
                                if (renderWidth == -1 && renderHeight == -2) {
                                    width = FrameLayout.LayoutParams.MATCH_PARENT;
                                    height = FrameLayout.LayoutParams.WRAP_CONTENT;
                                } else {
                                    //按屏幕宽度等比缩放
                                    width = UIUtils.getScreenWidth(activity);
                                    // Keeps the rendered aspect ratio at full screen width: a
                                    // 640x360 render on a 1080-pixel screen gives 1080*360/640 =
                                    // 607.5, which the int cast truncates to 607.
                                    height = (int) (width * renderHeight / renderWidth);
                                }

                                if (adView != null) {
                                    // Detaches the view from any earlier parent first, because a
                                    // view may have only one parent and addView would throw; this
                                    // matters when render runs again for the same ad.
                                    ViewParent parent = adView.getParent();
                                    if (parent instanceof ViewGroup) {
                                        ((ViewGroup) parent).removeView(adView);
                                    }

                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                                    // Native ads sit at the bottom centre, the same spot banners
                                    // use.
                                    params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                                    frameLayout.addView(adView, params);
                                    mInfoView = adView;
                                }
                            }

                            //广告渲染失败时回调
                            @Override
                            public void onRenderFail(View view, String message, int code) {
                                Log.d(TAG, "信息流展示失败");
                                nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", code, message));
                            }
                        });
                        // Set after the listener and before oninfoFlowAdLoaded, so JS can only
                        // request render once the listener is in place.
                        mTTNativeAd = list.get(0);
                        nativeCallJs("oninfoFlowAdLoaded");
                    }
                });
            }
        });
    }

    /**
     * Starts rendering of the loaded native ad; the view reaches the screen only in
     * onRenderSuccess. Both references are required, and a close clears mTTAdNative, so after a
     * close this does nothing until the next load.
     */
    public static void onShowinfoFlowExpressAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "播放信息流广告,");
                if (mTTAdNative != null && mTTNativeAd != null) {
                    mTTNativeAd.render(); //渲染广告
                }
            }
        });
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullScreenVideoAd(final String adVideoId) {
        // Same config gate as loadAd, routed to the first full-screen slot, bNewPlay false.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsCall: " + adVideoId + "IsNewFullScreen" + false);
                if (GMMediationAdSdk.configLoadSuccess()) {
                    Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
                    androidLoadFullScreenVideoAd(adVideoId, false);
                } else {
                    Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            Log.e(TAG, "load ad 在config 回调中加载广告");
                            androidLoadFullScreenVideoAd(adVideoId, false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Identical to loadFullScreenVideoAd except that it selects the second slot,
     * mTTNewFullVideoAd, whose events use the onNewFullScreen prefix, so the two videos can be
     * loaded and shown independently.
     */
    public static void loadNewFullScreenVideoAd(final String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsCall: " + adVideoId + "IsNewFullScreen" + true);
                if (GMMediationAdSdk.configLoadSuccess()) {
                    Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
                    androidLoadFullScreenVideoAd(adVideoId, true);
                } else {
                    Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                    GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                        @Override
                        public void configLoad() {
                            Log.e(TAG, "load ad 在config 回调中加载广告");
                            androidLoadFullScreenVideoAd(adVideoId, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Both branches build the same slot with a fixed user id and orientation 1; they differ only
     * in which static field holds the ad and which event names JS receives. The ad stays in its
     * field after close, and the show methods use isReady to decide whether it can play.
     */
    public static void androidLoadFullScreenVideoAd(final String adVideoId, final boolean bNewPlay) {
        if (bNewPlay) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTTNewFullVideoAd = new GMFullVideoAd(activity, adVideoId);
                    GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                            .setUserID("user123")
                            .setOrientation(1)  //视频方向
                            .build();

                    mTTNewFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
                        @Override
                        public void onFullVideoLoadFail(@NonNull AdError adError) {
                            Log.d(TAG, "code:" + adError.code + " err: " + adError.message);
                            nativeCallJs("onNewFullScreenVideoError", String.format("code=%d,message=%s", adError.code, adError.message));
                        }

                        @Override
                        public void onFullVideoAdLoad() {
                            //打印多阶竞价信息
                            List<GMAdEcpmInfo> listHigher = mTTNewFullVideoAd.getMultiBiddingEcpm();
                            if (listHigher != null && listHigher.size() > 0) {
                                for (GMAdEcpmInfo highInfo : listHigher) {
                                    Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                            + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                            + "  PreEcpm:" + highInfo.getPreEcpm()
                                            + "  LevelTag:" + highInfo.getLevelTag()
                                            + "  ErrorMsg:" + highInfo.getErrorMsg());
                                }
                            }
                            Log.d(TAG, "onNewFullVideoAdLoad");
                            // As with the rewarded ad, the listener is attached after the load and
                            // the loaded event is sent last; onFullVideoCached may send that event
                            // a second time.
                            mTTNewFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                                @Override
                                public void onFullVideoAdShow() {
                                    Log.d(TAG, "onNewFullVideoAdShow");
                                    nativeCallJs("onNewFullScreenVideoAdShow", "", mTTNewFullVideoAd.getPreEcpm() + ";" + mTTNewFullVideoAd.getAdNetworkPlatformId() + ";" + mTTNewFullVideoAd.getAdNetworkRitId());
                                }

                                @Override
                                public void onFullVideoAdClick() {
                                    Log.d(TAG, "onNewFullVideoAdClick");
                                    nativeCallJs("OnNewFullScreenVideoAdClick");
                                }

                                @Override
                                public void onFullVideoAdClosed() {
                                    Log.d(TAG, "onNewFullVideoAdClosed");
                                    nativeCallJs("onNewFullScreenVideoAdClose");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d(TAG, "onNewVideoComplete");
                                    nativeCallJs("onNewFullScreenVideoVideoComplete");
                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onVideoError() {
                                    Log.d(TAG, "onNewFullVideoAdShowFail");
                                    // onVideoError sends the error event with an empty error text,
                                    // while onFullVideoAdShowFail includes the code and message.
                                    nativeCallJs("onNewFullScreenVideoError");
                                }

                                @Override
                                public void onFullVideoAdShowFail(@NonNull AdError adError) {
                                    Log.d(TAG, "onNewFullVideoAdShowFail");
                                    nativeCallJs("onNewFullScreenVideoError", String.format("code=%d,message=%s", adError.code, adError.message));
                                }
                            });
                            Log.d(TAG, "新插屏加载");
                            nativeCallJs("onNewFullScreenVideoAdLoaded");
                        }

                        @Override
                        public void onFullVideoCached() {
                            Log.d(TAG, "onNewFullVideoCached");
                            nativeCallJs("onNewFullScreenVideoAdLoaded");
                        }
                    });
                }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTTFullVideoAd = new GMFullVideoAd(activity, adVideoId);
                    GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                            .setUserID("user123")
                            .setOrientation(1)  //视频方向
                            .build();

                    mTTFullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
                        @Override
                        public void onFullVideoLoadFail(@NonNull AdError adError) {
                            Log.d(TAG, "code:" + adError.code + " err: " + adError.message);
                            nativeCallJs("onFullScreenVideoError", String.format("code=%d,message=%s", adError.code, adError.message));
                        }

                        @Override
                        public void onFullVideoAdLoad() {
                            //打印多阶竞价信息
                            List<GMAdEcpmInfo> listHigher = mTTFullVideoAd.getMultiBiddingEcpm();
                            if (listHigher != null && listHigher.size() > 0) {
                                for (GMAdEcpmInfo highInfo : listHigher) {
                                    Log.e(TAG, "多阶+client相关信息 AdNetworkPlatformId" + highInfo.getAdNetworkPlatformId() + "  AdNetworkRitId:" + highInfo.getAdNetworkRitId()
                                            + "  ReqBiddingType:" + highInfo.getReqBiddingType()
                                            + "  PreEcpm:" + highInfo.getPreEcpm()
                                            + "  LevelTag:" + highInfo.getLevelTag()
                                            + "  ErrorMsg:" + highInfo.getErrorMsg());
                                }
                            }
                            Log.d(TAG, "onFullVideoAdLoad");
                            // Same order as the second slot: listener first, then
                            // onFullScreenVideoAdLoaded.
                            mTTFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                                @Override
                                public void onFullVideoAdShow() {
                                    Log.d(TAG, "onFullVideoAdShow");
                                    nativeCallJs("onFullScreenVideoAdShow", "", mTTFullVideoAd.getPreEcpm() + ";" + mTTFullVideoAd.getAdNetworkPlatformId() + ";" + mTTFullVideoAd.getAdNetworkRitId());
                                }

                                @Override
                                public void onFullVideoAdClick() {
                                    Log.d(TAG, "onFullVideoAdClick");
                                    nativeCallJs("OnFullScreenVideoAdClick");
                                }

                                @Override
                                public void onFullVideoAdClosed() {
                                    Log.d(TAG, "onFullVideoAdClosed");
                                    nativeCallJs("onFullScreenVideoAdClose");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.d(TAG, "onVideoComplete");
                                    nativeCallJs("onFullScreenVideoVideoComplete");
                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                                @Override
                                public void onVideoError() {
                                    Log.d(TAG, "onFullVideoAdShowFail");
                                    // Video errors report no error text; show failures below
                                    // include code and message in the usual format.
                                    nativeCallJs("onFullScreenVideoError");
                                }

                                @Override
                                public void onFullVideoAdShowFail(@NonNull AdError adError) {
                                    Log.d(TAG, "onFullVideoAdShowFail");
                                    nativeCallJs("onFullScreenVideoError", String.format("code=%d,message=%s", adError.code, adError.message));
                                }
                            });
                            nativeCallJs("onFullScreenVideoAdLoaded");
                        }

                        @Override
                        public void onFullVideoCached() {
                            Log.d(TAG, "onFullVideoCached");
                            nativeCallJs("onFullScreenVideoAdLoaded");
                        }
                    });
                }
            });
        }
    }

    /**
     * Plays the first full-screen video when it is present and ready; otherwise nothing happens
     * and no event is sent.
     */
    public static void showFullScreenVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTTFullVideoAd != null && mTTFullVideoAd.isReady()) {
                    mTTFullVideoAd.showFullAd(activity);
                }
            }
        });
    }

    /**
     * Plays the second full-screen video under the same ready check as showFullScreenVideoAd.
     */
    public static void showNewFullScreenVideoAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showNewFullScreenVideoAd");
                if (mTTNewFullVideoAd != null && mTTNewFullVideoAd.isReady()) {
                    mTTNewFullVideoAd.showFullAd(activity);
                }
            }
        });
    }

    /**
     * Lets JS remove the banner: detaches the stored view, clears both references and sends
     * onBannerAdClose, as the banner's own close button does. A loaded banner that was never shown
     * is discarded too, because bannerView is already set at load time.
     */
    public static void closeBannerAd() {
        Log.d(TAG, "closeBannerAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    frameLayout.removeView(bannerView);
                    bannerView = null;
                    mTTBannerViewAd = null;
                    nativeCallJs("onBannerAdClose");
                }
            }
        });
    }

    /**
     * Removes the express view of the current native ad and clears mInfoView and mTTAdNative, then
     * sends oninfoFlowAdClose.
     */
    public static void closeInfoFlowAd() {
        Log.d(TAG, "closeInfoFlowAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTTNativeAd != null) {
                    frameLayout.removeView(mTTNativeAd.getExpressView());
                    mInfoView = null;
                    mTTAdNative = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
        });
    }

    /**
     * Shorthand overloads fill in the defaults: reward flag false, error text empty and param "1";
     * nativeCallJs("onAdClick") is the same as nativeCallJs("onAdClick", false, "", "1").
     */
    public static void nativeCallJs(String name) {
        nativeCallJs(name, false, "", "1");
    }

    public static void nativeCallJs(String name, String error) {
        nativeCallJs(name, false, error, "1");
    }

    /**
     * Used by the show events, where param carries the eCPM;platform;slot string in place of the
     * default "1".
     */
    public static void nativeCallJs(String name, String error, String param) {
        nativeCallJs(name, false, error, param);
    }

    /**
     * Packs the event name, reward flag, error text and param into a TTAdSdkParam and evaluates
     * BUAdProxyListen with its JSON on the GL thread, where Cocos2d-x runs its script engine. The
     * parameter object is built before the activity check, so a late callback costs only that
     * allocation.
     */
    public static void nativeCallJs(String name, boolean rewardVerify, String error, String param) {
        TTAdSdkParam ttAdSdkParam = new TTAdSdkParam();
        ttAdSdkParam.setStatus(name);
        ttAdSdkParam.setRewardVerify(rewardVerify);
        ttAdSdkParam.setError(error);
        ttAdSdkParam.setParam(param);
        // A callback that arrives after releaseActivity has no game left to tell.
        if (activity == null) {
            return;
        }
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "evalString");
                String jsCode = String.format("BUAdProxyListen('%s')", new Gson().toJson(ttAdSdkParam).replace("\\", "\\\\"));
                Log.d(TAG, jsCode);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }


}
