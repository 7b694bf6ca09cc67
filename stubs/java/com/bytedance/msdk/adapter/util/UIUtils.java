/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): screen helper, the display width in pixels. */
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
