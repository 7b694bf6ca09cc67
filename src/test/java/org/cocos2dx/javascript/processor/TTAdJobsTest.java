/*
 * Checks the TT ad bridge: initSdk runs first, then each test calls NativeJSTTAdProcessor as the
 * script side would and compares the ordered statuses on TTAdProxyListen. Views are looked up
 * through the activity's frame, where the splash, banner and info-flow wrapper are added as the
 * last child and removed on close.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.example.basemodule.R;


import org.cocos2dx.javascript.BaseModule;
import org.cocos2dx.javascript.GameTest;
import org.junit.Before;
import org.junit.Test;

public class TTAdJobsTest extends GameTest {
    private static final String JS = "TTAdProxyListen";

    @Before
    public void initSdk() {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "chengyu");
    }

    @Test
    public void rewardedVideoPlaysAndRewards() {
        NativeJSTTAdProcessor.loadAd("945000001", "user1");
        NativeJSTTAdProcessor.showAd();
        // A second showAd without a new load adds no second show, complete or close.
        NativeJSTTAdProcessor.showAd();

        assertHeard(JS, "InitSDK", "onAdLoaded", "onAdLoaded", "onAdShow", "onVideoComplete", "onAdClose");
        assertTrue(last(heard(JS)).get("rewardVerify").getAsBoolean());
    }

    @Test
    public void splashCoversTheFrameUntilItsTimeIsOver() {
        int children = frame().getChildCount();
        NativeJSTTAdProcessor.loadSplashAd("887000001");

        assertHeard(JS, "InitSDK", "onSplashAdShow");
        assertEquals(children + 1, frame().getChildCount());
        idle();
        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose");
        assertEquals(children, frame().getChildCount());

        NativeJSTTAdProcessor.loadSplashAd("887000001");
        // Releasing before idling drops the pending close, so the list ends with the second
        // onSplashAdShow.
        BaseModule.release();
        idle();
        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose", "onSplashAdShow");
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        NativeJSTTAdProcessor.loadInteractionAd("946000001");
        NativeJSTTAdProcessor.onShowInteractionAd();
        NativeJSTTAdProcessor.onShowInteractionAd();

        assertHeard(JS, "InitSDK", "onInteractionAdLoaded", "onInteractionAdShow", "onInteractionAdClose");
    }

    @Test
    public void bannerShowsAtTheBottomUntilClosedOrDisliked() {
        NativeJSTTAdProcessor.loadBannerAd("946000002");
        NativeJSTTAdProcessor.onShowBannerAd();
        NativeJSTTAdProcessor.onShowBannerAd();
        View banner = lastChild();

        // The banner is added to the frame anchored at the bottom.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        NativeJSTTAdProcessor.closeBannerAd();
        // Closing twice still gives a single onBannerAdClose and leaves the banner out of the
        // frame.
        NativeJSTTAdProcessor.closeBannerAd();
        assertEquals(-1, frame().indexOfChild(banner));
        assertHeard(JS, "InitSDK", "onBannerAdLoaded", "onBannerAdShow", "onBannerAdClose");

        NativeJSTTAdProcessor.loadBannerAd("946000002");
        NativeJSTTAdProcessor.onShowBannerAd();
        View second = lastChild();
        // Loading again removes the banner already on screen before a new one is shown.
        NativeJSTTAdProcessor.loadBannerAd("946000002");
        assertEquals(-1, frame().indexOfChild(second));
        NativeJSTTAdProcessor.onShowBannerAd();
        View third = lastChild();
        // Tapping the banner closes it: it leaves the frame and onBannerAdClose becomes the latest
        // status.
        third.performClick();
        assertEquals(-1, frame().indexOfChild(third));
        assertEquals("onBannerAdClose", statuses(JS).get(statuses(JS).size() - 1));
    }

    @Test
    public void infoFlowShowsInItsContainerUntilClosed() {
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("946000003");
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        // Each load allows one show, so load, show, show, load, show yields two oninfoFlowAdShow
        // statuses and one view in the container.
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("946000003");
        NativeJSTTAdProcessor.onShowinfoFlowExpressAd();
        View wrapper = lastChild();
        FrameLayout container = wrapper.findViewById(R.id.native_ad_container);

        assertEquals(1, container.getChildCount());
        NativeJSTTAdProcessor.closeInfoFlowAd();
        // Closing empties the container and removes the wrapper from the frame.
        assertEquals(0, container.getChildCount());
        assertEquals(-1, frame().indexOfChild(wrapper));
        assertHeard(JS, "InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdLoaded", "oninfoFlowAdShow",
                "oninfoFlowAdClose");
    }

    @Test
    public void loadsWithoutAnAdIdReportTheirErrors() {
        NativeJSTTAdProcessor.loadAd("", "user1");
        NativeJSTTAdProcessor.loadSplashAd("");
        NativeJSTTAdProcessor.loadInteractionAd("");
        NativeJSTTAdProcessor.loadBannerAd("");
        NativeJSTTAdProcessor.loadinfoFlowExpressAd("");

        assertHeard(JS, "InitSDK", "onError", "OnSplahAdError", "onInteractionAdError", "onBannerAdError", "oninfoFlowAdError");
        // Same error format as the other loads: a positive code, then a message.
        assertTrue(last(heard(JS)).get("error").getAsString().matches("code=[1-9]\\d*,message=.+"));
    }
}
