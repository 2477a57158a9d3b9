// Stand-in for the IMA SDK's SecureSignalsInitializeCallback (not served by any registry here).
package com.google.ads.interactivemedia.v3.api.signals;

public interface SecureSignalsInitializeCallback {

    void onSuccess();

    void onFailure(Exception exc);
}
