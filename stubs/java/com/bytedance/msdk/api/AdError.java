/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the error handed to fail callbacks, a non-zero code and a message saying why. */
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
