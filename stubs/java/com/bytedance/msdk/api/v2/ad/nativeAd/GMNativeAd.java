/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): one info-flow express ad; render() reports an adaptive size and shows, a tap on its placeholder is the dislike choice. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

import stubs.AdPlaceholder;

public class GMNativeAd {
    private final View expressView;
    private GMDislikeCallback dislikeCallback;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Activity activity) {
        expressView = AdPlaceholder.create(activity, AdPlaceholder.INFO_FLOW, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "not interested");
                }
            }
        });
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /** Reports MATCH_PARENT x WRAP_CONTENT (-1, -2), then the show. */
    public void render() {
        if (listener == null) {
            return;
        }
        listener.onRenderSuccess(-1, -2);
        listener.onAdShow();
    }

    public View getExpressView() {
        return expressView;
    }
}
