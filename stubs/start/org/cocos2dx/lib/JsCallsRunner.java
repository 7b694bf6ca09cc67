/*
 * Not a test: the start of the game as users run it (README). It plays the engine's JS side, which
 * does not exist here: it starts the Application and AppActivity under Robolectric, then makes the
 * calls of the file named by -Dcalls, one a line, on the UI thread as the engine would, and prints
 * each return value ("= ") and each script that reaches JS ("< "); what the user would see besides,
 * each toast and each line the app-store SDK stand-in logs, is printed as it happens ("~ ").
 *
 * A line is "Class method arg..." (a class of org.cocos2dx.javascript or its processor package; the
 * last argument takes the rest of the line; "" is the empty string), or a device line: @grant /
 * @deny answer the last permission request, @install <package> puts an app on the device, @open
 * <uri> opens the game with a link.
 */
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import com.yyh.sdk.YYHSDKAPI;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JsCallsRunner.LoggedToast.class)
public class JsCallsRunner {
    private static final String TOAST = "JsCallsRunner.Toast";
    private static final String[] PACKAGES = {"org.cocos2dx.javascript.", "org.cocos2dx.javascript.processor."};
    /** A call is done once nothing new has reached JS for this long (background work included). */
    private static final long QUIET_MS = 800;
    private ActivityController<AppActivity> controller;
    /** How many log lines settle() has read. */
    private int read;

    /** A toast that is also logged when shown, so that it is printed in order with the rest. */
    @Implements(Toast.class)
    public static class LoggedToast extends ShadowToast {
        @Implementation
        protected void show() {
            super.show();
            Log.i(TOAST, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        settle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                perform(line);
            } catch (InvocationTargetException e) {
                System.out.println("! " + e.getCause());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
        }
        controller.pause().stop().destroy();
    }

    private void perform(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        AppActivity activity = controller.get();
        switch (words[0]) {
            case "@grant":
            case "@deny":
                ShadowActivity shadow = shadowOf(activity);
                String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
                int[] results = new int[permissions.length];
                if (words[0].equals("@grant")) {
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                return;
            case "@install":
                PackageInfo info = new PackageInfo();
                info.packageName = rest;
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = rest;
                shadowOf(activity.getPackageManager()).installPackage(info);
                return;
            case "@open":
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)));
                return;
            default:
                String[] call = rest.split("\\s+", 2);
                call(words[0], call[0], call.length > 1 ? call[1] : "");
        }
    }

    private void call(String className, String methodName, String args) throws Exception {
        Class<?> cls = null;
        for (String pkg : PACKAGES) {
            try {
                cls = Class.forName(pkg + className);
                break;
            } catch (ClassNotFoundException ignored) {
            }
        }
        if (cls == null) {
            throw new ClassNotFoundException(className);
        }
        for (Method method : cls.getMethods()) {
            int n = method.getParameterCount();
            String[] parts = n == 0 ? new String[0] : args.split("\\s+", n);
            if (!method.getName().equals(methodName) || !Modifier.isStatic(method.getModifiers())
                    || (n == 0 ? !args.isEmpty() : parts.length != n)) {
                continue;
            }
            Object[] values = new Object[n];
            for (int i = 0; i < n; i++) {
                values[i] = convert(method.getParameterTypes()[i], parts[i]);
            }
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("= " + result);
            }
            return;
        }
        throw new NoSuchMethodException(className + "." + methodName + " taking " + args);
    }

    private static Object convert(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        } else if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word.equals("\"\"") ? "" : word;
    }

    /** Runs the UI thread until the call and the work it started are done, printing what JS hears and the user sees. */
    private void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MS) {
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (ShadowLog.LogItem item : logs.subList(read, logs.size())) {
                if (Cocos2dxJavascriptJavaBridge.TAG.equals(item.tag)) {
                    System.out.println("< " + item.msg);
                } else if (TOAST.equals(item.tag) || YYHSDKAPI.TAG.equals(item.tag)) {
                    System.out.println("~ " + item.msg);
                } else {
                    continue;
                }
                quietSince = System.currentTimeMillis();
            }
            read = logs.size();
            Thread.sleep(20);
        }
    }
}
