/*
 * Connects the game's JavaScript to a native ad SDK. JS calls the public static methods to set the
 * SDK up and to load and show reward video, splash, interstitial, banner and feed ads. SDK events
 * go back through nativeCallJs as a JSON status passed to TTAdProxyListen on the GL thread. All
 * state lives in static fields shared by every call, so initTTAdSDK must run first to fill the
 * display metrics, the root frame, the feed wrapper view and mTTAdNative. The splash appears as
 * soon as it loads; every other ad type is loaded first and then shown by a separate call that
 * uses what the load stored. Banner and feed ads also have explicit close methods, and
 * releaseActivity drops everything so that later callbacks reach no JS.
 */
package org.cocos2dx.javascript.processor;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.basemodule.R;
import com.google.gson.Gson;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The activity and application fields used throughout are not declared here; they come from
 * INativeJSProcessor. Every member is static, so the whole process shares one set of ad slots, one
 * per ad type.
 */
public class NativeJSTTAdProcessor extends INativeJSProcessor {
    static String TAG = "NativeJSTTAdProcessor";
    /**
     * Created in initTTAdSDK and nulled by releaseActivity. Every load method dereferences it on
     * the UI thread, so loads must come after the InitSDK event has reached JS.
     */
    static TTAdNative mTTAdNative;

    /**
     * Filled with the display size in initTTAdSDK; until then both dimensions are zero. The splash
     * slot asks for the full screen size, and the banner and feed slots ask for the full screen
     * width, all in pixels.
     */
    static DisplayMetrics metrics = new DisplayMetrics();
    //    激励视频的对象
    static TTRewardVideoAd mttRewardVideoAd = null;
    //    开屏广告
    static TTSplashAd mSplashAd;
    //    插屏广告
    static TTNativeExpressAd mInteractionNativeExpressAd = null;
    //    banner广告
    static TTNativeExpressAd mBannerNativeExpressAd = null;
    /**
     * Holds the banner view only from a successful render until one of the close paths clears it.
     * onShowBannerAd treats a non-null view with no parent as ready to attach.
     */
    static View BannerView = null;
    //    信息流view
    static TTNativeExpressAd mInfoFlowExpressAd = null;
    /**
     * Rendered feed view. It is set on render success and cleared by the feed close paths together
     * with mInfoFlowExpressAd.
     */
    static View InfoFlowView = null;
    /**
     * Wrapper layout inflated once in initTTAdSDK and reused for every feed ad. Its
     * native_ad_container child holds InfoFlowView while the wrapper itself sits in frameLayout.
     */
    static View infoFlowbgView = null;
    /**
     * First child of the activity content view, cast to FrameLayout, so the game's root view must
     * be a FrameLayout or initTTAdSDK throws ClassCastException. Splash, banner and feed views are
     * all added to and removed from it.
     */
    static FrameLayout frameLayout;


    //    激励视频播放通知js
    static boolean IsrewardVerify = false;


    /**
     * Drops the activity and all ad references so that nativeCallJs ignores SDK callbacks arriving
     * later. It removes no views from frameLayout and leaves frameLayout and metrics as they are.
     * Each public method dereferences activity at once, so they need a new activity and a new
     * initTTAdSDK before use.
     */
    public static void releaseActivity() {
        Log.d(TAG, "releaseActivity");
        IsrewardVerify = false;
        activity = null;
        mTTAdNative = null;
        mSplashAd = null;
        mttRewardVideoAd = null;
        mInteractionNativeExpressAd = null;
        mBannerNativeExpressAd = null;
        BannerView = null;
        mInfoFlowExpressAd = null;
        InfoFlowView = null;
        infoFlowbgView = null;
    }

    public static void initTTAdSDK(String appid, String name) {
        Log.d(TAG, "jsCall: " + appid + "," + name);
        // The view lookups and the inflation touch the activity's view hierarchy, so the whole
        // setup is posted to the UI thread and the caller returns before it finishes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                frameLayout = (FrameLayout) contentView.getChildAt(0);
                // Inflated with no parent, so the layout's root params are not applied;
                // onShowinfoFlowExpressAd supplies its own params when it adds the view.
                infoFlowbgView = LayoutInflater.from(activity).inflate(R.layout.native_ad_show, null);

                //初始化TtAdManager
                TTAdManagerHolder.init(application, appid, name);
                //创建TTAdNative对象
                mTTAdNative = TTAdManagerHolder.get().createAdNative(application);
                // Sent last, after mTTAdNative exists, so JS that starts loading in response to
                // InitSDK finds everything ready.
                nativeCallJs("InitSDK");
            }
        });
    }

    /**
     * Requests a reward video for the given slot id and user. The loaded ad is only stored here
     * and is played later by showAd.
     */
    public static void loadAd(String adVideoId, String userId) {
        Log.d(TAG, "jsCall: " + adVideoId + "," + userId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(adVideoId).setUserID(userId).setMediaExtra("media_extra")
                        .setOrientation(2).build();
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String errMsg) {
                        Log.d(TAG, "code" + code + " err: " + errMsg);
                        nativeCallJs("onError", String.format("code=%d,message=%s", code, errMsg));
                    }

                    // This no-argument cached callback and onRewardVideoAdLoad both send
                    // onAdLoaded, so JS can receive that status twice for one load.
                    @Override
                    public void onRewardVideoCached() {
                        Log.d(TAG, "onRewardVideoCached");
                        nativeCallJs("onAdLoaded");
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        // 当广告素材加载后回调这里
                        Log.d(TAG, "onRewardVideoAdLoad");
                        nativeCallJs("onAdLoaded");
                        // A second load before showAd replaces the stored ad, so only the latest
                        // one is shown.
                        mttRewardVideoAd = ttRewardVideoAd;
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // Cleared on each show so that a verify result from an earlier
                                // play cannot carry over into this play's close event.
                                IsrewardVerify = false;
                                nativeCallJs("onAdShow");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                //对应js的onAdClick回调
                                nativeCallJs("onAdClick");
                            }

                            @Override
                            public void onAdClose() {
                                // The close event carries the verify flag as rewardVerify. If
                                // onRewardVerify(true, ...) arrived during play, JS receives
                                // onAdClose with rewardVerify true; otherwise it receives false.
                                // The flag is then reset so the next ad starts from false.
                                nativeCallJs("onAdClose", IsrewardVerify, "");
                                IsrewardVerify = false;
                            }

                            @Override
                            public void onVideoComplete() {
                                nativeCallJs("onVideoComplete");
                            }

                            @Override
                            public void onVideoError() {
                                // Unlike a load failure, this sends onError with an empty error
                                // string, so JS can tell playback errors from load errors by the
                                // error field.
                                nativeCallJs("onError");
                            }

                            //奖励验证回调
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
                                // Only the flag is kept; the amount, name, code and message passed
                                // in are not used.
                                IsrewardVerify = rewardVerify;
                                Log.d(TAG, "onRewardVerify:" + IsrewardVerify);
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });

                    }

                    //视频缓存成功的回调
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

                    }
                });
            }
        });
    }

    /**
     * Plays the stored reward video once. The reference is cleared right after, so a second call
     * without a new loadAd does nothing and sends no event.
     */
    public static void showAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                }
            }
        });

    }

    //加载开屏广告
    public static void loadSplashAd(String adVideoId) {
        Log.d(TAG, "jsCall: " + adVideoId);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder().setCodeId(adVideoId)
                        .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels).build();
                // The 3000 passed after the listener is the load timeout in milliseconds, and
                // running past it ends in onTimeout. A timeout reports OnSplahAdError with an
                // empty error, while a failed request reports the same status with code and
                // message.
                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String errMsg) {
                        Log.d(TAG, "code:" + code + ",msg:" + errMsg);
                        nativeCallJs("OnSplahAdError", String.format("code=%d,message=%s", code, errMsg));
                    }

                    @Override
                    public void onTimeout() {
                        Log.d(TAG, "开屏广告加载超时");
                        nativeCallJs("OnSplahAdError");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        Log.d(TAG, "开屏广告请求成功");
                        //广告数据加载成功，但广告视图还未渲染
                        if (ttSplashAd == null) {
                            // A null ad ends here without any JS event, so JS hears nothing back
                            // for this request.
                            return;
                        }
                        // The splash shows as soon as it loads: there is no separate show call,
                        // and the view is added to frameLayout right after its listener is bound.
                        mSplashAd = ttSplashAd;
                        // 获取广告首页view
                        View splashView = mSplashAd.getSplashView();
                        splashView.setTag(0);

                        //设置SplashView的交互监听器
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "onAdClicked-开屏广告点击");
                                nativeCallJs("OnSplashAdClick");
                            }

                            @Override
                            //广告显示
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "onAdShow-开屏广告展示");
                                nativeCallJs("onSplashAdShow");
                            }

                            //广告跳过
                            @Override
                            public void onAdSkip() {
                                Log.d(TAG, "onAdSkip-开屏广告跳过");
                                // Skip and time-over both remove the same splashView captured
                                // above. JS learns which one happened from the status:
                                // onSplashAdSkip or onSplashAdClose.
                                frameLayout.removeView(splashView);
                                nativeCallJs("onSplashAdSkip");
                            }

                            //广告时间到
                            @Override
                            public void onAdTimeOver() {
                                Log.d(TAG, "onAdTimeOver-开屏广告倒计时结束");
                                frameLayout.removeView(splashView);
                                nativeCallJs("onSplashAdClose");
                            }
                        });
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.gravity = Gravity.CENTER;
                        // Added last with MATCH_PARENT in both directions, so it covers the whole
                        // frame, above the views already in it, until it is removed.
                        frameLayout.addView(splashView, layoutParams);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Loads an interstitial at an accepted size of 450 by 300. JS hears onInteractionAdLoaded only
     * after rendering succeeds, not when the request returns, and onShowInteractionAd uses the ad
     * stored here.
     */
    public static void loadInteractionAd(String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .supportRenderControl()
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(450, 300)
                        .setNativeAdType(2).build();
                mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String errMsg) {
                        Log.e(TAG, "插屏加载失败-error : " + code + ", " + errMsg);
                        nativeCallJs("onInteractionAdError", String.format("code=%d,message=%s", code, errMsg));
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        Log.d(TAG, "插屏请求成功");
                        if (ads.get(0) == null) {
                            // A null first entry ends the request with no JS event.
                            return;
                        }
                        mInteractionNativeExpressAd = ads.get(0);
                        //调用render开始渲染广告
                        mInteractionNativeExpressAd.render();
                        mInteractionNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "插屏关闭");
                                //关闭事件
                                mInteractionNativeExpressAd = null;
                                nativeCallJs("onInteractionAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "插屏点击");
                                nativeCallJs("OnInteractionAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "插屏显示");
                                nativeCallJs("onInteractionAdShow");
                            }

                            //渲染失败
                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                // Render failures go out under the same onInteractionAdError
                                // status as load failures, with the same code and message format.
                                Log.d(TAG, "插屏显示错误:" + msg + ",code:" + code);
                                nativeCallJs("onInteractionAdError", String.format("code=%d,message=%s", code, msg));
                            }

                            @Override
                            //渲染成功
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "插屏渲染成功");
                                nativeCallJs("onInteractionAdLoaded");
                            }

                        });
                    }
                });
            }
        });
    }

    /**
     * Shows the stored interstitial once and clears the reference, so a repeat call needs a new
     * loadInteractionAd. The listener bound at load still reports show, click and close for the ad
     * already shown.
     */
    public static void onShowInteractionAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInteractionNativeExpressAd != null) {
                    mInteractionNativeExpressAd.showInteractionExpressAd(activity);
                    mInteractionNativeExpressAd = null;
                }
            }
        });
    }

    /**
     * Loads a banner as wide as the screen with an accepted height of 90. As with the
     * interstitial, JS hears onBannerAdLoaded only after rendering, and the rendered view waits in
     * BannerView for onShowBannerAd.
     */
    public static void loadBannerAd(String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(metrics.widthPixels, 90f)
                        .build();
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String errMsg) {
                        Log.e(TAG, "banner加载失败-error : " + code + ", " + errMsg);
                        nativeCallJs("onBannerAdError", String.format("code=%d,message=%s", code, errMsg));
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        Log.d(TAG, "banner请求成功");
                        // The banner this load replaces leaves the frame with its reference.
                        frameLayout.removeView(BannerView);
                        mBannerNativeExpressAd = ads.get(0);
                        // 30 * 1000 is 30000 milliseconds between slides.
                        mBannerNativeExpressAd.setSlideIntervalTime(30 * 1000);
                        mBannerNativeExpressAd.render();
                        // Choosing a dislike reason closes the banner with the same steps and
                        // event as onAdDismiss.
                        bindBannerDislike(mBannerNativeExpressAd);
                        mBannerNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "banner关闭");
                                // Removing the view and clearing both fields makes onShowBannerAd
                                // do nothing until a later load renders again.
                                frameLayout.removeView(BannerView);
                                BannerView = null;
                                mBannerNativeExpressAd = null;
                                nativeCallJs("onBannerAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "banner点击");
                                nativeCallJs("OnBannerAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "banner显示");
                                nativeCallJs("onBannerAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.d(TAG, "banner显示错误:" + msg + ",code:" + code);
                                nativeCallJs("onBannerAdError", String.format("code=%d,message=%s", code, msg));
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "banner渲染成功");
                                // The view is only stored here; nothing appears on screen until
                                // onShowBannerAd attaches it.
                                BannerView = view;
                                nativeCallJs("onBannerAdLoaded");
                            }
                        });
                    }
                });
            }
        });
    }

    public static void onShowBannerAd() {
        Log.d(TAG, "播放banner");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Needs both a rendered view and a live ad. After either close path has cleared
                // them, or while the banner is already shown, this does nothing.
                if (BannerView != null && mBannerNativeExpressAd != null && BannerView.getParent() == null) {
                    Log.d(TAG, "显示banner");
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only vertical gravity is set, so the banner sits on the bottom edge at the
                    // frame's start side, at its own width.
                    layoutParams.gravity = Gravity.BOTTOM;
                    frameLayout.addView(BannerView, layoutParams);
                }
            }
        });
    }

    /**
     * Loads a feed ad as wide as the screen. The rendered view is kept in InfoFlowView and shown
     * inside the wrapper layout by onShowinfoFlowExpressAd.
     */
    public static void loadinfoFlowExpressAd(String adVideoId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(adVideoId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(metrics.widthPixels, 0f)
                        .build();
                //调用feed广告异步请求接口
                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String errMsg) {
                        Log.e(TAG, "信息流加载失败-error : " + code + ", " + errMsg);
                        nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", code, errMsg));
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        mInfoFlowExpressAd = list.get(0);
                        //render on start.
                        mInfoFlowExpressAd.render();
                        // The dislike binding runs the same close steps as onAdDismiss and
                        // closeInfoFlowAd.
                        bindNativeDislike(mInfoFlowExpressAd);
                        mInfoFlowExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdDismiss() {
                                Log.d(TAG, "信息流关闭");
                                //关闭事件
                                FrameLayout view = infoFlowbgView.findViewById(R.id.native_ad_container);
                                // The ad view comes out of the container and the wrapper comes out
                                // of the frame. The wrapper stays inflated for the next feed ad.
                                view.removeView(InfoFlowView);
                                frameLayout.removeView(infoFlowbgView);
                                InfoFlowView = null;
                                mInfoFlowExpressAd = null;
                                nativeCallJs("oninfoFlowAdClose");
                            }

                            @Override
                            public void onAdClicked(View view, int i) {
                                Log.d(TAG, "信息流点击");
                                nativeCallJs("OninfoFlowAdClick");
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                Log.d(TAG, "信息流显示");
                                nativeCallJs("oninfoFlowAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.d(TAG, "信息流显示错误:" + msg + ",code:" + code);
                                nativeCallJs("oninfoFlowAdError", String.format("code=%d,message=%s", code, msg));
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                Log.d(TAG, "信息流渲染成功");
                                InfoFlowView = view;
                                nativeCallJs("oninfoFlowAdLoaded");
                            }
                        });
                    }
                });
            }
        });
    }

    public static void onShowinfoFlowExpressAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Requires both a rendered view and a live ad. No parent check is needed here,
                // because the steps below first detach whatever is already attached.
                if (InfoFlowView != null && mInfoFlowExpressAd != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // The ad view goes inside the container of the inflated background layout, and
                    // that layout is added at the bottom centre of the game frame. Whatever an
                    // earlier show put there is taken out first, so a second show replaces it.
                    FrameLayout view = infoFlowbgView.findViewById(R.id.native_ad_container);
                    // A View can have only one parent, and addView throws IllegalStateException
                    // for a child that already has one. Both the container and the frame are
                    // therefore cleared of the old attachment before the adds.
                    view.removeAllViews();
                    view.addView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    frameLayout.addView(infoFlowbgView, layoutParams);
                }
            }
        });
    }

    //关闭广告
    private static void bindBannerDislike(TTNativeExpressAd mTTAd) {

        // Registered against the current activity. Only the value text is logged; position and
        // enforce are ignored.
        mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "移除广告：" + value);
                // With no rendered banner there is nothing to remove, so no close event goes to
                // JS.
                if (BannerView != null) {
                    Log.d(TAG, "移除banner");
                    frameLayout.removeView(BannerView);
                    BannerView = null;
                    mBannerNativeExpressAd = null;
                    nativeCallJs("onBannerAdClose");
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "Dislike取消");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Feed counterpart of bindBannerDislike. It runs the same close steps as closeInfoFlowAd,
     * guarded on a rendered view.
     */
    private static void bindNativeDislike(TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(TAG, "移除广告：" + value);
                if (InfoFlowView != null) {
                    Log.d(TAG, "移除信息流");
                    FrameLayout view = infoFlowbgView.findViewById(R.id.native_ad_container);
                    view.removeView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    InfoFlowView = null;
                    mInfoFlowExpressAd = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "Dislike取消");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Closes the banner when JS asks. Dismiss, dislike and this method all clear the same view and
     * ad pair and send onBannerAdClose. When no banner has rendered, nothing happens and no event
     * is sent.
     */
    public static void closeBannerAd() {
        Log.d(TAG, "closeBannerAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BannerView != null) {
                    frameLayout.removeView(BannerView);
                    BannerView = null;
                    mBannerNativeExpressAd = null;
                    nativeCallJs("onBannerAdClose");

                }
            }
        });
    }

    /**
     * Works like closeBannerAd for the feed ad: the view leaves its container, the wrapper leaves
     * the frame, and oninfoFlowAdClose goes to JS only when a rendered view existed.
     */
    public static void closeInfoFlowAd() {
        Log.d(TAG, "closeInfoFlowAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (InfoFlowView != null) {
                    FrameLayout view = infoFlowbgView.findViewById(R.id.native_ad_container);
                    view.removeView(InfoFlowView);
                    frameLayout.removeView(infoFlowbgView);
                    InfoFlowView = null;
                    mInfoFlowExpressAd = null;
                    nativeCallJs("oninfoFlowAdClose");
                }
            }
        });
    }

    /**
     * Status-only event: rewardVerify is false and the error is empty.
     */
    public static void nativeCallJs(String status) {
        nativeCallJs(status, false, "");
    }

    /**
     * Error events pass the code and message already formatted as code=...,message=....
     */
    public static void nativeCallJs(String status, String error) {
        nativeCallJs(status, false, error);

    }

    /**
     * Packs the status, reward flag and error into a TTAdSdkParam with param fixed to "1", then
     * hands its JSON form to the script engine.
     */
    public static void nativeCallJs(final String status, final boolean rewardVerify, final String error) {
        TTAdSdkParam param = new TTAdSdkParam();
        param.setStatus(status);
        param.setRewardVerify(rewardVerify);
        param.setError(error);
        param.setParam("1");
        // A callback that arrives after releaseActivity has no game left to tell.
        if (activity == null) {
            return;
        }
        // Script evaluation is posted to the GL thread, where the Cocos2d-x JS engine runs, rather
        // than done on the thread that delivered the callback.
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Log.d(TAG, "evalString");
                String js = String.format("TTAdProxyListen('%s')", new Gson().toJson(param).replace("\\", "\\\\"));
                Log.d(TAG, js);
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
