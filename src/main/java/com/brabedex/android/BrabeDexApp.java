/*
 * Loads a native library when the class is first initialized, hands the application to Helper once
 * a base context is attached, and offers a static helper that stores one integer under a key in a
 * private preferences file.
 */
package com.brabedex.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;

public class BrabeDexApp extends Application {
    static {
        System.loadLibrary(decrypt_string.decrypt(new int[]{37155, 77, 66, 87, 74, 85, 70, 14, 79, 74, 65}));
    }

    /**
     * Overwrites any earlier value for the key; commit writes synchronously, so the call blocks
     * until the file is saved.
     */
    public static void saveUserInfo(Context context, String key,int count) {
        // The file name is the package name plus a fixed suffix.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{35018, 228, 188, 248, 228, 186, 166, 171, 179, 175, 184, 186, 184, 175, 172, 185}), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, count);
        editor.commit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Helper.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
