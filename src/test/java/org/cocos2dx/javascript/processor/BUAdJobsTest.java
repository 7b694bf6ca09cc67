/*
 * Drives the mediation ad processor NativeJSBUAdProcessor through rewarded video, splash,
 * interstitial, banner, info flow and two full-screen video slots. For each, it checks the exact,
 * ordered statuses JS hears through BUAdProxyListen and the views added to or removed from the
 * game frame. A @Before hook returns the processor flag, GroModeManagerHolder and the SDK to an
 * uninitialised state, so each test begins with init().
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.example.basemodule.R;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.GameTest;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class BUAdJobsTest extends GameTest {
    private static final String JS = "BUAdProxyListen";

    /**
     * Each test starts as a new process does: GroMore not yet initialised and its config not loaded.
     */
    @Before
    public void freshProcess() {
        NativeJSBUAdProcessor._hasInit = false;
        // sInit and configLoaded are not public, so reflection resets them.
        ReflectionHelpers.setStaticField(GroModeManagerHolder.class, "sInit", false);
        ReflectionHelpers.setStaticField(GMMediationAdSdk.class, "configLoaded", false);
    }

    private static void init() {
        NativeJSBUAdProcessor.initTTAdSDK("5001121", "chengyu");
    }

    @Test
    public void initOnceAndLoadsWaitForTheConfig() {
        NativeJSBUAdProcessor.loadAd("r0", "user1");
        // Before init the load is not answered, so nothing is heard yet.
        assertHeard(JS);

        init();
        init();
        NativeJSBUAdProcessor.loadBannerAd("b0");

        // Once the config loads, the earlier load is answered with two onAdLoaded events ahead of
        // InitSDK. The second init adds nothing, and the banner load follows.
        assertHeard(JS, "onAdLoaded", "onAdLoaded", "InitSDK", "onBannerAdLoaded");
    }

    @Test
    public void rewardedVideoPlaysOnceAndRewards() {
        init();
        NativeJSBUAdProcessor.loadAd("r1", "user1");
        NativeJSBUAdProcessor.showAd();
        // The second showAd, after the ad has closed, adds no events.
        NativeJSBUAdProcessor.showAd();

        assertHeard(JS, "InitSDK", "onAdLoaded", "onAdLoaded", "onAdShow", "onVideoComplete", "onAdClose");
        // The onAdShow param holds three ;-separated fields, the last being the id given to
        // loadAd.
        List<String> show = Arrays.asList(heard(JS).get(3).get("param").getAsString().split(";"));
        assertEquals(3, show.size());
        assertEquals("r1", show.get(2));
        // The closing event carries rewardVerify true.
        assertTrue(last(heard(JS)).get("rewardVerify").getAsBoolean());
    }

    @Test
    public void splashLoadsWithOrWithoutItsFallbackInfo() {
        init();
        // One argument carries the fallback info as JSON after the ';' and the other carries
        // unparseable text there. The splash must show and close in both cases.
        for (String arg : new String[]{"s1;{\"adnType\":\"3\",\"appID\":\"a1\",\"rit\":\"r1\"}", "s2;not json"}) {
            NativeJSBUAdProcessor.loadSplashAd(arg);
            View splash = lastChild();
            // The splash ad is placed in the splash_container of the view added to the frame.
            assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
            // Running the main looper lets the splash finish, and its view then leaves the frame.
            idle();
            assertEquals(-1, frame().indexOfChild(splash));
        }

        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose", "onSplashAdShow", "onSplashAdClose");
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        init();
        NativeJSBUAdProcessor.loadInteractionAd("i1");
        NativeJSBUAdProcessor.onShowInteractionAd();
        // The second show finds no loaded ad and produces no events.
        NativeJSBUAdProcessor.onShowInteractionAd();

        assertHeard(JS, "InitSDK", "onInteractionAdLoaded", "onInteractionAdShow", "onInteractionAdClose");
    }

    @Test
    public void bannerShowsUntilClosed() {
        init();
        NativeJSBUAdProcessor.loadBannerAd("b1");
        NativeJSBUAdProcessor.onShowBannerAd();
        NativeJSBUAdProcessor.onShowBannerAd();
        View banner = lastChild();
        NativeJSBUAdProcessor.closeBannerAd();
        // Show and close are each called twice; the repeats produce no events.
        NativeJSBUAdProcessor.closeBannerAd();

        assertEquals(-1, frame().indexOfChild(banner));
        assertHeard(JS, "InitSDK", "onBannerAdLoaded", "onBannerAdShow", "onBannerAdClose");
    }

    @Test
    public void infoFlowRendersOnShowAndIsRemovedOnClose() {
        init();
        NativeJSBUAdProcessor.loadinfoFlowExpressAd("n1");
        // Counted after the load, so that only the view added by the show is measured.
        int children = frame().getChildCount();
        NativeJSBUAdProcessor.onShowinfoFlowExpressAd();

        assertEquals(children + 1, frame().getChildCount());
        NativeJSBUAdProcessor.closeInfoFlowAd();
        assertEquals(children, frame().getChildCount());
        assertHeard(JS, "InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose");
    }

    @Test
    public void infoFlowDislikeRemovesTheRenderedAd() {
        init();
        NativeJSBUAdProcessor.loadinfoFlowExpressAd("n2");
        NativeJSBUAdProcessor.onShowinfoFlowExpressAd();
        View ad = lastChild();
        // A click on the rendered ad takes the dislike path, which removes the ad and reports a
        // close.
        ad.performClick();

        assertEquals(-1, frame().indexOfChild(ad));
        assertHeard(JS, "InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose");
    }

    @Test
    public void fullScreenVideoSlotsEachHaveTheirEvents() {
        init();
        NativeJSBUAdProcessor.loadFullScreenVideoAd("f1");
        NativeJSBUAdProcessor.showFullScreenVideoAd();
        NativeJSBUAdProcessor.loadNewFullScreenVideoAd("f2");
        NativeJSBUAdProcessor.showNewFullScreenVideoAd();

        // Each slot reports under its own prefix, and as with rewarded video each load reports
        // Loaded twice.
        assertHeard(JS, "InitSDK", "onFullScreenVideoAdLoaded", "onFullScreenVideoAdLoaded", "onFullScreenVideoAdShow",
                "onFullScreenVideoVideoComplete", "onFullScreenVideoAdClose",
                "onNewFullScreenVideoAdLoaded", "onNewFullScreenVideoAdLoaded", "onNewFullScreenVideoAdShow",
                "onNewFullScreenVideoVideoComplete", "onNewFullScreenVideoAdClose");
    }

    @Test
    public void loadsWithoutAnAdIdReportTheirErrors() {
        init();
        // An empty id makes every load fail, each under its own error status.
        NativeJSBUAdProcessor.loadAd("", "user1");
        NativeJSBUAdProcessor.loadSplashAd("");
        NativeJSBUAdProcessor.loadInteractionAd("");
        NativeJSBUAdProcessor.loadBannerAd("");
        NativeJSBUAdProcessor.loadinfoFlowExpressAd("");
        NativeJSBUAdProcessor.loadFullScreenVideoAd("");
        NativeJSBUAdProcessor.loadNewFullScreenVideoAd("");

        assertHeard(JS, "InitSDK", "onError", "OnSplahAdError", "onInteractionAdError", "onBannerAdError",
                "oninfoFlowAdError", "onFullScreenVideoError", "onNewFullScreenVideoError");
        // The error text must be code=<positive number>,message=<text>: code=2,message=x matches,
        // but code=0 does not.
        assertTrue(last(heard(JS)).get("error").getAsString().matches("code=[1-9]\\d*,message=.+"));
    }
}
