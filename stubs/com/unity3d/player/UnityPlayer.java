/*
 * Stand-in for the Unity engine's player view: a FrameLayout that holds the views put on it.
 * UnitySendMessage logs what the engine would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static final String TAG = "UnityPlayer";

    /**
     * Only builds a FrameLayout; Unity's constructor also loads and starts the engine.
     */
    public UnityPlayer(Context context) {
        super(context);
    }

    public void removeViewFromPlayer(View view) {
        Log.i(TAG, "removeViewFromPlayer");
        removeView(view);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + object + " " + method + " " + message);
    }
}
