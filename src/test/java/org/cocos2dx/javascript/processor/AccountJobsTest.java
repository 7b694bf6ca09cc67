/*
 * Drives the account, sharing and analytics bridge calls through
 * NativeJSAsyncProcessor.jsCallNative and NativeJSProcessor. It then checks the replies JS heard
 * through processNativeCallback, the lines the app-store SDK logs, and the state Umeng keeps. A
 * reply's rdata.code is 0 on success and 1004 when WeChat is not installed. Static SDK and
 * processor state outlives a test within one JVM, so some tests first clear flags such as _hasInit
 * and UMConfigure.isInit.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dalrador.chengyu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;
import com.yyh.sdk.YYHSDKAPI;

import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import org.cocos2dx.javascript.BaseModule;
import org.cocos2dx.javascript.GameTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class AccountJobsTest extends GameTest {
    /**
     * The JS function that every async reply is delivered through; heard collects its calls.
     */
    private static final String CALLBACK = "NativeJSAsyncProcessor.processNativeCallback";
    /**
     * The title holds quotes and a backslash, so the escaping is checked end to end: JS must read
     * back Say "hi" \ bye.
     */
    private static final String SHARE = "{\"name\":\"UmengShare\",\"param\":{\"shareMedia\":\"WEIXIN\",\"shareContent\":"
            + "{\"url\":\"https://example.com\",\"title\":\"Say \\\"hi\\\" \\\\ bye\",\"desc\":\"d\",\"icon\":\"https://example.com/i.png\"}}}";
    private static final String LOGIN = "{\"name\":\"UmengLogin\",\"param\":{\"shareMedia\":\"WEIXIN\"}}";

    /**
     * The rdata of the most recent reply; with no reply heard, get(-1) throws an
     * IndexOutOfBoundsException.
     */
    private static JsonObject lastReply() {
        return last(heard(CALLBACK)).getAsJsonObject("rdata");
    }

    /**
     * Registers a com.tencent.mm package with the shadowed PackageManager so that WeChat counts as
     * installed.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void weChatLoginAndShareNeedTheApp() throws Exception {
        // Without WeChat, both login and share answer 1004.
        NativeJSAsyncProcessor.jsCallNative(LOGIN);
        assertEquals(1004, lastReply().get("code").getAsInt());
        NativeJSAsyncProcessor.jsCallNative(SHARE);
        assertEquals(1004, lastReply().get("code").getAsInt());

        installWeChat();
        NativeJSAsyncProcessor.jsCallNative(LOGIN);
        JsonObject login = lastReply();
        NativeJSAsyncProcessor.jsCallNative(SHARE);
        // The whole reply is kept here, not just rdata, because its name and echoed param are
        // checked as well.
        JsonObject share = last(heard(CALLBACK));

        assertEquals(0, login.get("code").getAsInt());
        // The login data arrives URL-encoded; decoded, it is JSON naming the platform.
        assertEquals("{\"platform\":\"WEIXIN\"}", URLDecoder.decode(login.get("data").getAsString(), "utf-8"));
        assertEquals("UmengShare", share.get("name").getAsString());
        assertEquals("Say \"hi\" \\ bye", share.getAsJsonObject("param").getAsJsonObject("shareContent").get("title").getAsString());
        assertEquals(0, share.getAsJsonObject("rdata").get("code").getAsInt());
        // Four replies in all, one per call, with nothing extra.
        assertEquals(4, heard(CALLBACK).size());
    }

    @Test
    public void logoutAnswersAtOnce() {
        NativeJSAsyncProcessor.jsCallNative("{\"name\":\"UmengLogout\",\"param\":{\"shareMedia\":\"WEIXIN\"}}");

        assertEquals(0, lastReply().get("code").getAsInt());
    }

    @Test
    public void yyhLoginLogsInOnceAndShowsTheToolbar() {
        // Cleared in case an earlier test in this JVM set it.
        NativeJSAsyncProcessor._hasInit = false;
        NativeJSAsyncProcessor.jsCallNative("{\"name\":\"YyhLogin\"}");
        NativeJSAsyncProcessor.jsCallNative("{\"name\":\"YyhLogin\"}");

        List<JsonObject> replies = heard(CALLBACK);
        assertEquals(2, replies.size());
        assertEquals(0, replies.get(0).getAsJsonObject("rdata").get("code").getAsInt());
        assertEquals(0, replies.get(1).getAsJsonObject("rdata").get("code").getAsInt());
        // Two logins, yet the SDK logs a single line, so the toolbar is shown once.
        assertEquals(1, ShadowLog.getLogsForTag(YYHSDKAPI.TAG).size());
        assertEquals("showToolbar true", ShadowLog.getLogsForTag(YYHSDKAPI.TAG).get(0).msg);
    }

    @Test
    public void accountCallsReachTheAppStoreSdk() {
        NativeJSProcessor.showYyhUser();
        NativeJSProcessor.onYyhOut();

        // The SDK logs each call by name, so the order of the log lines shows both calls arrived
        // in turn.
        assertEquals("openAccountCenter", ShadowLog.getLogsForTag(YYHSDKAPI.TAG).get(0).msg);
        assertEquals("logout", ShadowLog.getLogsForTag(YYHSDKAPI.TAG).get(1).msg);
    }

    @Test
    public void initSdkStartsUmengOnlyWhenAsked() {
        // An earlier test in this JVM may have started Umeng already.
        UMConfigure.isInit = false;
        // isFinish is not public, so it is reset by reflection.
        ReflectionHelpers.setStaticField(UMConfigure.class, "isFinish", false);
        NativeJSProcessor.initSDK(false, false);
        // Called with false, false, initSDK leaves Umeng uninitialised; the later true, true call
        // starts it with the module key.
        assertFalse(UMConfigure.getInitStatus());

        NativeJSProcessor.initSDK(true, true);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(BaseModule.UMENG_APP_KEY, UMConfigure.sAppkey);
        assertEquals("official", UMConfigure.sChannel);
    }

    /**
     * Waits for Umeng, which writes on its own thread, to keep the signed-in user id, then checks
     * the provider and the id that it keeps. It keeps them in the preferences of the context that
     * it was first given, which may be an earlier test's application.
     */
    private void assertUmengUser(String provider, String id) throws InterruptedException {
        SharedPreferences user = UMGlobalContext.getAppContext().getSharedPreferences("mobclick_agent_user_" + activity.getPackageName(), Context.MODE_PRIVATE);
        // Polls up to 100 times at 50 ms each, about five seconds, until the stored id matches.
        // The asserts then report whatever is stored.
        for (int i = 0; i < 100 && !Objects.equals(id, user.getString("au_u", null)); i++) {
            Thread.sleep(50);
        }
        assertEquals(provider, user.getString("au_p", null));
        assertEquals(id, user.getString("au_u", null));
    }

    @Test
    public void analyticsCallsReachUmeng() throws Exception {
        NativeJSProcessor.initSDK(true, true);
        NativeJSProcessor.UmengProfileSignIn("WEIXIN", "u1");
        assertUmengUser("WEIXIN", "u1");
        // An empty provider is stored as _adhoc.
        NativeJSProcessor.UmengProfileSignIn("", "u2");
        assertUmengUser("_adhoc", "u2");
        NativeJSProcessor.UmengProfilesSignOff();
        // Sign-off clears both the provider and the id.
        assertUmengUser(null, null);
        // These calls assert nothing; the test passes as long as none of them throws.
        NativeJSProcessor.UmengOnEvent("level_start", "1");
        NativeJSProcessor.UmengOnEventObject("level_end", "{\"level\":1,\"stars\":\"3\"}");
        NativeJSProcessor.UmengOnEventValue("spend", "{\"item\":\"hint\"}", 5);
        NativeJSProcessor.UmengBeginLogPageView("home");
        NativeJSProcessor.UmengEndLogPageView("home");
    }

    @Test
    public void weChatCallbackActivityIsDeclaredAndFinishes() throws Exception {
        // The WeChat callback activity must be exported, and it finishes as soon as it is started
        // this way.
        assertTrue(activity.getPackageManager().getActivityInfo(new ComponentName(activity, WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
