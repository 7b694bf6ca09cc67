/* Stand-in for the GDT ad SDK (com.qq.e): the multi-process switch; one process here, so it changes nothing. */
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    public static void setMultiProcess(boolean value) {
    }
}
