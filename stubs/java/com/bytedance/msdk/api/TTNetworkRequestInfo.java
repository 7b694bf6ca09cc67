/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the fallback network (app id and ad unit) passed with a splash request. */
package com.bytedance.msdk.api;

public class TTNetworkRequestInfo {
    private final String appId;
    private final String rit;

    protected TTNetworkRequestInfo(String appId, String rit) {
        this.appId = appId;
        this.rit = rit;
    }
}
