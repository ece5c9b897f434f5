/*
 * Wraps the ad SDK behind one lazily created instance. showAdByScene asks the SDK for a scene's ad
 * and passes only the rewarded scene's outcome on to JavaUnity. delayShowAdByScene makes that same
 * call later on the main thread. doLoginReport hands a login result to analytics, with every value
 * sent as a string.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;

import com.brabedex.android.JavaUnity;
import com.tendcloud.tenddata.y1;
import com.uniadsdk.plugin.YDUniAdSDK;

/**
 * Asks the ad SDK for the ad of each game scene. The outcome of the rewarded video's scene goes
 * back to Unity through JavaUnity; the other scenes send nothing to Unity.
 */
public class AdManager {
    private static AdManager instance;

    /**
     * Synchronized, so two threads that arrive first at the same moment still share one instance;
     * nothing ever clears it.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showAdByScene(String scene) {
        YDUniAdSDK.getInstance().showAd(scene, new YDUniAdSDK.AdListener() {
            @Override
            public void onAdCompleted(String shownScene) {
                // The check uses the scene the SDK reports back, not the one requested, so a
                // completed ad for any other scene is dropped here.
                if (Docking.REWARD_SCENE.equals(shownScene)) {
                    JavaUnity.RewardCallBackSeccess();
                }
            }

            @Override
            public void onNoAd(String shownScene) {
                // A missing ad for a non-reward scene is ignored in the same way, so Unity only
                // ever waits on the rewarded scene.
                if (Docking.REWARD_SCENE.equals(shownScene)) {
                    JavaUnity.RewardCallBackFail();
                }
            }
        });
    }

    public void delayShowAdByScene(final String scene, long delay) {
        // The Handler is bound to the main looper, so the request always runs on the UI thread;
        // with a delay of 1000 it fires at one second and not before.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdByScene(scene);
            }
        }, delay);
    }

    /** Reports the channel's login result to the analytics service. */
    public void doLoginReport(String platformName, int result, String info) {
        // result is sent as its decimal text, so a result of 0 goes out as "0".
        y1.a(platformName, String.valueOf(result), info);
    }
}
