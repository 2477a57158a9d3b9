/*
 * Holds mutable ad unit identifiers for each placement type, read by AppLovinUtils when it creates
 * loaders and handlers.
 */
package com.talrivan.internalspeakertester.ads_libs

class AdLovinIDs {
    var bannerId: String = "YOUR_BANNER_AD_UNIT_ID"
    var interstitialId: String = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    var nativeId: String = "YOUR_NATIVE_AD_UNIT_ID"
    var appOpenId: String = ""
    var rewardId: String = ""
    var interstitialIdSplash: String = ""

}
