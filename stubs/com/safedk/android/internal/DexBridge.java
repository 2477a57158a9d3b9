// Stand-in for SafeDK's DexBridge (the SafeDK SDK is not served by any registry here): the SDK
// hooks the Application's onCreate here; with no SDK there is nothing to start.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {

    public static void appClassOnCreateBefore(Application application) {
    }
}
