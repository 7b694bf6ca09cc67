/* Stand-in for the GDT ad SDK (com.qq.e): the banner view; each load fills it with a fresh placeholder, a tap closes it. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import stubs.AdPlaceholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = GDTADManager.getInstance().checkLoad(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        removeAllViews();
        addView(AdPlaceholder.create(getContext(), AdPlaceholder.BANNER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClosed();
            }
        }));
        listener.onADReceive();
        listener.onADExposure();
    }
}
