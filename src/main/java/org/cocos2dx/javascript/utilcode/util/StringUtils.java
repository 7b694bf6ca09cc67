package org.cocos2dx.javascript.utilcode.util;

public final class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }
}
