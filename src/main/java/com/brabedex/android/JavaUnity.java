/*
 * Reports the result of a rewarded action back to the Unity side. Each entry point first notifies
 * Helper, then picks a Unity object, method and message by comparing Helper.rvmsg with fixed
 * strings. Success and failure share the same three-way branch shape, and the last branch runs
 * when rvmsg matches neither string. Any exception raised along the way is printed and swallowed,
 * so neither method reports failure to its caller.
 */
package com.brabedex.android;

import com.common.decrypt_string;
import com.unity3d.player.UnityPlayer;

public class JavaUnity {
    /**
     * The strings are decoded before the try block, so Helper.onCompleted runs only after they are
     * ready. If rvmsg is null, equals throws, and the catch below skips every Unity message.
     */
    public static void RewardCallBackSeccess() {
        int[] msggetData = {42010, 127, 123, 104, 116, 91, 73, 110, 123, 104};
        int[] matchMsgData = {60922,136,159,141,155,136,158,159,158,172,147,158,159,149,160,149,148,159};
        String msgget = decrypt_string.decrypt(msggetData);
        String matchMsg = decrypt_string.decrypt(matchMsgData);
        String methodName = decrypt_string.decrypt(new int[]{17365, 154, 187, 128, 187, 188, 161, 172, 148, 177, 166, 148, 177, 153, 186, 180, 177, 176, 177});
        try {
            Helper.onCompleted();
            if (Helper.rvmsg.equals(matchMsg)) {
                // The matched value itself is sent as the message argument, so the Unity receiver
                // learns which of the two requests finished.
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{23615, 125, 74, 70, 120, 90, 82, 76}), methodName, matchMsg);
            } else if (Helper.rvmsg.equals(msgget)) {
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{22288, 85, 113, 98, 126, 67, 100, 113, 98, 99, 71, 121, 100, 120, 81, 116}), methodName, msgget); //调用unity回调
            } else {
                Helper.rvmsg.equals(decrypt_string.decrypt(new int[]{51498, 89, 65, 95, 117, 73, 66, 75, 69, 89, 117, 90, 75, 73, 65}));
                // This is the fallback for any other rvmsg value. It targets a different Unity
                // object and method than the two branches above.
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{57396, 114, 93, 70, 81, 86, 85, 71, 81, 119, 91, 90, 64, 70, 91, 88, 88, 81, 70}), decrypt_string.decrypt(new int[]{9695, 140, 186, 171, 170, 175, 158, 177, 190, 179, 166, 171, 182, 188, 172}), decrypt_string.decrypt(new int[]{526}));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void RewardCallBackFail() {
        int[] failMsgData = {16588, 190, 169, 187, 173, 190, 168, 169, 168, 154, 165, 168, 169, 163, 150, 163, 162, 169};
        int[] methodNameData = {2821, 74, 107, 80, 107, 108, 113, 124, 68, 97, 118, 68, 97, 73, 106, 100, 97, 96, 97};
        try {
            // The same dispatch as the success path, but Helper.onAdFailed is notified first and
            // every branch sends the same fixed short message instead of the matched value.
            Helper.onAdFailed();
            if (Helper.rvmsg.equals(decrypt_string.decrypt(failMsgData))) {
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{32818, 112, 71, 75, 117, 87, 95, 65}), decrypt_string.decrypt(methodNameData), decrypt_string.decrypt(new int[]{43108}));
            } else if (Helper.rvmsg.equals(decrypt_string.decrypt(new int[]{16294, 195, 199, 212, 200, 231, 245, 210, 199, 212}))) {
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{58757, 192, 228, 247, 235, 214, 241, 228, 247, 246, 210, 236, 241, 237, 196, 225}), decrypt_string.decrypt(methodNameData), decrypt_string.decrypt(new int[]{43108}));
            } else {
                Helper.rvmsg.equals(decrypt_string.decrypt(new int[]{35656, 59, 35, 61, 23, 43, 32, 41, 39, 59, 23, 56, 41, 43, 35}));
                UnityPlayer.UnitySendMessage(decrypt_string.decrypt(new int[]{18807, 49, 30, 5, 18, 21, 22, 4, 18, 52, 24, 25, 3, 5, 24, 27, 27, 18, 5}), decrypt_string.decrypt(new int[]{33145, 42, 28, 13, 12, 9, 56, 23, 24, 21, 0, 13, 16, 26, 10}), decrypt_string.decrypt(new int[]{43108}));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
