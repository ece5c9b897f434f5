package com.dornelia.common;

import android.content.Context;

import com.common.decrypt_string;
import com.google.android.gms.Docking;
import com.brabedex.android.Helper;
import com.ydtx.rhsdk.YDApplication;

public class BaseApp extends YDApplication {
    static {
        // This static block runs when the class loads, before attachBaseContext, so the native
        // library is present before any SDK setup.
        System.loadLibrary(decrypt_string.decrypt(new int[]{  (int)(31713) ,  (int)(143) ,  (int)(128) ,  (int)(149) ,  (int)(136) ,  (int)(151) ,  (int)(132) ,  (int)(204) ,  (int)(141) ,  (int)(136) ,  (int)(131) }));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // These calls come after super.attachBaseContext so the base context is already attached
        // when they run.
        Helper.init(this);

        Docking.fromApplicationAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Docking.fromApplicationOnCreate(this);
    }

}
