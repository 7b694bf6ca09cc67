/*
 * Checks that a started game reaches JS: initialising the ad SDK after setup makes TTAdProxyListen
 * hear exactly one event, InitSDK.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.processor.NativeJSTTAdProcessor;
import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void startedGameBindsTheProcessorsToJs() {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "chengyu");

        assertHeard("TTAdProxyListen", "InitSDK");
    }
}
