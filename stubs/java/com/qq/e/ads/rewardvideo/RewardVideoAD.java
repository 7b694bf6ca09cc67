/* Stand-in for the GDT ad SDK (com.qq.e): a rewarded video that loads at once and plays through when shown. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private static int rewardCount;

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    /**
     * volumeOn is ignored.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The options are dropped, unlike the real SDK, which sends them on for server-side reward
     * checks.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        AdError error = GDTADManager.getInstance().checkLoad(posId);
        if (error != null) {
            loaded = false;
            listener.onError(error);
            return;
        }
        loaded = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(GDTADManager.ERROR_NO_AD_LOADED, "no rewarded video loaded: call loadAD first"));
            return;
        }
        loaded = false;
        // Playback, reward and close all fire synchronously inside showAD.
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        rewardCount++;
        Map<String, Object> reward = new HashMap<String, Object>();
        reward.put("transId", "stub-" + posId + "-" + rewardCount);
        listener.onReward(reward);
        listener.onADClose();
    }
}
