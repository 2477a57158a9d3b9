package com.bratetia.approck.lib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Registered for connectivity changes; tells the one listener whether the device is connected.
 */
class ConnectionReceiver : BroadcastReceiver() {

    interface ReceiverListener {
        fun onNetworkChange(isConnected: Boolean)
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        receiverListener?.onNetworkChange(manager.activeNetworkInfo?.isConnected == true)
    }

    companion object {
        private var receiverListener: ReceiverListener? = null

        fun setInternetListener(listener: ReceiverListener) {
            receiverListener = listener
        }
    }
}
