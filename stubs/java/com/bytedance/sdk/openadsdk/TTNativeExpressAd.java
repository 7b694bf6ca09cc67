/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): an express ad (interstitial, banner or
 * info flow) rendered into a placeholder view. render() delivers onRenderSuccess, also when the listener
 * is set later; the view shows when attached; a tap on it is the user's dislike choice.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stubs.AdPlaceholder;

public class TTNativeExpressAd {
    private final View adView;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean rendered;
    private boolean renderDelivered;
    private boolean shown;

    TTNativeExpressAd(Context context, int colour) {
        adView = AdPlaceholder.create(context, colour, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                }
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(adView, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    public void render() {
        rendered = true;
        deliverRender();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        deliverRender();
    }

    /**
     * Reports the placeholder's current size, 0 by 0 before layout, not the rendered ad's.
     */
    private void deliverRender() {
        if (rendered && !renderDelivered && listener != null) {
            renderDelivered = true;
            listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight());
        }
    }

    /**
     * Empty here; the SDK sets banner rotation with it.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /**
     * Shows nothing and dismisses at once; the SDK opens the interstitial and dismisses when the
     * user closes it.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (listener == null) {
            return;
        }
        shown = true;
        listener.onAdShow(adView, 0);
        listener.onAdDismiss();
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
