/*
 * Checks the GDT ad bridge end to end: each test initialises the SDK, calls the
 * NativeJSGDTProcessor entry points the script side uses, and compares the ordered statuses sent
 * to GDTAdProxyListen. Views are checked through the activity's frame: splash and info-flow
 * layouts are added as its last child and removed when done, while the banner layout is already in
 * the frame before any load.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.example.basemodule.R;


import org.cocos2dx.javascript.GameTest;
import org.junit.Before;
import org.junit.Test;

public class GDTJobsTest extends GameTest {
    private static final String JS = "GDTAdProxyListen";

    @Before
    public void initSdk() {
        // Runs before every test, which is why "InitSDK" leads each expected status list.
        NativeJSGDTProcessor.initTTAdSDK("1110000001", "chengyu");
    }

    @Test
    public void rewardedVideoPlaysAndRewards() {
        NativeJSGDTProcessor.loadAd("5001", "user1");
        NativeJSGDTProcessor.showAd();

        assertHeard(JS, "InitSDK", "onAdLoaded", "onAdShow", "onAdClose");
        // The last payload, sent with the close, carries rewardVerify true.
        assertTrue(last(heard(JS)).get("rewardVerify").getAsBoolean());
    }

    @Test
    public void splashShowsInItsLayoutUntilDismissed() {
        NativeJSGDTProcessor.loadSplashAd("5002");
        View splash = lastChild();

        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_ad_container)).getChildCount());
        assertHeard(JS, "InitSDK", "onSplashAdShow");
        // The splash stays until the looper runs its queued work; idling dismisses it, removing
        // the layout from the frame and sending onSplashAdClose.
        idle();
        assertEquals(-1, frame().indexOfChild(splash));
        assertHeard(JS, "InitSDK", "onSplashAdShow", "onSplashAdClose");
    }

    @Test
    public void interstitialShowsOncePerLoad() {
        NativeJSGDTProcessor.loadInteractionAd("5003");
        NativeJSGDTProcessor.onShowInteractionAd();
        // The second show has no fresh load behind it and adds no second show or close.
        NativeJSGDTProcessor.onShowInteractionAd();

        assertHeard(JS, "InitSDK", "onInteractionAdLoaded", "onInteractionAdLoaded", "onInteractionAdShow", "onInteractionAdClose");
    }

    @Test
    public void bannerIsShownAndHiddenInItsLayout() throws InterruptedException {
        // Taken before any load, since the banner layout is already the frame's last child.
        View bannerLayout = lastChild();
        // JS calls from the game thread; after a drawn frame, views touched there throw.
        idle();
        Throwable[] thrown = new Throwable[1];
        // Loads from a plain thread as the game does; any exception from touching views there is
        // captured and must stay null.
        Thread gameThread = new Thread(() -> NativeJSGDTProcessor.loadBannerAd("5004"));
        gameThread.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        gameThread.start();
        gameThread.join();
        // Runs the work the load posted to the main thread before showing.
        idle();
        assertNull(thrown[0]);
        NativeJSGDTProcessor.onShowBannerAd();

        assertEquals(1, ((FrameLayout) bannerLayout.findViewById(R.id.banner_ad_container)).getChildCount());
        assertEquals(View.VISIBLE, bannerLayout.getVisibility());
        assertTrue(statuses(JS).contains("onBannerAdLoaded"));
        NativeJSGDTProcessor.closeBannerAd();
        assertEquals(View.GONE, bannerLayout.getVisibility());
        assertEquals("onBannerAdClose", statuses(JS).get(statuses(JS).size() - 1));
    }

    @Test
    public void infoFlowShowsInItsContainerUntilClosed() {
        NativeJSGDTProcessor.loadinfoFlowExpressAd("5005");
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        // A second show adds no second ad view; the container keeps one child.
        NativeJSGDTProcessor.onShowinfoFlowExpressAd();
        View wrapper = lastChild();
        FrameLayout container = wrapper.findViewById(R.id.native_ad_container);

        assertEquals(1, container.getChildCount());
        NativeJSGDTProcessor.closeInfoFlowAd();
        assertEquals(-1, frame().indexOfChild(wrapper));
        // Closing removes the wrapper from the frame and also empties its container.
        assertEquals(0, container.getChildCount());
        assertHeard(JS, "InitSDK", "oninfoFlowAdLoaded", "oninfoFlowAdShow", "oninfoFlowAdClose");
    }

    @Test
    public void loadsWithoutAnAdIdReportTheirErrors() {
        NativeJSGDTProcessor.loadAd("", "user1");
        NativeJSGDTProcessor.loadSplashAd("");
        NativeJSGDTProcessor.loadInteractionAd("");
        NativeJSGDTProcessor.loadBannerAd("");
        NativeJSGDTProcessor.loadinfoFlowExpressAd("");

        assertHeard(JS, "InitSDK", "onError", "OnSplahAdError", "onInteractionAdError", "onBannerAdError",
                "onBannerAdLoaded", "oninfoFlowAdError");
        // Errors are formatted as code=N,message=text with N a positive number.
        assertTrue(last(heard(JS)).get("error").getAsString().matches("code=[1-9]\\d*,message=.+"));
    }
}
