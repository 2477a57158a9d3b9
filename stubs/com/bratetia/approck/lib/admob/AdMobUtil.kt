// Stand-in for the AdMob wrapper of the ad library (its code is missing, and the Google Mobile Ads
// SDK it drives is not served here): it loads and shows no ad, so a counted click always goes
// straight on to its callback.
package com.bratetia.approck.lib.admob

import android.app.Activity
import android.content.Context
import com.talrivan.internalspeakertester.ads_libs.AdLovinIDs

object AdMobUtil {
    val adMobIds: AdLovinIDs = AdLovinIDs()

    fun setUp(context: Context, targetClick: Int, targetScreenCount: Int, targetTabChangeCount: Int, loaderColor: Int) {
        // No SDK to start and no ad to preload.
    }

    fun buttonClickCount(activity: Activity, callback: (() -> Unit)? = null) {
        callback?.invoke()
    }
}
