package com.bratetia.approck.lib

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * The library's shared hooks: the app sets the callbacks, the billing client and the paywall call
 * them.
 */
object Utils {

    var alertDialog: AlertDialog? = null
    var firebaseEventCallback: ((String, Bundle?) -> Unit)? = null
    var buySubscription: ((String) -> Unit)? = null
    var purchaseCallback: ((Boolean) -> Unit)? = null
    var subsCallback: (() -> Unit)? = null

    /**
     * Answers from the device's current connection state.
     */
    @Suppress("DEPRECATION")
    fun hasInternetConnection(activity: Activity, callback: (Boolean) -> Unit) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback(manager.activeNetworkInfo?.isConnected == true)
    }

    /**
     * Opens the app's page in the Play Store app, or the given link where that app is missing.
     */
    fun openPlayStore(context: Context, link: String, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
