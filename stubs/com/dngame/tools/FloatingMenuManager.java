/* Stand-in for the floating menu tool: it logs the activity it is given. */
package com.dngame.tools;

import android.app.Activity;
import android.util.Log;

public class FloatingMenuManager {
    private static final FloatingMenuManager INSTANCE = new FloatingMenuManager();

    public static FloatingMenuManager getInstance() {
        return INSTANCE;
    }

    public void SetFloatingCircle(Activity activity) {
        Log.i("FloatingMenuManager", "SetFloatingCircle " + activity.getClass().getName());
    }
}
