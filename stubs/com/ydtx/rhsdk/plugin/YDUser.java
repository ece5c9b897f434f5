/*
 * Stand-in for the channel SDK's user plug-in: no feature is supported unless a test's own call
 * says so, and exit only logs the request.
 */
package com.ydtx.rhsdk.plugin;

import android.util.Log;

public class YDUser {
    private static final YDUser INSTANCE = new YDUser();
    private boolean supported;

    public static YDUser getInstance() {
        return INSTANCE;
    }

    public boolean isSupport(String method) {
        Log.i("YDUser", "isSupport " + method);
        return supported;
    }

    /** Sets the isSupport answer; only a test calls this. */
    public void setSupported(boolean value) {
        supported = value;
    }

    public void exit() {
        Log.i("YDUser", "exit");
    }
}
