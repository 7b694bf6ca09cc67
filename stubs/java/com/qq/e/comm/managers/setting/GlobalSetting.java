/* Stand-in for the GDT ad SDK (com.qq.e): global switches; the mediation-tool flag is only kept. */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static boolean enableMediationTool;

    public static void setEnableMediationTool(boolean enable) {
        enableMediationTool = enable;
    }
}
