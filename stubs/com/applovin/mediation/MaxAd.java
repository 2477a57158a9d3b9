// Stand-in for the AppLovin MAX SDK's MaxAd (not served by any registry here): a loaded ad. The
// stand-in SDK never loads one.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {

    MaxNativeAd getNativeAd();
}
