package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the program does (GameApplication, then AppActivity) and reads what JS hears.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void endGame() {
        controller.pause().stop().destroy();
    }

    /**
     * The argument of each script JS heard that calls function, read as a JS string and parsed as JSON.
     */
    protected static List<JsonObject> heard(String function) {
        List<JsonObject> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (item.msg.startsWith(function + "('")) {
                calls.add(JsonParser.parseString(jsString(item.msg.substring(function.length() + 2, item.msg.length() - 2))).getAsJsonObject());
            }
        }
        return calls;
    }

    /**
     * The text that JS reads from the body of a single-quoted string literal.
     */
    private static String jsString(String literal) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            if (c == '\\') {
                c = literal.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(literal.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if (c == 'n') {
                    c = '\n';
                }
            }
            text.append(c);
        }
        return text.toString();
    }

    /**
     * The statuses of the ad events heard through listener, in order.
     */
    protected static List<String> statuses(String listener) {
        List<String> statuses = new ArrayList<>();
        for (JsonObject event : heard(listener)) {
            statuses.add(event.get("status").getAsString());
        }
        return statuses;
    }

    /**
     * Asserts the statuses of all the ad events heard through listener, in order.
     */
    protected static void assertHeard(String listener, String... statuses) {
        assertEquals(Arrays.asList(statuses), statuses(listener));
    }

    protected static JsonObject last(List<JsonObject> calls) {
        return calls.get(calls.size() - 1);
    }

    /**
     * The game frame that the ads are added to.
     */
    protected FrameLayout frame() {
        return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The view added to the game frame last.
     */
    protected View lastChild() {
        return frame().getChildAt(frame().getChildCount() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
