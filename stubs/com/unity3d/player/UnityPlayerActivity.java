/*
 * Stand-in for the Unity engine's activity: it makes a UnityPlayer its content view. No engine
 * runs behind it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Forwards no lifecycle or input to the player, unlike Unity's activity.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        Log.i("UnityPlayerActivity", "onCreate " + getClass().getName() + " under " + getApplication().getClass().getName());
    }
}
