/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): privacy switches the app answers; only the phone-state one is asked. */
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract boolean isCanUsePhoneState();
}
