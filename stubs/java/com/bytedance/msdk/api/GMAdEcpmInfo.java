/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): price details of one ad source; the stand-in has no bidding, so it hands none out. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {

    public int getAdNetworkPlatformId() {
        return 0;
    }

    public String getAdNetworkRitId() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getLevelTag() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }
}
