/*
 * Holds one JS-to-native call: a name, a result payload rdata and a parameter map, with string
 * constants for call names. getShareMedia turns the map's shareMedia entry into a share target,
 * falling back to WEIXIN only when there is no map. toString serializes the whole object with
 * Gson.
 */
package org.cocos2dx.javascript.processor;

import android.util.Log;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TCallParam {
    /**
     * Log lines from this class are tagged with NativeJSProcessor's simple name.
     */
    final static String TAG = NativeJSProcessor.class.getSimpleName();
    public String name;
    public Object rdata;
    public Map<String, Object> param;

    /*通用消息处理*/
    public static final String UmengLogin = "UmengLogin";
    public static final String UmengEvent = "UmengEvent";
    public static final String UmengLogout = "UmengLogout";
    public static final String UmengShare = "UmengShare";

    public static final String RequestPermission = "requestPermission";
    public static final String SaveTexture = "saveTexture";

    /*yyh 通用消息处理*/
    public static final String YyhLogin = "YyhLogin";



    public SHARE_MEDIA getShareMedia() {
        if (param == null) return SHARE_MEDIA.WEIXIN;
        SHARE_MEDIA share_media = SHARE_MEDIA.convertToEmun((String) param.get("shareMedia"));
        Log.d(TAG, String.format("share_media=%d", share_media.ordinal()));
        return share_media;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
