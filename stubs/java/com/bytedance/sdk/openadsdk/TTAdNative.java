/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): loads every kind of ad and answers at
 * once through the listener; fails before init or with an empty code id, otherwise fills one ad.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stubs.AdPlaceholder;

public class TTAdNative {
    private static final int ERROR_NOT_INITIALISED = 40001;
    private static final int ERROR_EMPTY_ID = 40002;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Answers on the calling thread before returning, unlike the SDK, which loads over the network
     * and calls back later.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (failed(adSlot, listener)) {
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * The timeout argument is ignored; the SDK reports onTimeout when loading exceeds it.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (failed(adSlot, listener)) {
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(context));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, AdPlaceholder.FULL_SCREEN);
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, AdPlaceholder.BANNER);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd(adSlot, listener, AdPlaceholder.INFO_FLOW);
    }

    /**
     * Always fills exactly one ad, ignoring the slot's ad count, which the SDK honours.
     */
    private void loadExpressAd(AdSlot adSlot, NativeExpressAdListener listener, int colour) {
        if (failed(adSlot, listener)) {
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(new TTNativeExpressAd(context, colour));
        listener.onNativeExpressAdLoad(ads);
    }

    /**
     * Fails the load through the listener before init or without a code id.
     */
    private static boolean failed(AdSlot adSlot, CommonListener listener) {
        if (!TTAdSdk.isInitialised()) {
            listener.onError(ERROR_NOT_INITIALISED, "SDK not initialised");
        } else if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            listener.onError(ERROR_EMPTY_ID, "ad id is empty");
        } else {
            return false;
        }
        return true;
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
