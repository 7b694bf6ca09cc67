/* Stand-in for the GDT ad SDK (com.qq.e): an interstitial that loads at once and opens and closes when shown. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Fills synchronously with no network request, unlike the real SDK, whose load callbacks
     * arrive later; show() likewise opens and closes in one call.
     */
    public void loadAD() {
        if (destroyed) {
            return;
        }
        AdError error = GDTADManager.getInstance().checkLoad(posId);
        if (error != null) {
            loaded = false;
            listener.onNoAD(error);
            return;
        }
        loaded = true;
        listener.onADReceive();
        listener.onVideoCached();
        listener.onRenderSuccess();
    }

    public void show() {
        if (destroyed) {
            return;
        }
        if (!loaded) {
            listener.onNoAD(new AdError(GDTADManager.ERROR_NO_AD_LOADED, "no interstitial loaded: call loadAD first"));
            return;
        }
        loaded = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
