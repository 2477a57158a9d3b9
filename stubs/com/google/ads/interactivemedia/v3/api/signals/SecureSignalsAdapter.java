// Stand-in for the IMA SDK's SecureSignalsAdapter (not served by any registry here): a third-party
// signal provider.
package com.google.ads.interactivemedia.v3.api.signals;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.VersionInfo;

public interface SecureSignalsAdapter {

    void initialize(Context context, SecureSignalsInitializeCallback callback);

    void collectSignals(Context context, SecureSignalsCollectSignalsCallback callback);

    VersionInfo getVersion();

    VersionInfo getSDKVersion();
}
