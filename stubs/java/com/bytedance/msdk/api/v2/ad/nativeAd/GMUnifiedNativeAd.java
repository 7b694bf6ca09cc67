/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the info-flow loader; a load fills one express ad. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * Always fills one ad and ignores the slot's ad count, unlike the SDK.
     */
    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onAdLoadedFail(error);
            return;
        }
        ready = true;
        List<GMNativeAd> ads = new ArrayList<>();
        ads.add(new GMNativeAd(activity));
        callback.onAdLoaded(ads);
    }
}
