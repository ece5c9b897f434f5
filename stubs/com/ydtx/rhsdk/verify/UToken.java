/* Stand-in for the channel SDK's sign-in token; the app reads none of it. */
package com.ydtx.rhsdk.verify;

public class UToken {
}
