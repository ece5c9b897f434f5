/*
 * Checks the three ways MainActivity can start: a fresh start, a start restored from a saved
 * Bundle, and a start where the ad-config flag was left at -1. Each case is read back through the
 * SDK log lines collected by TestSupport.start.
 */
package com.dornelia.common;

import static com.google.android.gms.TestSupport.count;
import static com.google.android.gms.TestSupport.logs;
import static com.google.android.gms.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.uniadsdk.report.td.TDEventContans;
import com.uniadsdk.utils.Consts;
import com.ydtx.rhsdk.utils.SimplePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The app's start; README's start command runs freshStart. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void freshStart() {
        MainActivity activity = start(false).get();
        assertTrue(activity.getApplication() instanceof BaseApp);
        // On a fresh start, the channel SDK must get its listener before the lifecycle calls, with
        // init coming last.
        assertEquals(Arrays.asList("setSDKListener", "onCreate", "onStart", "onResume",
                "init " + MainActivity.class.getName()), logs("YDSDK"));
        assertEquals(1, count("YDUniAdSDK", "setContext"));
        assertEquals(0, count("YDUniAdSDK", "reInit"));
        // No analytics event is logged when the wait ends normally.
        assertEquals(0, count("y1", "a "));
    }

    @Test
    public void restoredStartReInitsTheAdSdk() {
        start(false, new Bundle());
        // A restored start first writes -1 to the flag and then 1, and calls reInit exactly once.
        assertEquals(Arrays.asList("putInt " + Consts.KEY_IS_OK + " -1", "putInt " + Consts.KEY_IS_OK + " 1"),
                logs("SimplePreference"));
        assertEquals(1, count("YDUniAdSDK", "reInit"));
        assertEquals(1, count("YDSDK", "init"));
        assertEquals(1, count("YDUniAdSDK", "showFloatingView"));
        assertEquals(0, count("y1", "a "));
    }

    @Test
    public void flagLeftOffEndsTheWaitAfterTwelveSeconds() {
        // Presetting the flag to -1 means nothing sets it back, so the start waits out its full
        // timeout.
        SimplePreference.putInt(Consts.KEY_IS_OK, -1, RuntimeEnvironment.getApplication());
        long begin = System.currentTimeMillis();
        start(false);
        // Uses 11500 ms rather than 12000 ms to leave slack for clock jitter; the 15 s limit in
        // waitFor still covers the wait.
        assertTrue(System.currentTimeMillis() - begin >= 11500);
        assertEquals(1, count("YDSDK", "init"));
        assertEquals(1, count("YDUniAdSDK", "setContext"));
        // Ending the wait by timeout reports the ad-config request event to analytics exactly
        // once.
        assertEquals(1, count("y1", "a " + TDEventContans.TD_EVENT_REQUEST_AD_CONFIG + " "));
    }
}
