/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): fallback request info for the Pangle network (app id, ad unit). */
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String rit) {
        super(appId, rit);
    }
}
