/*
 * Receives JSON requests from the JavaScript side, runs social login, share, logout, permission,
 * app-store login and image-save actions, and answers asynchronously by evaluating a JS callback.
 * jsCallNative parses each request into a TCallParam on the GL thread and dispatches it by name.
 * Each handler fills tCallParam.rdata with a code, and sometimes data, then passes it to
 * nativeCallJs, usually through setStatus or a hop through the UI thread. nativeCallJs serialises
 * the whole TCallParam back to JSON and evaluates processNativeCallback on the GL thread. The
 * static activity must be set through initActivity before any request, and requestPermission parks
 * its request in reqPermissionCallParam instead of answering when it has to ask the user.
 */
package org.cocos2dx.javascript.processor;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.appchina.usersdk.model.Account;
import com.appchina.usersdk.model.ErrorMsg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHSDKAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.utilcode.util.ImageUtils;
import org.cocos2dx.javascript.utils.QRCodeUtil;
import org.cocos2dx.javascript.utils.YyhUtils;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * JS调用Native的工具类(异步)
 */
public class NativeJSAsyncProcessor extends INativeJSProcessor {

    static String TAG = NativeJSAsyncProcessor.class.getSimpleName();
    /**
     * Passed to requestPermissions, so the activity's permission result for this request arrives
     * with code 1011.
     */
    public static final int MY_PERMISSION_REQUEST_CODE = 1011;

    public static TCallParam shareCallParam;
    /**
     * Holds only the latest pending request, so a second requestPermission before the first result
     * arrives overwrites it.
     */
    public static TCallParam reqPermissionCallParam; //全局请求权限方法
    /**
     * Becomes true only in onLoginSuccess; once true, showYyhLogin answers code 0 at once without
     * showing the login again.
     */
    public static boolean _hasInit;

    //jscall转native
    public static void jsCallNative(final String request) {
        Log.d(TAG, "jsCall: " + request);
        // Parsing and dispatch run on the GL thread; a name that matches no branch gets no reply,
        // so the JS callback for it never fires.
        activity.runOnGLThread(new Runnable() {
            public void run() {
                //java native处理回调 调用javascript回调
                TCallParam tCallParam = new Gson().fromJson(request, TCallParam.class);
                //按名称分发请求
                if (tCallParam.name.equals(TCallParam.UmengLogin)) {
                    login(tCallParam);
                } else if (tCallParam.name.equals(TCallParam.UmengShare)) {
                    share(tCallParam);
                } else if (tCallParam.name.equals(TCallParam.UmengLogout)) {
                    logout(tCallParam);
                } else if (tCallParam.name.equals(TCallParam.RequestPermission)) {
                    requestPermission(tCallParam);
                } else if (tCallParam.name.equals(TCallParam.SaveTexture)) {
                    saveTextureToLocal(tCallParam);
                } else if (tCallParam.name.equals(TCallParam.YyhLogin)) {
                    showYyhLogin(tCallParam);
                }
            }
        });
    }

    /**
     * Reads url, title, desc and icon from param.shareContent. If the target app is not installed,
     * it replies 1004 and stops. Otherwise it starts a ShareAction and replies 0 from onStart, so
     * JS learns that sharing began, not how it ended; onResult, onError and onCancel send nothing.
     */
    public static void share(final TCallParam tCallParam) {
        Log.d(TAG, "share:" + tCallParam.toString());
        Map shareContent = (Map) tCallParam.param.get("shareContent");
        UMWeb web = new UMWeb((String) shareContent.get("url"));
        web.setTitle((String) shareContent.get("title"));//标题
        web.setDescription((String) shareContent.get("desc"));//描述
        web.setThumb(new UMImage(activity, (String) shareContent.get("icon")));//缩略图

        if (!UMShareAPI.get(activity).isInstall(activity, tCallParam.getShareMedia())) {
            Map<String, Object> rdata = new HashMap<String, Object>();
            rdata.put("code", 1004);
            tCallParam.rdata = rdata;
            // Goes through the UI thread, and nativeCallJs then posts again to the GL thread for
            // the eval.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeCallJs(tCallParam);
                }
            });
            return;
        }
        new ShareAction(activity).setPlatform(tCallParam.getShareMedia())
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.d(TAG, "share_onStart");

                        Map<String, Object> rdata = new HashMap<String, Object>();
                        rdata.put("code", 0);
                        tCallParam.rdata = rdata;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                nativeCallJs(tCallParam);
                            }
                        });
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }

    public static void login(final TCallParam tCallParam) {
        Log.d(TAG, "login" + tCallParam.toString());
        Log.d(TAG, String.format("v=%d,s=%s", SHARE_MEDIA.WEIXIN.ordinal(), SHARE_MEDIA.WEIXIN.toString()));

        // Uses the same install check as share, answering 1004 through setStatus.
        if (!UMShareAPI.get(activity).isInstall(activity, tCallParam.getShareMedia())) {
            setStatus(tCallParam, 1004);
            return;
        }
        // onStart sends nothing; completion replies 0 with the user info under data, an error
        // replies 1002 and a cancel replies 1003.
        UMShareAPI.get(activity).getPlatformInfo(activity, tCallParam.getShareMedia(), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Map<String, Object> rdata = new HashMap<String, Object>();
                rdata.put("code", 0);
                String str = new Gson().toJson(map);
                try {
                    // URL-encodes the JSON so quotes and spaces reach JS escaped, and JS must
                    // decode it; for example {"n":"a b"} becomes %7B%22n%22%3A%22a+b%22%7D.
                    str = URLEncoder.encode(str, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                rdata.put("data", str);
                tCallParam.rdata = rdata;
                System.out.println("loginData:" + rdata);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NativeJSAsyncProcessor.nativeCallJs(tCallParam);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (throwable != null) {
                    Log.d(TAG, "onError" + throwable.toString());
                }
                setStatus(tCallParam, 1002);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                setStatus(tCallParam, 1003);
            }
        });
    }

    /**
     * Replies code 0 right away through the UI thread, without waiting for deleteOauth; its
     * listener only logs, so JS hears success whatever deleteOauth later reports.
     */
    public static void logout(final TCallParam tCallParam) {
        Log.d(TAG, "logout" + tCallParam.toString());
        UMShareAPI.get(activity).deleteOauth(activity, tCallParam.getShareMedia(), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, "logout onComplete");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "logout onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, "logout onCancel");
            }
        });
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setStatus(tCallParam, 0);
            }
        });
    }

    /**
     * Runs on the UI thread. Success sets _hasInit, replies 0 and shows the floating toolbar; a
     * cancel replies 1001 and an error replies 1002.
     */
    public static void showYyhLogin(final TCallParam tCallParam) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_hasInit) {
                    Log.d(TAG, "应用汇已经初始化过");
                    NativeJSAsyncProcessor.setStatus(tCallParam, 0);
                    return;
                }
                // Called on every attempt until a login succeeds, because _hasInit is only set in
                // onLoginSuccess.
                YyhUtils.init();
                Log.d(TAG, "showYyhLogin" + tCallParam.toString());
                YYHSDKAPI.login(activity, new LoginCallback() {
                    @Override
                    public void onLoginSuccess(Activity activity, Account account) {
                        // 用户登录成功，游戏根据account就可以创建角色了
                        Log.d(TAG, "登录成功");
                        _hasInit = true;
                        // 将悬浮的工具条显示出来
                        NativeJSAsyncProcessor.setStatus(tCallParam, 0);
                        YYHSDKAPI.showToolbar(activity, true);
                    }

                    @Override
                    public void onLoginCancel() {
                        // 用户放弃登录，取消按钮
                        Log.d(TAG, "登录失败");
                        NativeJSAsyncProcessor.setStatus(tCallParam, 1001);
                    }

                    @Override
                    public void onLoginError(Activity activity, ErrorMsg errorMsg) {
                        // 当用户登录失败的时候，游戏会回调到此代码段
                        Log.d(TAG, "登录错误:" + errorMsg.message);
                        NativeJSAsyncProcessor.setStatus(tCallParam, 1002);
                    }
                });
            }
        });
    }

    /**
     * Reads param.permission as a string. If the permission is already granted, it answers 0 at
     * once; otherwise it stores the request and asks the system, and sends no reply itself.
     */
    public static void requestPermission(final TCallParam tCallParam) {
        final String permission = tCallParam.param.get("permission").toString();
        //检查是否已有该权限
        if (ActivityCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, String.format("已经有权限 %s", permission));
            NativeJSAsyncProcessor.setStatus(tCallParam, 0);
        } else {
            //申请该权限
            Log.d(TAG, String.format("requestPermission发起权限申请 %s", permission));
            reqPermissionCallParam = tCallParam;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, MY_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Reads shareBgUrl and shareUrl from param.shareImage and loads the background as a Bitmap
     * with Glide on the UI thread. It then draws a 188x188 QR code of shareUrl onto the background
     * and saves the result through the Bitmap overload.
     */
    public static void saveTextureToLocal(final TCallParam tCallParam) {
        Map shareContent = (Map) tCallParam.param.get("shareImage");
        final String bgUrl = (String) shareContent.get("shareBgUrl");
        //二维码图片
        final String QRCodeUrl = (String) shareContent.get("shareUrl");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, bgUrl + "," + QRCodeUrl);
                Glide.with(activity)
                        .asBitmap()
                        .load(bgUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // combineBitmap returns null when either bitmap is null, for
                                // example if the QR helper yields none, and that leads to code
                                // 999.
                                Bitmap combineBitmap = combineBitmap(resource, QRCodeUtil.createQRCodeBitmap(QRCodeUrl, 188, 188));
                                if (combineBitmap != null) {
                                    saveTextureToLocal(combineBitmap, tCallParam);
                                } else {
                                    NativeJSAsyncProcessor.setStatus(tCallParam, 999);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Creates a new bitmap with the background's size and config, and places the foreground 23 px
     * from the right edge and 21 px from the bottom. For a 750x1334 background and a 188x188 QR,
     * the QR is drawn at (750-188-23, 1334-188-21) = (539, 1125). A background smaller than the
     * foreground plus these margins gives negative coordinates, and the QR is clipped at the top
     * or left.
     */
    public static Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null || foreground == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Log.d(TAG, bgWidth + "," + bgHeight + "," + fgWidth + "," + fgHeight);
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, background.getConfig());
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg into
        cv.drawBitmap(foreground, bgWidth - fgWidth - 23, bgHeight - fgHeight - 21, null);//在 bgWidth - fgWidth - 23，bgHeight - fgHeight - 21坐标开始画入fg
        //save all clip
        cv.save();//保存
        //restore
        cv.restore();//恢复
        return newbmp;
    }

    /**
     * Runs inside the Glide callback. It writes the composite as PNG through
     * ImageUtils.save2Album, answering 0 when a file comes back and 999 when it is null.
     */
    public static void saveTextureToLocal(Bitmap resource, TCallParam tCallParam) {
        File file = ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
        if (file != null) {
            NativeJSAsyncProcessor.setStatus(tCallParam, 0);
        } else {
            NativeJSAsyncProcessor.setStatus(tCallParam, 999);
        }
    }

    /**
     * Replaces rdata with a map holding just the code, so any earlier data is dropped; for example
     * setStatus(p, 1003) sends rdata {"code":1003}. It reaches nativeCallJs by way of the UI
     * thread.
     */
    public static void setStatus(TCallParam tCallParam, int code) {
        Map<String, Object> rdata = new HashMap<String, Object>();
        rdata.put("code", code);
        tCallParam.rdata = rdata;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeJSAsyncProcessor.nativeCallJs(tCallParam);
            }
        });
    }

    /**
     * Sends the whole TCallParam, including the original name and param, so JS can match the reply
     * to its request.
     */
    public static void nativeCallJs(final TCallParam tCallParam) {
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Log.d(TAG, "evalString");
                // The JSON, including rdata, sits inside single quotes in the evaluated script, so
                // its backslashes are doubled for JS to hand its escapes on to the parser intact.
                String jsFunc = String.format("NativeJSAsyncProcessor.processNativeCallback('%s')", new Gson().toJson(tCallParam).replace("\\", "\\\\"));
                Log.d(TAG, jsFunc);
                Cocos2dxJavascriptJavaBridge.evalString(jsFunc);
            }
        });
    }

    /**
     * 主动通知JS
     *
     * @param tCallParam
     */
    public static void nativeNotifyJs(final TCallParam tCallParam) {
        // Uses the same serialisation and escaping as nativeCallJs but calls processNativeNotify,
        // for messages native starts on its own, and is called directly rather than after a
        // UI-thread hop.
        activity.runOnGLThread(new Runnable() {
            public void run() {
                Log.d(TAG, "evalString");
                String jsFunc = String.format("NativeJSAsyncProcessor.processNativeNotify('%s')", new Gson().toJson(tCallParam).replace("\\", "\\\\"));
                Log.d(TAG, jsFunc);
                Cocos2dxJavascriptJavaBridge.evalString(jsFunc);
            }
        });
    }
}
