/*
 * Checks that MainActivity hands each Android callback on to both SDKs, and in what order. The
 * logs are cleared after start, so only the calls under test are compared. Touch events must reach
 * the ad SDK, and the back key must ask the channel whether it supports exit before calling exit.
 */
package com.dornelia.common;

import static com.google.android.gms.TestSupport.clearLogs;
import static com.google.android.gms.TestSupport.count;
import static com.google.android.gms.TestSupport.idle;
import static com.google.android.gms.TestSupport.logs;
import static com.google.android.gms.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ydtx.rhsdk.plugin.YDUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** MainActivity hands Android's calls on to the channel SDK (YDSDK) and the ad SDK (YDUniAdSDK). */
@RunWith(RobolectricTestRunner.class)
public class ForwardingTest {
    @Test
    public void lifecycleReachesBothSdks() {
        ActivityController<MainActivity> controller = start(false);
        // Clearing here keeps the start-up calls out of the lists compared below.
        clearLogs();
        controller.pause().stop().restart().resume().newIntent(new Intent("next"));
        MainActivity activity = controller.get();
        activity.onActivityResult(7, 8, new Intent("result"));
        activity.onRequestPermissionsResult(9, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();
        // The channel SDK receives every call, including restart, new intent, activity result and
        // permission result.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent next",
                "onActivityResult 7 8 result", "onRequestPermissionResult 9 [p] [0]", "onPause", "onStop",
                "onDestroy"), logs("YDSDK"));
        // The ad SDK receives only the pause, stop, start, resume and destroy calls, under the
        // names it logs.
        assertEquals(Arrays.asList("onPause", "onStop", "onStart", "onResume", "onPause", "onStop", "onDestory"),
                logs("YDUniAdSDK"));
    }

    @Test
    public void touchesReportToTheAdSdk() {
        MainActivity activity = start(false).get();
        clearLogs();
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 11, 22, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 11, 22, 0));
        // Three events give five lines in this exact order, which pins both the coordinate and
        // plain calls for each event.
        assertEquals(Arrays.asList("onScreenTouchEventXY 10.0 20.0", "onScreenTouchEvent", "onScreenTouchEvent",
                "onScreenTouchEventXY 11.0 22.0", "onScreenTouchEventXY 11.0 22.0"), logs("YDUniAdSDK"));
    }

    @Test
    public void backKeyExitsWhereTheChannelSupportsIt() {
        MainActivity activity = start(false).get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Back is not consumed, and isSupport is only asked after idle, so the check is posted to
        // the main looper.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(0, count("YDUser", "isSupport"));
        idle();
        assertEquals(1, count("YDUser", "isSupport"));
        assertEquals(0, count("YDUser", "exit"));

        YDUser.getInstance().setSupported(true);
        activity.dispatchKeyEvent(back);
        idle();
        // Once exit is supported, a back press posts a call to exit.
        assertEquals(1, count("YDUser", "exit"));
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        idle();
        // A non-back key does not ask the channel: the count stays at two, with the second call
        // coming from the back press above.
        assertEquals(2, count("YDUser", "isSupport"));
    }
}
