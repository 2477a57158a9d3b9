// Stand-in for the AppLovin MAX interstitial handler of the ad library (its code is missing, and
// the AppLovin SDK is not served here): no interstitial ever loads, so none is shown and every
// callback is called at once with isLoaded = false.
package com.talrivan.internalspeakertester.ads_libs

import android.app.Activity

class MaxInterstitialAdsHandler private constructor() {

    companion object {
        private val instance by lazy { MaxInterstitialAdsHandler() }

        fun getInstance(
            interstitialId: String,
            interstitialIdSplash: String,
            targetClick: Int,
            targetScreenCount: Int,
            targetTabChangeCount: Int
        ): MaxInterstitialAdsHandler = instance
    }

    fun loadInterstitial(activity: Activity) {
        // Nothing loads without the SDK.
    }

    fun loadInterstitialSplash(activity: Activity, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun showInterstitial(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    fun screenOpenCount(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }

    fun tabChangeCount(activity: Activity, callback: ((isLoaded: Boolean) -> Unit)?) {
        callback?.invoke(false)
    }
}
