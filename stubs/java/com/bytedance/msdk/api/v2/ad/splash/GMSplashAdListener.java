/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): told what happens while a splash is on screen. */
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShowFail(AdError adError);

    void onAdShow();

    void onAdClicked();

    void onAdSkip();

    void onAdDismiss();
}
