/*
 * Stand-in for the app-store account SDK (com.appchina.usersdk.model): why a login failed.
 */
package com.appchina.usersdk.model;

public class ErrorMsg {
    public final String message;

    public ErrorMsg(String message) {
        this.message = message;
    }
}
