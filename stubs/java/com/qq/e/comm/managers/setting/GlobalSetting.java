/* Stand-in for the GDT ad SDK (com.qq.e): global switches; no mediation tool here, so it changes nothing. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    public static void setEnableMediationTool(boolean enable) {
    }
}
