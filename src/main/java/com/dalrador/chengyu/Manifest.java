/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.dalrador.chengyu;

public final class Manifest {

    public static final class permission {

        public static final String TT_PANGOLIN = "com.dalrador.chengyu.openadsdk.permission.TT_PANGOLIN";
    }
}
