/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): Baidu-specific slot options; empty here. */
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
