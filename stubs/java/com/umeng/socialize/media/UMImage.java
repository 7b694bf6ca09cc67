/*
 * Stand-in for Umeng share (com.umeng.socialize.media): an image given by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
