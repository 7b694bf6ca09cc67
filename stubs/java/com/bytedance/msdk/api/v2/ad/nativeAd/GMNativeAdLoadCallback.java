/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): told how an info-flow load went. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMNativeAdLoadCallback {
    void onAdLoadedFail(AdError adError);

    void onAdLoaded(List<GMNativeAd> ads);
}
