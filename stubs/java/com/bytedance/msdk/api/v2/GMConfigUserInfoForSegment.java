/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): user segment info passed with the config; holds nothing here. */
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
}
