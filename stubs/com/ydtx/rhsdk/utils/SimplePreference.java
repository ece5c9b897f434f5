/* Stand-in for the channel SDK's preference helper: ints in the SDK's SharedPreferences file. */
package com.ydtx.rhsdk.utils;

import android.content.Context;
import android.util.Log;

public class SimplePreference {
    private static final String FILE = "ydsdk";

    public static void putInt(String key, int value, Context context) {
        Log.i("SimplePreference", "putInt " + key + " " + value);
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue, Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
