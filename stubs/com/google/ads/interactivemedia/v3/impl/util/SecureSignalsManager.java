// Stand-in for the IMA SDK's SecureSignalsManager (not served by any registry here): the part the
// copied impl/util classes call, which logs an adapter's failures.
package com.google.ads.interactivemedia.v3.impl.util;

import android.util.Log;

public final class SecureSignalsManager {

    private static final String TAG = "IMASDK";

    final void handleInitializeFailure(SecureSignalsSession session, Exception exc) {
        Log.w(TAG, "Secure signals adapter " + session.getVersion() + " failed to initialize", exc);
    }

    final void handleCollectSignalsFailure(SecureSignalsSession session, Exception exc) {
        Log.w(TAG, "Secure signals adapter " + session.getVersion() + " failed to collect signals", exc);
    }
}
