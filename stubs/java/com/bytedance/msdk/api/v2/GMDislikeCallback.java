/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): told when the user closes (dislikes) an info-flow ad. */
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
