/*
 * Logs each stage of app start and of the rewarded video's outcome under one tag, and on shield
 * flips two of Docking's static flags. The outcome logs report whatever rvmsg holds when they run.
 * Because rvmsg is a shared static, a second request made before the first one's outcome arrives
 * replaces the name that gets logged.
 */
package com.brabedex.android;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.Docking;

/**
 * The app's side of the rewarded video and of the blacklist shield. Docking writes the name of the
 * reward a video is for, and JavaUnity reads it back once the ad's outcome is known.
 */
public class Helper {
    private static final String TAG = "Helper";

    /** Name of the reward the current rewarded video is for; JavaUnity picks Unity's receiver by it. */
    public static String rvmsg = "";

    /** Run by both Application classes as they attach. */
    public static void init(Context context) {
        // The tests count exactly this tag and message to check that init runs once per
        // Application attach.
        Log.i(TAG, "init " + context.getPackageName());
    }

    /** The rewarded video was watched to the end; run before Unity is told. */
    public static void onCompleted() {
        Log.i(TAG, "onCompleted " + rvmsg);
    }

    /** No rewarded video could be shown; run before Unity is told. */
    public static void onAdFailed() {
        Log.i(TAG, "onAdFailed " + rvmsg);
    }

    /** A blacklisted user keeps the ads on: rewards come through the rewarded video, no free gift. */
    public static void onShield() {
        // Both flags are statics on Docking, so the change applies to every later reward request
        // in the process.
        Docking.isShowAdGet = true;
        Docking.canGetGift = false;
        Log.i(TAG, "onShield");
    }
}
