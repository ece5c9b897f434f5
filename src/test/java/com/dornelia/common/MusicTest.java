/*
 * Checks that, with the music preference set, MainActivity's start creates one MediaPlayer whose
 * asset fails to open, and that pause releases it. The failure's trace is caught by sending
 * System.err to a buffer.
 */
package com.dornelia.common;

import static com.google.android.gms.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.common.decrypt_string;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** MainActivity's background music; the asset's name is hidden, so none ships and its open fails. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Saved so that tearDown can restore the real System.err.
     */
    private final PrintStream err = System.err;

    @After
    public void tearDown() {
        System.setErr(err);
        // first is static and would otherwise leak into later tests.
        MainActivity.first = false;
    }

    @Test
    public void musicFlagMakesResumeOpenTheMusicAndPauseReleaseIt() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + decrypt_string.decrypt(new int[]{19946, 196, 156, 216, 196,
                154, 134, 139, 147, 143, 152, 154, 152, 143, 140, 153}), 0).edit()
                .putBoolean(decrypt_string.decrypt(new int[]{43310, 76, 73, 67, 91, 93, 71, 77}), true).commit();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        // The autoflushing stream catches the stack trace printed when the asset open fails.
        System.setErr(new PrintStream(trace, true));

        ActivityController<MainActivity> controller = start(false);
        assertTrue(trace.toString(), trace.toString().contains(decrypt_string.decrypt(new int[]{2825, 104, 104, 39, 100, 121, 58})));
        assertEquals(1, players.size());
        // The player stays IDLE because its data source is never set.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(players.get(0)).getState());
        controller.pause();
        // Pause releases the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }
}
