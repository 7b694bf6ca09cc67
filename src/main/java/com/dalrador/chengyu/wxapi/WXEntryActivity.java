/*
 * Inherits all behaviour from WXCallbackActivity and adds no members.
 */
package com.dalrador.chengyu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
