package com.bratetia.approck.lib.model

/**
 * The products the billing client offers. Periods are ISO 8601 ("P1W", "P1M", "P1Y", trial
 * "P3D"); freeTrialPeriod is "" for a product without a trial.
 */
data class PurchaseModel(var productDetails: ArrayList<PurchaseDetailModel>? = null) {

    data class PurchaseDetailModel(
        var productId: String? = null,
        var subscriptionPeriod: String? = null,
        var freeTrialPeriod: String? = null,
        var originalPrice: String? = null,
        var price: String? = null
    )
}
