/*
 * Connects a Cocos2d-x JavaScript game to the com.qq.e ad SDK for five ad kinds: rewarded video,
 * splash, interstitial, banner and native express (info-flow) ads. JS calls the static methods.
 * Each one moves to the UI thread, builds or shows an ad and registers a listener. The listener's
 * SDK events go back through nativeCallJs, which turns a TTAdSdkParam into Gson JSON and evaluates
 * GDTAdProxyListen on the GL thread. All state lives in static fields shared by every call: the
 * activity, the game's root frameLayout, three inflated wrapper views and one reference per ad
 * kind. initTTAdSDK must run first, and for each ad kind a load call comes before its show call.
 */
package org.cocos2dx.javascript.processor;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.basemodule.R;
import com.google.gson.Gson;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Every member is static, so the class holds one ad session for the whole process, and instances
 * carry no state of their own.
 */
public class NativeJSGDTProcessor extends INativeJSProcessor {
    static String TAG = "NativeJSGDTProcessor";
    /**
     * Full-screen layout inflated in initTTAdSDK. loadSplashAd adds it over the game, and the
     * splash listener removes it on dismissal or on failure.
     */
    static View splashView ;
    /**
     * First child of the activity's content view, which is the game's own root layout. Every ad
     * overlay is added to and removed from this layout.
     */
    static FrameLayout frameLayout ;
    /**
     * Filled with the display's metrics when initTTAdSDK runs.
     */
    static DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Holds the app id passed to initTTAdSDK, which is also what the SDK was initialised with.
     */
    static String Appid = "";
    /**
     * Records whether the current rewarded video has granted its reward. It is cleared on show,
     * set in onReward, sent to JS with the close event and then cleared again.
     */
    static boolean IsrewardVerify = false;
    /**
     * Set by loadAd and cleared by showAd, so each loaded video can be shown once.
     */
    static RewardVideoAD mRewardVideoAD;
    /**
     * loadInteractionAd destroys any interstitial still held here before it replaces it. Showing
     * and closing both clear this reference.
     */
    static UnifiedInterstitialAD mExpressInterstitialAD;
    /**
     * Created on the first loadBannerAd and reused by later loads. The show and close methods test
     * it for null to tell whether a banner exists.
     */
    static UnifiedBannerView mUnifiedBannerView = null;
    /**
     * bannerView is the bottom-anchored wrapper added at init, and showing or closing the banner
     * only toggles its visibility. mSplashAD is dropped when the splash is dismissed or its
     * countdown reaches zero.
     */
    static View bannerView; static SplashAD mSplashAD;
    /**
     * Info-flow loader, set as soon as a load starts and cleared together with the view below on
     * close.
     */
    static NativeExpressAD nativeExpressAD;
    /**
     * The single rendered info-flow view from the last load. The show and close methods act only
     * while this and nativeExpressAD are both non-null.
     */
    static NativeExpressADView mNativeExpressADView;
    /**
     * Wrapper whose native_ad_container holds the info-flow ad. It is attached to frameLayout on
     * show and detached on close.
     */
    static View infoFlowbgView;
    /**
     * Every JS entry point dereferences activity, so none may be called until it is set again; SDK
     * events that arrive meanwhile are dropped. The splash, info-flow and banner views are not
     * cleared here.
     */
    public static void releaseActivity() {
        Log.d(TAG, "releaseActivity");
        activity = null;
        // With these references null, showAd and onShowInteractionAd do nothing until the next
        // load, and the next loadBannerAd builds a fresh banner view.
        IsrewardVerify = false; mRewardVideoAD = null; mExpressInterstitialAD = null; mUnifiedBannerView = null;
    }
    /**
     * Must run before any other method, because it creates frameLayout and the three inflated
     * views they all use. name is only logged. A second call attaches another banner layout;
     * the earlier one stays in the hierarchy.
     */
    public static void initTTAdSDK(final String appid, final String name) {
        Log.d(TAG, "jsCall: " + appid + "," + name);
        // Everything below touches views, so it is posted to the UI thread. The method returns
        // before the SDK is ready, and JS learns that setup is done only from the InitSDK event.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);//获取屏幕参数
                //1.获取当前Activity根视图
                ViewGroup activityRootView = activity.findViewById(android.R.id.content);
                //2.获取自己的那个布局的根view
                frameLayout = (FrameLayout) activityRootView.getChildAt(0);
                // The layouts are inflated with no parent, so each one can be attached later with
                // its own LayoutParams.
                infoFlowbgView = LayoutInflater.from(activity).inflate(R.layout.native_ad_show,null); splashView = LayoutInflater.from(activity).inflate(R.layout.gdt_splash_ad_show,null);
                bannerView = LayoutInflater.from(activity).inflate(R.layout.banner_ad_show,null);
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The banner wrapper is attached once here at the bottom. Later calls change only
                // its visibility, never its place in the hierarchy.
                params1.gravity = Gravity.BOTTOM; frameLayout.addView(bannerView,params1);
                // The SDK is set up with the application context and the app id, and the mediation
                // tool and multi-process flags are set globally. All of this happens before JS is
                // told InitSDK.
                Appid = appid; GDTADManager.getInstance().initWith(application, appid); GlobalSetting.setEnableMediationTool(true);
                MultiProcessFlag.setMultiProcess(true);
                nativeCallJs("InitSDK");
            }
        });
    }
    /**
     * Collects whichever of the phone-state and fine-location permissions are not yet granted and
     * asks for all of them in one request with request code 1024. If both are granted, nothing is
     * requested. checkSelfPermission and requestPermissions exist on Activity only from API 23,
     * which is the level the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (lackedPermission.size() != 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }
    }
    /**
     * Builds a new rewarded video for the slot id and starts loading it. JS receives onAdLoaded
     * once the video is cached and should only call showAd after that. userId goes into the
     * server-side verification options together with the fixed custom data string media_extra.
     */
    public static void loadAd(final String adVideoId, final  String userId) {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadAd");
                mRewardVideoAD = new RewardVideoAD(activity, adVideoId, new RewardVideoADListener() {
                    @Override
                    public void onVideoCached() {
                        Log.d(TAG, "onRewardVideoCached"); nativeCallJs("onAdLoaded");
                    }
                    @Override
                    public void onADShow() {
                        // Clearing the flag when a video starts keeps a reward from an earlier
                        // video out of this one's close event.
                        Log.d(TAG, "onShow"); IsrewardVerify = false; nativeCallJs("onAdShow");
                    }
                    @Override
                    public void onADExpose() {
                    }
                    @Override
                    public void onReward(Map<String, Object> map) {
                        // The transId value is turned into text before the emptiness test, so an
                        // id such as abc marks the reward as verified and an empty value clears
                        // the flag.
                        if (!TextUtils.isEmpty(map.get("transId") + "")) {
                            IsrewardVerify = true; Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        } else {
                            IsrewardVerify = false;
                            Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                        }
                    }
                    @Override
                    public void onADClick() {
                        nativeCallJs("onAdClick");
                    }
                    @Override
                    public void onVideoComplete() {
                    }
                    @Override
                    public void onADClose() {
                        // The reward flag reaches JS only with the close event. It is then cleared
                        // so the next video starts unrewarded.
                        nativeCallJs("onAdClose", IsrewardVerify, "");
                        IsrewardVerify = false;
                    }
                    @Override
                    public void onADLoad() {
                    }
                    @Override
                    public void onError(AdError error) {
                        // Errors are flattened into one string. For example, code 123 with message
                        // timeout becomes code=123,message=timeout.
                        nativeCallJs("onError", String.format("code=%d,message=%s", error.getErrorCode(), error.getErrorMsg()));
                    }
                }, true);
                // The options are attached before loadAD is called, so the load request is made
                // with them already set.
                ServerSideVerificationOptions options = new ServerSideVerificationOptions
                        .Builder()
                        .setCustomData("media_extra")
                        .setUserId(userId)
                        .build();
                mRewardVideoAD.setServerSideVerificationOptions(options);
                mRewardVideoAD.loadAD();
            }
        });
    }

    /**
     * Shows the loaded rewarded video once. The reference is dropped right after showAD, so a
     * second call before the next loadAd does nothing and sends no event.
     */
    public static void showAd() {
        Log.d(TAG, "播放激励视频");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoAD != null) {
                    mRewardVideoAD.showAD(activity); mRewardVideoAD = null;
                }
            }
        });
    }
    /**
     * Creates a splash ad, lays splashView over the game and fetches the ad into that view's
     * splash_ad_container. The listener reports each stage to JS and removes splashView again when
     * the ad ends or fails.
     */
    public static void loadSplashAd(final String adVideoId) {
        Log.d(TAG, "jsCall: " + adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSplashAD = new SplashAD(activity, adVideoId, new SplashADListener(){
                    @Override
                    public void onADDismissed() {
                        // Dismissal is the normal end of the splash: the overlay comes off, the
                        // reference is dropped and JS gets onSplashAdClose.
                        Log.d(TAG, "onADDismissed-开屏关闭"); frameLayout.removeView(splashView); mSplashAD = null; nativeCallJs("onSplashAdClose");
                    }
                    @Override
                    public void onNoAD(AdError adError) {
                        // A failed fetch still removes the overlay, so the game is not left
                        // covered by an empty container.
                        Log.e(TAG, "onNoAD-开屏加载失败：" + adError.getErrorCode() + "，" + adError.getErrorMsg()); frameLayout.removeView(splashView);
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", adError.getErrorCode(), adError.getErrorMsg()));
                    }
                    @Override
                    public void onADPresent() {
                        Log.d(TAG, "onADPresent-开屏显示"); nativeCallJs("onSplashAdShow");
                    }
                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "onADClicked-开屏点击"); nativeCallJs("OnSplashAdClick");
                    }
                    @Override
                    public void onADTick(long millisUntilFinished) {
                        Log.d(TAG, "onADTick-倒计时：" + millisUntilFinished);
                        // At zero only the reference is dropped. The view itself is removed in
                        // onADDismissed or onNoAD.
                        if(millisUntilFinished == 0){
                            Log.d(TAG, "onADDismissed-倒计时结束"); mSplashAD = null;
                        }
                    }
                    @Override
                    public void onADExposure() {
                        Log.d(TAG, "onADPresent-开屏曝光");
                    }
                    @Override
                    public void onADLoaded(long l) {
                        Log.d(TAG, "onADLoaded："+l);
                    }
                },0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                // splashView is added before fetchAndShowIn is called, so the container handed to
                // the SDK is already in the view hierarchy.
                FrameLayout adContainer = splashView.findViewById(R.id.splash_ad_container); frameLayout.addView(splashView);
                mSplashAD.fetchAndShowIn(adContainer);
            }
        });
    }
    /**
     * Destroys any interstitial still held, then loads a new one. JS hears onInteractionAdLoaded
     * and may then call onShowInteractionAd.
     */
    public static void loadInteractionAd(final String adVideoId) {
        Log.d(TAG, "jsCall: " + adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null != mExpressInterstitialAD){
                    mExpressInterstitialAD.destroy();
                }
                mExpressInterstitialAD = new UnifiedInterstitialAD(activity, adVideoId, new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                    }
                    @Override
                    public void onVideoCached() {
                        // Both onVideoCached and onRenderSuccess send onInteractionAdLoaded, so JS
                        // can receive that event twice for one load.
                        Log.d(TAG, "插屏渲染成功"); nativeCallJs("onInteractionAdLoaded");
                    }
                    @Override
                    public void onNoAD(AdError e) {
                        Log.e(TAG, "插屏加载失败-error : " + e.getErrorCode() + ", " + e.getErrorMsg());
                        nativeCallJs("onInteractionAdError", String.format("code=%d,message=%s", e.getErrorCode(), e.getErrorMsg()));
                    }
                    @Override
                    public void onADOpened() {
                    }
                    @Override
                    public void onADExposure() {
                        Log.d(TAG, "插屏显示"); nativeCallJs("onInteractionAdShow");
                    }
                    @Override
                    public void onADClicked() {
                        Log.d(TAG, "插屏点击"); nativeCallJs("OnInteractionAdClick");
                    }
                    @Override
                    public void onADLeftApplication() {
                    }
                    @Override
                    public void onADClosed() {
                         // Clearing here too means a closed interstitial is never destroyed a
                         // second time by the next load.
                         mExpressInterstitialAD = null; nativeCallJs("onInteractionAdClose");
                    }
                    @Override
                    public void onRenderSuccess() {
                        Log.d(TAG, "插屏请求成功");nativeCallJs("onInteractionAdLoaded");
                    }
                    @Override
                    public void onRenderFail() {
                        // No error text is passed, so JS gets an empty error string through the
                        // one-argument nativeCallJs.
                        Log.d(TAG, "信息流显示错误:"); nativeCallJs("onInteractionAdError");
                    }
                });
                mExpressInterstitialAD.loadAD();//加载广告
            }
        });
    }
    /**
     * Shows the loaded interstitial at most once per load. The reference is cleared straight after
     * show, so the next loadInteractionAd starts from null and skips its destroy step.
     */
    public static void onShowInteractionAd() {
        Log.d(TAG, "播放插屏");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mExpressInterstitialAD != null) {
                    mExpressInterstitialAD.show(); mExpressInterstitialAD = null;
                }
            }
        });
    }
    /**
     * Runs on the UI thread like the other methods, since it creates and attaches views. The
     * banner view is created and attached once; later calls only reload it.
     */
    public static void loadBannerAd(final String adId) {
        Log.d(TAG, "jsCall: " + adId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView == null) {
                    mUnifiedBannerView = new UnifiedBannerView(activity, adId, new UnifiedBannerADListener() {
                        @Override
                        public void onNoAD(AdError adError) {
                            // A failed load hides the bottom wrapper, so an empty banner area is
                            // not left on screen.
                            Log.e(TAG, "banner加载失败-error : " + adError.getErrorCode() + ", " + adError.getErrorMsg()); bannerView.setVisibility(View.GONE);
                            nativeCallJs("onBannerAdError", String.format("code=%d,message=%s", adError.getErrorCode(), adError.getErrorMsg()));
                        }

                        @Override
                        public void onADReceive() {
                            Log.d(TAG, "banner加载成功-onADReceive");
                        }

                        @Override
                        public void onADExposure() {
                            Log.d(TAG, "banner显示"); nativeCallJs("onBannerAdShow");
                        }

                        @Override
                        public void onADClosed() {
                            Log.d(TAG, "banner关闭"); bannerView.setVisibility(View.GONE); nativeCallJs("onBannerAdClose");
                        }

                        @Override
                        public void onADClicked() {
                            Log.d(TAG, "banner点击"); nativeCallJs("OnBannerAdClick");
                        }

                        @Override
                        public void onADLeftApplication() {
                            Log.d(TAG, "离开");
                        }

                        @Override
                        public void onADOpenOverlay() {
                            Log.d(TAG, "onADOpenOverlay");
                        }

                        @Override
                        public void onADCloseOverlay() {
                            Log.d(TAG, "onADCloseOverlay");
                        }
                    });
                    // The SDK view goes into banner_ad_container inside bannerView, which
                    // initTTAdSDK already attached, so no new layout is added to frameLayout.
                    FrameLayout banner = bannerView.findViewById(R.id.banner_ad_container); banner.addView(mUnifiedBannerView);
                }
                // onBannerAdLoaded is sent as soon as loadAD starts, not from a listener, so JS
                // hears it even when the load later fails with onBannerAdError.
                mUnifiedBannerView.loadAD(); nativeCallJs("onBannerAdLoaded");
            }
        });
    }

    /**
     * Only makes the wrapper visible and does not load anything. Before loadBannerAd has created a
     * banner, the call does nothing.
     */
    public static void onShowBannerAd() {
        Log.d(TAG, "播放banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView != null) {
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Requests one full-width, auto-height native express ad. The first returned view is rendered
     * at once, and onRenderSuccess tells JS oninfoFlowAdLoaded, after which
     * onShowinfoFlowExpressAd can place the view.
     */
    public static void loadinfoFlowExpressAd(final String adVideoId) {
        Log.d(TAG, "jsCall: " + adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adVideoId, new NativeExpressAD.NativeExpressADListener() {

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        // Rendering starts as soon as the view arrives, so it is ready by the time
                        // JS is told the ad is loaded.
                        mNativeExpressADView = list.get(0); mNativeExpressADView.render();
                    }
                    @Override
                    public void onRenderFail(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流显示错误:"); nativeCallJs("oninfoFlowAdError");
                    }
                    @Override
                    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流渲染成功"); nativeCallJs("oninfoFlowAdLoaded");
                    }
                    @Override
                    public void onADExposure(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流显示"); nativeCallJs("oninfoFlowAdShow");
                    }
                    @Override
                    public void onADClicked(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流点击"); nativeCallJs("OninfoFlowAdClick");
                    }
                    @Override
                    public void onADClosed(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流关闭");
                        // The wrapper is detached and both references are dropped first, so the
                        // show and close methods stop acting on this ad.
                        frameLayout.removeView(infoFlowbgView); mNativeExpressADView = null; nativeExpressAD  = null;
                        // The ad view is then taken out of its container and destroyed, so the
                        // wrapper no longer holds a destroyed view when it is next shown.
                        FrameLayout ads = infoFlowbgView.findViewById(R.id.native_ad_container); ads.removeView(nativeExpressADView); nativeExpressADView.destroy();
                        nativeCallJs("oninfoFlowAdClose");
                    }
                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告因为广告点击等原因离开当前 app 时调用");
                    }
                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告展开遮盖时");
                    }
                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Log.d(TAG, "信息流广告关闭遮盖");
                    }
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.d(TAG, "信息流显示错误:"+adError.getErrorCode()+","+adError.getErrorMsg());
                        nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", adError.getErrorCode(), adError.getErrorMsg()));
                    }
                });
                // One ad per request, which matches the single view kept in mNativeExpressADView.
                nativeExpressAD.loadAD(1);
            }
        });
    }
    /**
     * Attaches the rendered info-flow ad centred at the bottom of the game. It neither loads nor
     * renders, so it does nothing until loadinfoFlowExpressAd has delivered a view.
     */
    public static void onShowinfoFlowExpressAd() {
        Log.d(TAG, "播放信息流");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both references are non-null only between a load and a close. Whatever an earlier
                // show put in place is taken out first, so showing twice does not add a child to
                // a second parent.
                if (mNativeExpressADView != null && nativeExpressAD != null) {
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    FrameLayout ads = infoFlowbgView.findViewById(R.id.native_ad_container); ads.removeAllViews(); ads.addView(mNativeExpressADView);
                    // removeView does nothing when the wrapper is not attached, so the first show
                    // takes the same path as later ones.
                    frameLayout.removeView(infoFlowbgView); frameLayout.addView(infoFlowbgView, params1);
                }
            }
        });
    }
    /**
     * Hides the banner wrapper in every case but tells JS onBannerAdClose only when a banner view
     * exists. The banner stays loaded, so onShowBannerAd can make it visible again.
     */
    public static void closeBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mUnifiedBannerView != null) {
                    nativeCallJs("onBannerAdClose");
                }
                bannerView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Closes the info-flow ad when JS asks for it. When no ad is loaded, nothing is removed and no
     * event is sent.
     */
    public static void closeInfoFlowAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This mirrors onADClosed: remove the layout and the ad view, destroy the ad, drop
                // both references, then notify JS.
                if (mNativeExpressADView != null && nativeExpressAD != null) {
                    frameLayout.removeView(infoFlowbgView);
                    FrameLayout ads = infoFlowbgView.findViewById(R.id.native_ad_container); ads.removeView(mNativeExpressADView); mNativeExpressADView.destroy();
                    mNativeExpressADView = null;
                    nativeExpressAD = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
        });
    }
    /**
     * A status-only event is sent with rewardVerify false and an empty error.
     */
    public static void nativeCallJs(final String status) {
        nativeCallJs(status, false, "");
    }
    /**
     * Error events keep rewardVerify false. Only the rewarded close passes a real flag, through
     * the three-argument form.
     */
    public static void nativeCallJs(final String status, final String error) {
        nativeCallJs(status, false, error);
    }
    /**
     * Builds the payload on the calling thread and then posts the script to the GL thread, where
     * the JS bridge is evaluated. The param field is always the string 1.
     */
    public static void nativeCallJs(final String status, final boolean rewardVerify, final String error) {
        final TTAdSdkParam ttAdSdkParam = new TTAdSdkParam();
        ttAdSdkParam.setStatus(status);
        ttAdSdkParam.setRewardVerify(rewardVerify); ttAdSdkParam.setError(error); ttAdSdkParam.setParam("1");
        // A callback that arrives after releaseActivity has no game left to tell.
        if (activity == null) {
            return;
        }
        // Whatever thread the SDK callback came from, the script is evaluated on the GL thread
        // through runOnGLThread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "evalString");
                // The Gson JSON is placed inside single quotes in the script. Gson escapes a single
                // quote as a unicode escape and the backslashes are doubled, so JS gets the JSON
                // unchanged.
                String js = String.format("GDTAdProxyListen('%s')", new Gson().toJson(ttAdSdkParam).replace("\\", "\\\\"));
                // The full script is logged before it is run, so every event sent to JS, such as
                // onAdClose with its reward flag, can be followed in the log.
                Log.d(TAG, js); Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
