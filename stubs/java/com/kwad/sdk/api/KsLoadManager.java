/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): loads rewarded video and splash ads and answers at
 * once through the listener; fails before init or with position id 0, otherwise fills one ad.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    private static final int ERROR_NOT_INITIALISED = 40001;
    private static final int ERROR_EMPTY_ID = 40002;

    KsLoadManager() {
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (failed(scene, listener)) {
            return;
        }
        List<KsRewardVideoAd> ads = new ArrayList<>();
        ads.add(new KsRewardVideoAd());
        listener.onRequestResult(ads.size());
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (failed(scene, listener)) {
            return;
        }
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }

    /**
     * Fails the load through the listener before init or without a position id.
     */
    private static boolean failed(KsScene scene, ErrorListener listener) {
        if (!KsAdSDK.isInitialised()) {
            listener.onError(ERROR_NOT_INITIALISED, "SDK not initialised");
        } else if (scene.getPosId() == 0) {
            listener.onError(ERROR_EMPTY_ID, "ad id is empty");
        } else {
            return false;
        }
        return true;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
