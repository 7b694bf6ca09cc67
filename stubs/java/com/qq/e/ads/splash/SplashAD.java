/*
 * Stand-in for the GDT ad SDK (com.qq.e): a splash ad shown at once in the given container; the end of
 * its countdown is posted to the main looper, and a tap (skip) dismisses it sooner.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import stubs.AdPlaceholder;

public class SplashAD {
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000L;

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private ViewGroup container;
    private View adView;
    private boolean dismissed;

    /**
     * fetchDelay is ignored.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = GDTADManager.getInstance().checkLoad(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        this.container = container;
        dismissed = false;
        listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
        // A tap dismisses at once and never reports onADClicked.
        adView = AdPlaceholder.create(activity, AdPlaceholder.SPLASH, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.addView(adView);
        listener.onADPresent();
        listener.onADExposure();
        // One tick of 0 and the dismissal follow on the next main-looper turn, unlike the real
        // SDK's multi-second countdown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!dismissed) {
                    listener.onADTick(0);
                    dismiss();
                }
            }
        });
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        container.removeView(adView);
        listener.onADDismissed();
    }
}
