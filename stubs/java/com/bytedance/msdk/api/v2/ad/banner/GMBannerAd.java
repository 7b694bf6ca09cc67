/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a banner that loads a placeholder view at once; shown when attached to a window, closed by a tap. */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import stubs.AdPlaceholder;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onAdFailedToLoad(error);
            return;
        }
        bannerView = AdPlaceholder.create(activity, AdPlaceholder.BANNER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ready = false;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        ready = true;
        callback.onAdLoaded();
    }

    /** The loaded banner's view, or null before a load succeeds. */
    public View getBannerView() {
        return bannerView;
    }
}
