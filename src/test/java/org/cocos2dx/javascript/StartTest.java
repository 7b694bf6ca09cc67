package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.cocos2dx.javascript.processor.NativeJSTTAdProcessor;
import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void startedGameBindsTheProcessorsToJs() {
        NativeJSTTAdProcessor.initTTAdSDK("5001121", "chengyu");

        assertEquals(Arrays.asList("InitSDK"), statuses("TTAdProxyListen"));
    }
}
