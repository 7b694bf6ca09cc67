/* Stand-in for the GDT ad SDK (com.qq.e): the multi-process switch; the flag is only kept. */
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
