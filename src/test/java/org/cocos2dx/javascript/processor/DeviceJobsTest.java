/*
 * Drives the native bridge that the game's script side calls, through the Robolectric activity
 * that GameTest sets up, and checks both what the synchronous getters return and what later
 * reaches the script callbacks. Async requests go in as JSON through
 * NativeJSAsyncProcessor.jsCallNative and come back as payloads heard under CALLBACK, whose
 * rdata.code holds the result; 0 means success in these tests. Some answers need a second step
 * first: a permission dialog answered by answerPermissionRequest, or image loading that
 * awaitCallbacks waits out by idling the main looper.
 */
package org.cocos2dx.javascript.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.GameTest;
import org.cocos2dx.javascript.utilcode.util.NetworkUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class DeviceJobsTest extends GameTest {
    private static final String CALLBACK = "NativeJSAsyncProcessor.processNativeCallback";

    /**
     * Reads rdata.code from the latest payload heard for CALLBACK, so it is only meaningful after
     * at least one callback has arrived.
     */
    private static int lastCode() {
        return last(heard(CALLBACK)).getAsJsonObject("rdata").get("code").getAsInt();
    }

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        // Read before the active network is cleared, so this value reflects the default connected
        // state and the later read the disconnected one.
        int connected = NativeJSProcessor.getNetworkType();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        assertNotEquals(NetworkUtils.NetworkType.NETWORK_NO.ordinal(), connected);
        assertEquals(NetworkUtils.NetworkType.NETWORK_NO.ordinal(), NativeJSProcessor.getNetworkType());
    }

    @Test
    public void appInfoToastAndStatusBar() {
        JsonObject info = JsonParser.parseString(NativeJSProcessor.getAppInfo()).getAsJsonObject();
        NativeJSProcessor.showToast("你好");

        // Exactly six keys: a new key in getAppInfo breaks this count even if every checked value
        // stays right.
        assertEquals(6, info.size());
        assertEquals("com.dalrador.chengyu", info.get("app").getAsString());
        assertEquals("1.0.0", info.get("appver").getAsString());
        assertEquals(1, info.get("appcode").getAsInt());
        assertEquals("official", info.get("chl").getAsString());
        assertEquals("production", info.get("env").getAsString());
        assertEquals("production", NativeJSProcessor.getAppEnv());
        assertEquals(32, info.get("UniqueDeviceId").getAsString().length());
        // A second call must give the same 32-character id, so the id is kept across calls rather
        // than made anew.
        assertEquals(info.get("UniqueDeviceId").getAsString(),
                JsonParser.parseString(NativeJSProcessor.getAppInfo()).getAsJsonObject().get("UniqueDeviceId").getAsString());
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertTrue(NativeJSProcessor.getStatusBarHeight() > 0);
    }

    @Test
    public void deepLinkDataIsGivenOnce() {
        // Delivering a VIEW intent to the running activity notifies the script side with the
        // link's query values and also stores them for one read.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("chengyu://open?room=42&from=share")));

        JsonObject notified = last(heard("NativeJSAsyncProcessor.processNativeNotify"));
        assertEquals("42", notified.getAsJsonObject("rdata").get("room").getAsString());
        assertEquals("{\"room\":\"42\",\"from\":\"share\"}", NativeJSProcessor.getLinkedMEData());
        // The stored data is handed out once: the first read returns the query parameters as JSON
        // in link order, the next gives an empty string.
        assertEquals("", NativeJSProcessor.getLinkedMEData());
    }

    /**
     * The user's answer to the last permission request, as the system hands it back.
     */
    private void answerPermissionRequest(boolean grant) {
        ShadowActivity shadow = shadowOf(activity);
        String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        // Every requested permission gets the same answer, one result per name, so the arrays line
        // up index by index.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting at the application as well makes later permission checks see it, which is
            // what lets the third request in the test answer at once.
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        // The permission dialog is started as an activity for result; feeding its own intent back
        // with the names and results extras is how the answer reaches the activity.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void requestPermissionAnswersAtOnceOrFromTheUser() {
        String request = "{\"name\":\"requestPermission\",\"param\":{\"permission\":\"" + Manifest.permission.READ_PHONE_STATE + "\"}}";

        // While the permission is neither granted nor answered, the request opens the dialog with
        // MY_PERMISSION_REQUEST_CODE and no callback comes until the user answers.
        NativeJSAsyncProcessor.jsCallNative(request);
        assertEquals(NativeJSAsyncProcessor.MY_PERMISSION_REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(heard(CALLBACK).isEmpty());
        answerPermissionRequest(false);
        // A refusal is reported with code 1002.
        assertEquals(1002, lastCode());

        NativeJSAsyncProcessor.jsCallNative(request);
        answerPermissionRequest(true);
        assertEquals(0, lastCode());

        // The permission is granted by now, so this request is answered at once without a dialog:
        // the third callback arrives with code 0.
        NativeJSAsyncProcessor.jsCallNative(request);
        assertEquals(3, heard(CALLBACK).size());
        assertEquals(0, lastCode());
    }

    @Test
    public void saveTextureStampsTheQrCodeAndSavesToTheAlbum() throws Exception {
        // A blank 400 by 600 PNG in the cache directory is the share background, passed by its
        // file path.
        File background = new File(activity.getCacheDir(), "bg.png");
        try (OutputStream os = new FileOutputStream(background)) {
            Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        String request = "{\"name\":\"saveTexture\",\"param\":{\"shareImage\":{\"shareBgUrl\":\"" + background + "\",\"shareUrl\":\"%s\"}}}";

        NativeJSAsyncProcessor.jsCallNative(String.format(request, "https://example.com/invite?id=7"));
        awaitCallbacks(1);
        assertEquals(0, lastCode());
        // The picture goes to a folder under the public DCIM directory named after the package,
        // and it must be the only file there.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "com.dalrador.chengyu").listFiles();
        assertEquals(1, saved.length);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), bounds);
        // The saved picture keeps the background's 400 by 600 size, so the code is drawn onto the
        // background without resizing it.
        assertEquals(400, bounds.outWidth);
        assertEquals(600, bounds.outHeight);

        NativeJSAsyncProcessor.jsCallNative(String.format(request, ""));
        awaitCallbacks(2);
        // An empty shareUrl fails with code 999 instead of saving.
        assertEquals(999, lastCode());
    }

    /**
     * Glide loads on its own threads and answers on the UI thread.
     */
    private static void awaitCallbacks(int count) throws InterruptedException {
        // Up to 250 rounds of idling the main looper and sleeping 20 ms, about five seconds,
        // stopping early once count callbacks are heard.
        for (int i = 0; i < 250 && heard(CALLBACK).size() < count; i++) {
            idle();
            Thread.sleep(20);
        }
        List<JsonObject> callbacks = heard(CALLBACK);
        // Checks the exact count, so an extra callback fails as surely as a missing one.
        assertEquals(count, callbacks.size());
    }
}
