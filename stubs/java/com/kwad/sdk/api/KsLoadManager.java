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
        if (!KsAdSDK.isInitialised()) {
            listener.onError(ERROR_NOT_INITIALISED, "SDK not initialised");
            return;
        }
        if (scene.getPosId() == 0) {
            listener.onError(ERROR_EMPTY_ID, "ad id is empty");
            return;
        }
        List<KsRewardVideoAd> ads = new ArrayList<>();
        ads.add(new KsRewardVideoAd());
        listener.onRequestResult(ads.size());
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!KsAdSDK.isInitialised()) {
            listener.onError(ERROR_NOT_INITIALISED, "SDK not initialised");
            return;
        }
        if (scene.getPosId() == 0) {
            listener.onError(ERROR_EMPTY_ID, "ad id is empty");
            return;
        }
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
