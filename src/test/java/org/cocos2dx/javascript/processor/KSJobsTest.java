/*
 * Checks the KS ad bridge: after initSdk, calls to NativeJSKSProcessor must produce the listed
 * statuses on KSAdProxyListen in order, and a splash must cover the frame until the looper runs
 * its end.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.cocos2dx.javascript.BaseModule;
import org.cocos2dx.javascript.GameTest;
import org.junit.Before;
import org.junit.Test;

public class KSJobsTest extends GameTest {
    private static final String JS = "KSAdProxyListen";

    @Before
    public void initSdk() {
        NativeJSKSProcessor.initTTAdSDK("90010", "chengyu");
    }

    @Test
    public void rewardedVideoPlaysOncePerLoadAndRewards() {
        NativeJSKSProcessor.loadAd("90010001", "user1");
        NativeJSKSProcessor.showAd();
        // The second show, with no new load, sends nothing.
        NativeJSKSProcessor.showAd();

        assertHeard(JS, "InitSDK", "onAdLoaded", "onAdShow", "onVideoComplete", "onAdClose");
        assertTrue(last(heard(JS)).get("rewardVerify").getAsBoolean());
    }

    @Test
    public void splashCoversTheFrameUntilItEnds() {
        int children = frame().getChildCount();
        NativeJSKSProcessor.loadSplashAd("90010002");

        assertEquals(children + 1, frame().getChildCount());
        assertHeard(JS, "InitSDK", "onSplashAdShow");
        idle();
        assertEquals(children, frame().getChildCount());
        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose");

        NativeJSKSProcessor.loadSplashAd("90010002");
        // Releasing before the splash's end has run means no onSplashAdClose follows the second
        // onSplashAdShow.
        BaseModule.release();
        idle();
        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose", "onSplashAdShow");
    }

    @Test
    public void loadsWithoutAnAdIdReportTheirErrors() {
        // These loads use "0" as the id and must still fail with onError and OnSplahAdError.
        NativeJSKSProcessor.loadAd("0", "user1");
        NativeJSKSProcessor.loadSplashAd("0");

        assertHeard(JS, "InitSDK", "onError", "OnSplahAdError");
        assertTrue(last(heard(JS)).get("error").getAsString().matches("code=[1-9]\\d*,message=.+"));
    }
}
