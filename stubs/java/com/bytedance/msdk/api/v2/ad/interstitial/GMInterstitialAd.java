/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial that loads at once and is shown then closed when shown. */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once on the calling thread, unlike the SDK, whose load completes asynchronously.
     */
    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onInterstitialLoadFail(error);
            return;
        }
        ready = true;
        callback.onInterstitialLoad();
    }

    public void showAd(Activity activity) {
        if (listener == null) {
            ready = false;
            return;
        }
        if (!ready) {
            listener.onInterstitialShowFail(notReadyError());
            return;
        }
        ready = false;
        listener.onInterstitialShow();
        listener.onInterstitialClosed();
    }
}
