/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): what every ad kind shares: the ad unit id, the ready flag, the load checks and neutral price getters. */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public abstract class GMBaseAd {
    protected final Activity activity;
    protected final String adUnitId;
    protected boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Why a load cannot go ahead, or null when it can. */
    protected AdError loadError() {
        if (!GMMediationAdSdk.configLoadSuccess()) {
            return new AdError(1, "SDK not initialised: call GMMediationAdSdk.initialize first");
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdError(2, "ad unit id is empty");
        }
        return null;
    }

    protected AdError notReadyError() {
        return new AdError(3, "no ad ready: load one first (each load shows once)");
    }

    public boolean isReady() {
        return ready;
    }

    public String getPreEcpm() {
        return "0";
    }

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return new ArrayList<>();
    }

    public GMAdEcpmInfo getBestEcpm() {
        return null;
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return new ArrayList<>();
    }

    public List<Object> getAdLoadInfoList() {
        return new ArrayList<>();
    }
}
