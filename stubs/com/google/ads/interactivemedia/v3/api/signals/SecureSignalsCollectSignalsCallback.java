// Stand-in for the IMA SDK's SecureSignalsCollectSignalsCallback (not served by any registry here).
package com.google.ads.interactivemedia.v3.api.signals;

public interface SecureSignalsCollectSignalsCallback {

    void onSuccess(String signals);

    void onFailure(Exception exc);
}
