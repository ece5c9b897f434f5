/*
 * Covers Unity's calls into Docking. It checks that each ad event shows exactly one scene ad and
 * sends nothing back to Unity, and that the rewarded video's outcome reaches Unity on the branch
 * picked by the message. It also checks that the reward is given at once when ads are off, which
 * channel login results reach analytics, and that the tips show only for blacklisted users.
 */
package com.google.android.gms;

import static com.google.android.gms.TestSupport.clearLogs;
import static com.google.android.gms.TestSupport.count;
import static com.google.android.gms.TestSupport.idle;
import static com.google.android.gms.TestSupport.logs;
import static com.google.android.gms.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.tendcloud.tenddata.y1;
import com.uniadsdk.plugin.YDUniAdSDK;
import com.ydtx.rhsdk.IYDActivitySDKListener;
import com.ydtx.rhsdk.YDSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Unity's calls into Docking: scene ads, the rewarded video, the tips; and the login report. */
@RunWith(RobolectricTestRunner.class)
public class DockingTest {
    /**
     * Each name is a static no-argument Docking method that must request one ad.
     */
    private static final String[] AD_EVENTS = {"Win", "Lose", "ShopOpenItems", "ShopOpenSkins", "ShopOpenChests",
            "ShopBackButton", "MapMenuBack", "MainMenuSkinButton", "MainMenuAchievementsButton",
            "MainMenuEncylopediaButton", "MainMenuPlayMenuButton", "PlayMenuSagaButton", "EndlessDeadsButton",
            "GameControllerRestart", "EndlessDeadsMenuMainMenuButton", "EndlessDeadsMenuNewGameButton",
            "GameControllerSaveAndQuitForEndlessDeads", "GameControllerLostEndlessDeads", "GameGuideBackButton",
            "GameControllerStartGame", "OpenPauseMenu"};
    /**
     * These methods only log and must request no ad.
     */
    private static final String[] LOG_EVENTS = {"GameControllerQuit", "ArmoryMenuReadyButton", "MapMenuLoadArmory",
            "PlayMenuPlayButton", "SaveSlotOnButtonPress", "CampaignMenuStartNewCampaignWithDifficulty",
            "PlayMenuPlayTournamentButton", "MainMenuStoreButton", "GameControllerOpenShop", "MainMenuOpenChestMenu",
            "AchievementsMenuMainMenuButton", "EndlessDeadsMenuContinueButton", "TournamentMenuBack",
            "StartOfGameScroll", "StartOfGameScrollClose", "ContinueIfTournamentFinished",
            "TournamentLadderPlayNextRound", "ShowTournamentScreen", "SetCanvasActive"};

    private static String hidden(int... values) {
        return decrypt_string.decrypt(values);
    }

    @Test
    public void eachAdEventAsksForItsOwnSceneAndSendsNothingToUnity() throws Exception {
        // A blacklisted start keeps ads on, and setAdsComplete makes the SDK report each ad as
        // completed.
        start(true);
        YDUniAdSDK.getInstance().setAdsComplete(true);
        clearLogs();
        for (String event : AD_EVENTS) {
            int before = count("YDUniAdSDK", "showAd ");
            // Called by name through reflection, so renaming a Docking method fails this test.
            Docking.class.getDeclaredMethod(event).invoke(null);
            assertEquals(event, before + 1, count("YDUniAdSDK", "showAd "));
        }
        for (String event : LOG_EVENTS) Docking.class.getDeclaredMethod(event).invoke(null);
        assertEquals(AD_EVENTS.length, count("YDUniAdSDK", "showAd "));
        assertEquals("showAd " + hidden(6268, 59, 29, 17, 25, 42, 21, 31, 8, 19, 14, 5), logs("YDUniAdSDK").get(0));
        // Even completed ads for non-reward scenes send nothing to Unity.
        assertEquals(Collections.emptyList(), logs("UnityPlayer"));
    }

    @Test
    public void delayedSceneAdWaitsForItsDelay() {
        start(true);
        Docking.delayShowAdByScene("scene", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, count("YDUniAdSDK", "showAd scene"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, count("YDUniAdSDK", "showAd scene"));
    }

    @Test
    public void rewardOutcomeReachesUnityThroughTheBranchRvmsgPicks() {
        // Cleared first, so the true value seen after a blacklisted start must come from the
        // shield.
        Docking.isShowAdGet = false;
        start(true);
        assertTrue(Docking.isShowAdGet);
        String rewardScene = "showAd " + hidden(13197, 206, 193, 204, 196, 192, 210, 223, 200, 218, 204, 223, 201);
        String matchMsg = hidden(60922, 136, 159, 141, 155, 136, 158, 159, 158, 172, 147, 158, 159, 149, 160, 149, 148, 159);
        YDUniAdSDK.getInstance().setAdsComplete(true);
        clearLogs();
        Docking.ShowRewardVideo(matchMsg);
        assertEquals(Collections.singletonList(rewardScene), logs("YDUniAdSDK"));
        assertEquals(Collections.singletonList("onCompleted " + matchMsg), logs("Helper"));
        assertEquals(Collections.singletonList("UnitySendMessage " + hidden(23615, 125, 74, 70, 120, 90, 82, 76) + " "
                + hidden(17365, 154, 187, 128, 187, 188, 161, 172, 148, 177, 166, 148, 177, 153, 186, 180, 177, 176, 177)
                + " " + matchMsg), logs("UnityPlayer"));

        YDUniAdSDK.getInstance().setAdsComplete(false);
        clearLogs();
        Docking.ShowRewardVideo("other");
        assertEquals(Collections.singletonList(rewardScene), logs("YDUniAdSDK"));
        assertEquals(Collections.singletonList("onAdFailed other"), logs("Helper"));
        assertEquals(Collections.singletonList("UnitySendMessage "
                + hidden(18807, 49, 30, 5, 18, 21, 22, 4, 18, 52, 24, 25, 3, 5, 24, 27, 27, 18, 5) + " "
                + hidden(33145, 42, 28, 13, 12, 9, 56, 23, 24, 21, 0, 13, 16, 26, 10) + " " + hidden(43108)),
                logs("UnityPlayer"));
    }

    @Test
    public void rewardWithAdsOffIsGivenAtOnce() {
        start(false);
        clearLogs();
        Docking.ShowRewardVideo("gift");
        assertEquals(0, count("YDUniAdSDK", "showAd"));
        assertEquals(Collections.singletonList("onCompleted gift"), logs("Helper"));
        // With ads off, no ad is requested and the reward is completed straight away with one
        // message to Unity.
        assertEquals(1, logs("UnityPlayer").size());
    }

    @Test
    public void loginResultsAreReportedToAnalytics() {
        start(false);
        IYDActivitySDKListener listener = YDSDK.getInstance().getSDKListener();
        String platform = hidden(39625, 165, 166, 174, 160, 167, 150, 187, 172, 186, 188, 165, 189);
        listener.onResult(5, "info");
        listener.onResult(4, "ignored");
        listener.onResult(3, "none");
        assertEquals(Arrays.asList("a " + platform + " 0 info",
                "a " + platform + " 1 " + hidden(9806, 20533, 31003, 17502, 29905)), logs("y1"));
    }

    @Test
    public void tipsShowForBlacklistedUsersOnly() {
        start(true);
        Docking.ShowTipUpgrade();
        assertEquals(hidden(36317, 61277, 3360, 64868, 110, 54466, 57006, 56882, 56986, 62330, 252),
                ShadowToast.getTextOfLatestToast());
        Docking.ShowTipNotEnough();
        assertEquals(hidden(35046, 5666, 6455, 50923, 1365, 199), ShadowToast.getTextOfLatestToast());
        // While the user is blacklisted, each tip shows its own fixed toast and isTimeReady is
        // false.
        assertFalse(Docking.isTimeReady());

        y1.setBlackListed(false);
        Docking.ShowTipUpgrade();
        Docking.ShowTipNotEnough();
        idle();
        // The count stays at the two toasts from above, so neither tip shows once the blacklist
        // answer is false.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(Docking.isTimeReady());
    }

    @Test
    public void codeCutsFollowTheirComments() {
        // null gives a fixed result.
        assertEquals(hidden(25585), Docking.getLast12Chars(null));
        assertEquals(hidden(7125), Docking.getLast12To4Chars(null));
        assertEquals("abc", Docking.getLast12Chars("abc"));
        assertEquals("abc", Docking.getLast12To4Chars("abc"));
        assertEquals("0123456789", Docking.getLast12Chars("0123456789"));
        // For 10 characters, getLast12Chars returns the whole string and getLast12To4Chars the
        // last eight. Strings shorter than that come back whole.
        assertEquals("23456789", Docking.getLast12To4Chars("0123456789"));
        assertEquals("EFGHIJKLMNOP", Docking.getLast12Chars("ABCDEFGHIJKLMNOP"));
        // For 16 characters, the results are positions 4 to 15 and positions 4 to 11.
        assertEquals("EFGHIJKL", Docking.getLast12To4Chars("ABCDEFGHIJKLMNOP"));
    }
}
