/* Stand-in for the GDT ad SDK (com.qq.e): the requested size of an express ad (FULL_WIDTH / AUTO_HEIGHT allowed); the placeholder ignores it. */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
