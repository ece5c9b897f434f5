/* Stand-in for the channel SDK's real-name check result; the app reads none of it. */
package com.ydtx.rhsdk.verify;

public class URealNameInfo {
}
