/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): AdMob native options handed to the native slot; empty here. */
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
