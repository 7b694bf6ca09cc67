/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): a splash ad whose view is a placeholder;
 * it shows when the view is attached, and its countdown end is posted to the main looper. A tap skips it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import stubs.AdPlaceholder;

public class TTSplashAd {
    private final View splashView;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean ended;

    TTSplashAd(Context context) {
        splashView = AdPlaceholder.create(context, AdPlaceholder.SPLASH, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ended && listener != null) {
                    ended = true;
                    listener.onAdSkip();
                }
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (shown || listener == null) {
                    return;
                }
                shown = true;
                listener.onAdShow(splashView, 0);
                // Ends the countdown on the next main-looper turn; the SDK's splash counts down
                // for seconds before onAdTimeOver.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ended) {
                            ended = true;
                            listener.onAdTimeOver();
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
