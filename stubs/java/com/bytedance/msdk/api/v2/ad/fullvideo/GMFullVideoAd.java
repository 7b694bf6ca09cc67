/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a full-screen video that loads at once and plays through when shown. */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onFullVideoLoadFail(error);
            return;
        }
        ready = true;
        callback.onFullVideoAdLoad();
        callback.onFullVideoCached();
    }

    public void showFullAd(Activity activity) {
        if (listener == null) {
            ready = false;
            return;
        }
        if (!ready) {
            listener.onFullVideoAdShowFail(notReadyError());
            return;
        }
        ready = false;
        // Show, complete and close fire at once here; the real SDK reports them while the video
        // actually plays.
        listener.onFullVideoAdShow();
        listener.onVideoComplete();
        listener.onFullVideoAdClosed();
    }
}
