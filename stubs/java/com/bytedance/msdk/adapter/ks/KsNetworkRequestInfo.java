/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): fallback request info for the Ks network (app id, ad unit). */
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class KsNetworkRequestInfo extends TTNetworkRequestInfo {
    public KsNetworkRequestInfo(String appId, String rit) {
        super(appId, rit);
    }
}
