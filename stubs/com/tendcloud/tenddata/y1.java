/*
 * Stand-in for the analytics and user service: events are logged, the user is not blacklisted
 * unless a test's own call says so, and the user's code is made once per run.
 */
package com.tendcloud.tenddata;

import android.util.Log;

import java.util.UUID;

public class y1 {
    static final String TAG = "y1";
    private static final String CODE = UUID.randomUUID().toString().replace("-", "");
    private static boolean blackListed;

    public static void a(String event, String key, String value) {
        Log.i(TAG, "a " + event + " " + key + " " + value);
    }

    public static boolean v() {
        return blackListed;
    }

    /** Sets the blacklist answer; only a test calls this. */
    public static void setBlackListed(boolean value) {
        blackListed = value;
    }

    public static String u() {
        return CODE;
    }
}
