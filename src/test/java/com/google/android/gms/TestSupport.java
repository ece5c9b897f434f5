/*
 * Starts MainActivity with known SDK answers and reads back the lines the SDKs log through
 * ShadowLog. start resets Docking's statics and the SDK switches, runs setup, and then polls the
 * main looper until the floating view is requested. logs, count and clearLogs let the tests
 * compare exact call sequences.
 */
package com.google.android.gms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.dornelia.common.MainActivity;
import com.dornelia.common.PandaFloatHelper;
import com.tendcloud.tenddata.y1;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.ydtx.rhsdk.plugin.YDUser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its manifest joins it and reads what the stand-ins logged. */
public class TestSupport {
    /** Starts MainActivity for a user with the given blacklist answer and waits out the ad-config wait. */
    public static ActivityController<MainActivity> start(boolean blackListed, Bundle saved) {
        // Docking's statics outlive a test, so every start resets them before the activity is
        // built.
        Docking.shownShieldState = -1000;
        Docking.pandaFloatHelper = null;
        y1.setBlackListed(blackListed);
        YDUser.getInstance().setSupported(false);
        YDUniAdSDK.getInstance().setAdsComplete(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // setup runs the lifecycle up to resume, and with a Bundle it also restores that state.
        if (saved == null) controller.setup(); else controller.setup(saved);
        // 15 s is enough to cover the 12 s ad-config wait that a flag left at -1 causes.
        waitFor("YDUniAdSDK", "showFloatingView", 15000);
        return controller;
    }

    public static ActivityController<MainActivity> start(boolean blackListed) {
        return start(blackListed, null);
    }

    /** The shield badge that Docking shows. */
    public static PandaFloatHelper badge() {
        return Docking.pandaFloatHelper;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the tag logs a line starting with prefix. */
    public static void waitFor(String tag, String prefix, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // Polls every 20 ms and idles the main looper each time, so posted work runs; it fails
        // with the tag and prefix once the time runs out.
        while (count(tag, prefix) == 0) {
            assertTrue(tag + " " + prefix, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    public static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        // Only the message text is kept; level and throwable are dropped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    public static int count(String tag, String prefix) {
        int n = 0;
        // Counts by prefix, so "showAd " matches every scene while "showAd scene" matches only
        // that one.
        for (String msg : logs(tag)) if (msg.startsWith(prefix)) n++;
        return n;
    }

    public static void clearLogs() {
        // Clears the lines for every tag at once.
        ShadowLog.clear();
    }
}
