/*
 * Drives UnityGameActivity and BrabeDexApp under Robolectric. Each test builds the activity
 * through create(), which fixes the blacklist answer first. Tests that need the cover view attach
 * one with cover() and then advance the main looper by exact amounts to pin when the view is
 * removed. The static first flag turns the music path on and must be reset after every test.
 */
package com.brabedex.android;

import static com.google.android.gms.TestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.tendcloud.tenddata.y1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game activity and BrabeDexApp. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @After
    public void tearDown() {
        // first is static and outlives the test, so leaving it true would turn music on in later
        // tests run in the same JVM.
        UnityGameActivity.first = false;
    }

    private static ActivityController<UnityGameActivity> create() {
        // Set before the activity is built, so every test sees a non-blacklisted user no matter
        // what an earlier test left behind.
        y1.setBlackListed(false);
        return Robolectric.buildActivity(UnityGameActivity.class).create().start();
    }

    private static ImageView cover(UnityGameActivity activity) {
        ImageView view = new ImageView(activity);
        ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).addView(view);
        activity.imageView = view;
        return view;
    }

    @Test
    public void gameActivityStartsUntitledWithMusicAndRemovesTheCoverAfterThreeSeconds() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // With first set, resuming must create exactly one MediaPlayer, which the listener above
        // captures.
        UnityGameActivity.first = true;
        ActivityController<UnityGameActivity> controller = create();
        UnityGameActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(1, count("PPMgr", "init " + UnityGameActivity.class.getName()));
        ImageView view = cover(activity);

        controller.resume();
        assertEquals(1, players.size());
        // Idling 2999 ms and then 1 ms pins the cover's removal to exactly 3000 ms after resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNotNull(view.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(view.getParent());
        controller.pause();
        // Pausing must release the player; resuming creates a second one, which stop then releases
        // too.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        controller.resume().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void coverStaysWhenTheActivityPausesFirst() {
        ActivityController<UnityGameActivity> controller = create();
        ImageView view = cover(controller.get());
        // Pausing before the 3000 ms are up must keep the removal from running, so the cover is
        // still attached after the full delay.
        controller.resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNotNull(view.getParent());
    }

    @Test
    @Config(application = BrabeDexApp.class)
    public void brabeDexAppInitsHelperAndSavesUserInfo() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, count("Helper", "init " + app.getPackageName()));
        BrabeDexApp.saveUserInfo(app, "level", 7);
        // saveUserInfo writes the int into the preferences file named by the package name plus a
        // fixed suffix, in private mode 0.
        assertEquals(7, app.getSharedPreferences(app.getPackageName() + decrypt_string.decrypt(new int[]{35018, 228,
                188, 248, 228, 186, 166, 171, 179, 175, 184, 186, 184, 175, 172, 185}), 0).getInt("level", 0));
    }
}
