package org.cocos2dx.javascript.utils;

import android.app.Application;
import android.content.Intent;

import com.microquation.linkedme.android.LinkedME;

import java.util.Map;

import org.cocos2dx.javascript.processor.NativeJSAsyncProcessor;
import org.cocos2dx.javascript.processor.TCallParam;

/**
 * Deep links: the parameters of the link the game was opened with wait in callParam until JS
 * reads them through getLinkedMEData.
 */
public class LinkedMEUtils {
    public static TCallParam callParam;

    public static void init(Application application, String appKey) {
        LinkedME.getInstance(application, appKey);
    }

    /**
     * Keeps the parameters of a link and tells JS. An intent without link parameters, or a start
     * without LinkedME, changes nothing.
     */
    public static void onLink(Intent intent) {
        LinkedME linkedME = LinkedME.getInstance();
        Map<String, String> params = linkedME == null ? null : linkedME.getLinkParams(intent);
        if (params == null || params.isEmpty()) {
            return;
        }
        callParam = new TCallParam();
        callParam.name = "LinkedME";
        callParam.rdata = params;
        NativeJSAsyncProcessor.nativeNotifyJs(callParam);
    }
}
