/*
 * Builds and shows a subscription pop-up dialog from the purchase data held in
 * SubscriptionScreenActivity's companion. The constructor runs setUp, which inflates the binding
 * and wires the buttons. It then finds the product whose id equals
 * SubscriptionScreenActivity.selectedSubs and fills the price and free-trial text from it. The
 * dialog itself is built only when show is first called, or when the cancel icon is tapped. The
 * subscribe button hands the companion's selectedSubs to Utils.buySubscription.
 */
package evbetra.app.reloudly.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import com.bratetia.approck.lib.R
import com.bratetia.approck.lib.Utils
import evbetra.app.speakerlouder90.activities.SubscriptionScreenActivity
import com.bratetia.approck.lib.model.PurchaseModel

import evbetra.app.speakerlouder90.databinding.ItemSubscriptionPopupBinding

class SubscriptionPopUp(val context: Context) {


    /**
     * Lazy, but setUp in init reads it at once, so the layout is inflated during construction.
     */
    val binding: ItemSubscriptionPopupBinding by lazy {
        ItemSubscriptionPopupBinding.inflate(LayoutInflater.from(context))
    }

    @Suppress("DEPRECATION")
    private val popUpDialog: Dialog by lazy {
        Dialog(context).apply {
            setContentView(binding.root)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.attributes?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            window?.attributes?.height =
                (context.resources.displayMetrics.heightPixels * 0.9).toInt()
        }
    }
    private var detailData: PurchaseModel.PurchaseDetailModel? = null

    init {
        setUp()
    }

    private fun listeners() {

        binding.btnSubscribe.setOnClickListener {
            // The safe call does nothing when no buySubscription handler has been assigned.
            Utils.buySubscription?.invoke(selectedSubs)
        }

        binding.icCancel.setOnClickListener {
            popUpDialog.dismiss()
        }
    }

    /**
     * Periods are parsed by character position, so "P1M" gives month, "P1W" gives week and any
     * other unit gives year. A trial of "P3D" yields "3" from index 1 and the day unit from index
     * 2.
     */
    private fun setFreeTrialData(detailData: PurchaseModel.PurchaseDetailModel?) {
        val subsDuration =
            if (detailData?.subscriptionPeriod?.substring(2) == "M")
                context.getString(R.string.month)
            else if (detailData?.subscriptionPeriod?.substring(2) == "W")
                context.getString(R.string.week)
            else context.getString(R.string.year)
        val freeTrialDuration: String
        // Only day and week trial units give text; any other unit leaves the trial line empty.
        if (detailData?.freeTrialPeriod.isNullOrEmpty()) {
            freeTrialDuration = ""
        } else {
            freeTrialDuration =
                when (detailData?.freeTrialPeriod?.substring(2)) {
                    "D" -> context.getString(R.string.day)
                    "W" -> context.getString(R.string.week)
                    else -> ""
                }
        }
        // A null detailData makes this text begin with "null".
        val content = "${detailData?.originalPrice}" +
                "/" + subsDuration

        binding.afterFreeTrial.text = if (freeTrialDuration != "")
            "${context.getString(R.string.after_free)} ${detailData?.freeTrialPeriod?.substring(1, 2)}" +
                    "-${freeTrialDuration} ${context.getString(R.string.trial)}"
        else ""

        // Enlarge and bold the first seven characters of the price text
        val spannable = SpannableString(content)
        // The price text must be at least seven characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(RelativeSizeSpan(2f), 0, 7, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 7, 0)
        binding.pricePerWeek.text = spannable
    }

    fun setUp() {
        binding.subscriptionDescription.movementMethod = ScrollingMovementMethod()
        listeners()
        // isFree stays true when no product matches or the matched product's trial period is
        // empty.
        var isFree = true
        if (!SubscriptionScreenActivity.purchaseModel?.productDetails.isNullOrEmpty() && !SubscriptionScreenActivity.purchaseModel?.productDetails.isNullOrEmpty()) {
            for (i in SubscriptionScreenActivity.purchaseModel?.productDetails!!.indices) {
                // When several products share the id, each one is applied in turn and the last
                // match wins.
                if (SubscriptionScreenActivity.purchaseModel?.productDetails!![i].productId == SubscriptionScreenActivity.selectedSubs) {
                    detailData = SubscriptionScreenActivity.purchaseModel?.productDetails!![i]
                    SubscriptionScreenActivity.selectedSubs = detailData?.productId.toString()
                    if (SubscriptionScreenActivity.purchaseModel?.productDetails!![i].freeTrialPeriod != "") {
                        binding.pricePerWeek.visibility = View.VISIBLE
                        binding.afterFreeTrial.visibility = View.VISIBLE
                        setFreeTrialData(SubscriptionScreenActivity.purchaseModel?.productDetails!![i])
                        isFree = false
                    } else {
                        binding.pricePerWeek.visibility = View.INVISIBLE
                        binding.afterFreeTrial.visibility = View.INVISIBLE
                        binding.btnSubscribe.text = context.getString(R.string.subscribe_now)
                    }
                }
            }
        }
        // This also runs after a matched product had no trial. Both views then become visible
        // again: the price line is filled, while the trial line is left empty. With no match,
        // detailData stays null.
        if (isFree && (!SubscriptionScreenActivity.purchaseModel?.productDetails.isNullOrEmpty() && !SubscriptionScreenActivity.purchaseModel?.productDetails.isNullOrEmpty())) {
            binding.pricePerWeek.visibility = View.VISIBLE
            binding.afterFreeTrial.visibility = View.VISIBLE
            setFreeTrialData(detailData)
        }
    }

    fun show() {
        popUpDialog.show()
    }

    companion object {
        var plansVisibility = false
        var callback: (() -> Unit)? = null
        /**
         * Read by the subscribe button click; setUp writes SubscriptionScreenActivity's own
         * selectedSubs, not this field.
         */
        var selectedSubs = ""
        var purchaseModel: PurchaseModel? = null
        const val FROM_SPLASH = "from_splash"
    }

}
