/*
 * Application subclass that loads a native library by name when the class is first initialised. It
 * then passes itself to Helper and Docking in attachBaseContext, and to Docking again in onCreate,
 * each time after the superclass call.
 */
package com.dornelia.common;

import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.brabedex.android.Helper;
import com.ydtx.rhsdk.YDApplication;

public class BaseApp extends YDApplication {
    static {
        System.loadLibrary(decrypt_string.decrypt(new int[]{ 31713 , 143 , 128 , 149 , 136 , 151 , 132 , 204 , 141 , 136 , 131 }));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        Helper.init(this);

        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }

}
