/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): told what happens while a full-screen video is shown. */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoError();

    void onFullVideoAdShowFail(AdError adError);
}
