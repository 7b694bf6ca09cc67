/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): a splash ad whose view is a placeholder; it shows
 * when the view is attached, and its end is posted to the main looper. A tap skips it.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import stubs.AdPlaceholder;

public class KsSplashScreenAd {
    private boolean shown;
    private boolean ended;

    KsSplashScreenAd() {
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        // A tap reports a skip and never onAdClicked, unlike a tap on a real ad.
        View view = AdPlaceholder.create(context, AdPlaceholder.SPLASH, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ended) {
                    ended = true;
                    listener.onSkippedAd();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (shown) {
                    return;
                }
                shown = true;
                listener.onAdShowStart();
                // The ad ends on the next main-looper turn after attach, unlike the real SDK,
                // which runs a countdown first.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ended) {
                            ended = true;
                            listener.onAdShowEnd();
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
