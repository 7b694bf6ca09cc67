/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): fallback request info for the Gdt network (app id, ad unit). */
package com.bytedance.msdk.adapter.gdt;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class GdtNetworkRequestInfo extends TTNetworkRequestInfo {
    public GdtNetworkRequestInfo(String appId, String rit) {
        super(appId, rit);
    }
}
