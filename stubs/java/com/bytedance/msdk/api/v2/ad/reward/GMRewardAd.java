/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video that loads at once and plays through with the reward verified when shown. */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onRewardVideoLoadFail(error);
            return;
        }
        ready = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    /**
     * Fires show, completion, a verified reward and close at once, unlike the SDK, which reports
     * these as the user watches.
     */
    public void showRewardAd(Activity activity) {
        if (listener == null) {
            ready = false;
            return;
        }
        if (!ready) {
            listener.onRewardedAdShowFail(notReadyError());
            return;
        }
        ready = false;
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(true));
        listener.onRewardedAdClosed();
    }
}
