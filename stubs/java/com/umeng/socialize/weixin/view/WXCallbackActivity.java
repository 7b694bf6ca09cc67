/*
 * Stand-in for Umeng share (com.umeng.socialize.weixin.view): WeChat opens this activity with its
 * answer; with no WeChat SDK here it has nothing to pass on, so it finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
