/*
 * Stand-in for the ad SDK: it logs each call it receives and shows no ad. Every ad request ends
 * in "no ad available" unless a test's own call makes it report the ad completed.
 */
package com.uniadsdk.plugin;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.uniadsdk.utils.Consts;
import com.ydtx.rhsdk.utils.SimplePreference;

public class YDUniAdSDK {
    static final String TAG = "YDUniAdSDK";
    private static final YDUniAdSDK INSTANCE = new YDUniAdSDK();
    private boolean adsComplete;

    /** The outcome of an ad request. */
    public interface AdListener {
        void onAdCompleted(String scene);

        void onNoAd(String scene);
    }

    public static YDUniAdSDK getInstance() {
        return INSTANCE;
    }

    /** Makes every later ad report completed (true) or none available (false); only a test calls this. */
    public void setAdsComplete(boolean value) {
        adsComplete = value;
    }

    public void showAd(String scene, AdListener listener) {
        Log.i(TAG, "showAd " + scene);
        if (adsComplete) {
            listener.onAdCompleted(scene);
        } else {
            listener.onNoAd(scene);
        }
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    /** Re-reads the settings (the stand-in has none to fetch) and then marks them ready. */
    public void reInit(Activity activity) {
        Log.i(TAG, "reInit");
        SimplePreference.putInt(Consts.KEY_IS_OK, 1, activity.getApplication());
    }

    public void setContext(Activity activity) {
        Log.i(TAG, "setContext " + activity.getClass().getName());
    }

    public void showFloatingView(Activity activity) {
        Log.i(TAG, "showFloatingView " + activity.getClass().getName());
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestory() {
        Log.i(TAG, "onDestory");
    }

    public void onScreenTouchEvent() {
        Log.i(TAG, "onScreenTouchEvent");
    }

    public void onScreenTouchEventXY(MotionEvent event) {
        Log.i(TAG, "onScreenTouchEventXY " + event.getX() + " " + event.getY());
    }
}
