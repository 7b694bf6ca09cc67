/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a splash that loads at once, shows a placeholder in the container and ends on the next main-looper turn (a tap skips it). */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import stubs.AdPlaceholder;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;
    private boolean showing;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, TTNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        AdError error = loadError();
        if (error != null) {
            callback.onSplashAdLoadFail(error);
            return;
        }
        ready = true;
        callback.onSplashAdLoadSuccess();
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            if (listener != null) {
                listener.onAdShowFail(notReadyError());
            }
            return;
        }
        ready = false;
        showing = true;
        View view = AdPlaceholder.create(container.getContext(), AdPlaceholder.SPLASH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
        // The countdown ends when the main looper next runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                end(false);
            }
        });
    }

    /** Ends the showing once: by the user's skip (a tap) or by the countdown. */
    private void end(boolean skipped) {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdDismiss();
        }
    }
}
