/* Stand-in for the channel SDK's listener: the callbacks it makes to the activity. */
package com.ydtx.rhsdk;

import com.ydtx.rhsdk.verify.URealNameInfo;
import com.ydtx.rhsdk.verify.UToken;

public interface IYDActivitySDKListener {
    void onLoginResult(String result);

    void onLogout();

    void onResult(int stateCode, String resultInfo);

    void onSureQuitResult();

    void onSwitchAccount(String uin);

    void onSwitchAccount();

    void onAuthResult(UToken uToken);

    void onRealNameResult(URealNameInfo uRealNameInfo);

    void onCancelQuitResult();
}
