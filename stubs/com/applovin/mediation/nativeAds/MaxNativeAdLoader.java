// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader (not served by any registry here): it loads
// no ad; loadAd fails as the SDK does without a network.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) listener.onNativeAdLoadFailed(adUnitId, new MaxError(MaxError.NO_NETWORK, "No network"));
    }

    public void destroy(MaxAd nativeAd) {
    }

    public void destroy() {
        listener = null;
    }
}
