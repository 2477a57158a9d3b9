/*
 * Shows a subscription offer for the product in the shared purchaseModel whose productId equals
 * selectedSubs, filling price and free-trial labels from it. The companion fields are process-wide
 * state that the caller sets before starting the screen. The subscribe button passes selectedSubs
 * to Utils.buySubscription. Utils.subsCallback is pointed at back() in onCreate and cleared in
 * onDestroy. Every way out goes through back(), which either runs callback and finishAffinity for
 * a FROM_SPLASH launch or falls back to onBackPressed.
 */
package evbetra.app.speakerlouder90.activities

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.bratetia.approck.lib.R
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.model.PurchaseModel
import evbetra.app.speakerlouder90.databinding.ActivitySubscriptionScreenBinding

class SubscriptionScreenActivity : BaseActivity<ActivitySubscriptionScreenBinding>() {
    override var className: String = "SubscriptionScreen"

    companion object {
        /**
         * Read in onCreate and never written here, so it must be assigned before the activity is
         * created for any product data to show.
         */
        var purchaseModel: PurchaseModel? = null
        var selectedSubs: String = ""
        var plansVisibility: Boolean = false
        const val FROM_SPLASH = "from_splash"
        var callback: (() -> Unit)? = null
    }

    private var detailData: PurchaseModel.PurchaseDetailModel? = null

    override fun getViewBinding() = ActivitySubscriptionScreenBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.icCancel.setOnClickListener {
            back()
        }
        binding.subscriptionDescription.movementMethod = ScrollingMovementMethod()
        listeners()
        // Stays true when no product matches, or when the match has an empty freeTrialPeriod. The
        // block below then makes both labels visible and fills them from detailData, which stays
        // null if nothing matched.
        var firstPos = true
        if (!purchaseModel?.productDetails.isNullOrEmpty()) {
            for (i in 0 until purchaseModel?.productDetails!!.size) {

                if (purchaseModel?.productDetails!![i].productId == selectedSubs) {
                    detailData = purchaseModel?.productDetails!![i]
                    selectedSubs = detailData?.productId.toString()
                    if (purchaseModel?.productDetails!![i].freeTrialPeriod != "") {
                        binding.pricePerWeek.visibility = View.VISIBLE
                        binding.afterFreeTrial.visibility = View.VISIBLE
                        setFreeTrialData(purchaseModel?.productDetails!![i])
                        firstPos = false
                    } else {
                        binding.pricePerWeek.visibility = View.INVISIBLE
                        binding.afterFreeTrial.visibility = View.INVISIBLE
                        binding.btnSubscribe.text = resources.getString(R.string.subscribe_now)
                    }
                }
            }
        }

        if (firstPos && !purchaseModel?.productDetails.isNullOrEmpty()) {
            binding.pricePerWeek.visibility = View.VISIBLE
            binding.afterFreeTrial.visibility = View.VISIBLE
            setFreeTrialData(detailData)
        }
        // Lets code holding Utils.subsCallback close this screen through the same route as the
        // cancel button.
        Utils.subsCallback = {
            back()
        }
    }

    private fun back() {
        // A launch flagged FROM_SPLASH hands control to callback and finishes the whole task
        // instead of returning to a previous screen.
        if (intent != null && intent.getBooleanExtra(FROM_SPLASH, false)) {
            callback?.invoke()
            finishAffinity()
        } else
            onBackPressed()
    }

    private fun listeners() {
        binding.btnSubscribe.setOnClickListener {
            Utils.buySubscription?.invoke(selectedSubs)
        }

        binding.btnWatchAd.setOnClickListener {
            back()
        }
    }

    override fun onDestroy() {
        // Drops the lambda that captures this activity, so it is not invoked after destruction.
        Utils.subsCallback = null
        super.onDestroy()
    }

    private fun setFreeTrialData(detailData: PurchaseModel.PurchaseDetailModel?) {
        // Reads the period from index 2 on. "P1M" gives "M", so month. "P1W" gives week. "P1Y" and
        // any longer form such as "P12M", which gives "2M", end up as year.
        var weekMonthYear = if (detailData?.subscriptionPeriod?.substring(2) == "M") {
            getString(R.string.month)
        } else if (detailData?.subscriptionPeriod?.substring(2) == "W") {
            getString(R.string.week)
        } else {
            getString(R.string.year)
        }
        val dayWeek = if (detailData?.freeTrialPeriod.isNullOrEmpty() || detailData?.freeTrialPeriod == "") {
            ""
        }
        else if (detailData?.freeTrialPeriod?.substring(2) == "D") {
            getString(R.string.day)
        } else if (detailData?.freeTrialPeriod?.substring(2) == "W") {
            getString(R.string.week)
        } else {
            ""
        }
        val pricePerWeekText =
            detailData?.originalPrice + "/" + weekMonthYear
        var after_fee_text=""
        if(dayWeek!="")
            // substring(1,2) takes the single count character. "P3D" yields the after_free text,
            // then "3-" plus the day string, then the trial text.
            after_fee_text = resources.getString(R.string.after_free) + " " + detailData?.freeTrialPeriod?.substring(1,2) + "-" +dayWeek+ " " + resources.getString(R.string.trial)
        binding.afterFreeTrial.text = after_fee_text
        val textContent = SpannableString(pricePerWeekText)
        // The larger size and bold style cover only the first seven characters of the price text,
        // so the unit part after them stays plain.
        textContent.setSpan(RelativeSizeSpan(2f), 0, 7, 0)
        textContent.setSpan(StyleSpan(Typeface.BOLD), 0, 7, 0)
        binding.pricePerWeek.text = textContent
    }
}
