// Stand-in for the Play Billing wrapper of the billing library (its code is missing, and Play
// Billing is not served here): there is no store, so nothing has been bought, no products are
// offered and nothing can be bought. setUpBillingClient reports the purchase state through
// Utils.purchaseCallback, as the real client does once it has queried the purchases.
package com.bratetia.approck.lib.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.model.PurchaseModel

class InAppManager(publicKey: String, productIds: ArrayList<String>, productType: String) {

    /** The products on offer with their prices and trials: none without a store. */
    val allProductList: PurchaseModel? = null

    fun setUpBillingClient(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            Utils.purchaseCallback?.invoke(isPurchased())
        }
    }

    fun isPurchased(): Boolean = purchasedForTest

    fun purchase(activity: Activity, productId: String) {
        // No store to buy from: nothing is bought.
    }

    fun disconnectConnection() {
    }

    companion object {
        /** Only a test's own call may set this; no app code does. */
        @VisibleForTesting
        var purchasedForTest = false
    }
}
