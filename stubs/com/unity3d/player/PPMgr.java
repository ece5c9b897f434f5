/* Stand-in for the Unity side's privacy-policy manager: it logs the activity it is given. */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class PPMgr {
    private static final PPMgr INSTANCE = new PPMgr();

    public static PPMgr getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.i("PPMgr", "init " + activity.getClass().getName());
    }
}
