/*
 * Shows subscription plans as a selectable list in a RecyclerView, highlighting one row and
 * reporting the chosen index through clickListener. loadData replaces the whole list and redraws
 * it, and onBindViewHolder builds each row's label from its billing period and paints it as
 * selected or unselected. Selection lives in two fields. alreadySelectedPosition drives a
 * first-bind preselection and is set to -2 on the first tap, after which binding only follows
 * currentPosition. Each tap redraws every row.
 */
package com.bratetia.approck.lib.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetia.approck.lib.R
import com.bratetia.approck.lib.model.PurchaseModel.PurchaseDetailModel
import evbetra.app.speakerlouder90.databinding.ItemPlansBinding

class PlansAdapter : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    private val productList = ArrayList<PurchaseDetailModel>()
    /**
     * Index of the row tapped last; it stays -1 until a tap, so no row matches it before then.
     */
    private var currentPosition = -1
    /**
     * -1 means preselection is still open. Any other value makes binding use currentPosition, and
     * -2 marks that the user has tapped a row.
     */
    private var alreadySelectedPosition = -1
    /**
     * Receives the position of a preselected or tapped plan.
     */
    var clickListener: ((selectedPosition: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return productList.size
    }

    fun loadData(productList: ArrayList<PurchaseDetailModel>) {
        this.productList.clear()
        this.productList.addAll(productList)
        // The whole list is swapped, so every row is redrawn rather than signalling item-level
        // changes.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemPlansBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPlansBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val model: PurchaseDetailModel = productList[position]

            var subscriptionType: String
            var periodUnit: String
            // substring(2) keeps everything after the first two characters. For example "P1M"
            // gives "M" (Monthly) and "P1W" gives "W" (Weekly). Any other suffix, or a null
            // period, falls through to Yearly.
            if (productList[position].subscriptionPeriod?.substring(2) == "M") {
                periodUnit = "Month"
                subscriptionType = "Monthly"
            } else {
                if (productList[position].subscriptionPeriod?.substring(2) == "W") {
                    subscriptionType = "Weekly"
                    periodUnit = "Week"
                } else {
                    subscriptionType = "Yearly"
                    periodUnit = "Year"
                }
            }
            // For example, price "4.99" with period "P1W" shows "4.99/Week".
            txt3Price.text = "${model.price}/$periodUnit"

            // First bind: the plan with a free trial is preselected
            if (alreadySelectedPosition == -1) {
                if (model.freeTrialPeriod == "") {
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            R.color.lib_grey_3
                        )
                    )
                    cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.black
                        )
                    )
                } else {
                    // Only the first bound row whose freeTrialPeriod is not "" (null included)
                    // takes the selection. Its position is reported through clickListener during
                    // binding, not on a tap.
                    alreadySelectedPosition = holder.adapterPosition
                    cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.white
                        )
                    )
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.white
                        )
                    )
                    clickListener?.invoke(position)
                }
            } else {
                // After preselection, the row is highlighted only if it is the last tapped row.
                if (currentPosition == position) {
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.white
                        )
                    )
                    cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.white
                        )
                    )
                } else {
                    cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    txt3Price.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            R.color.lib_grey_3
                        )
                    )
                    tx3Month.setTextColor(
                        ContextCompat.getColor(
                            txt3Price.context,
                            android.R.color.black
                        )
                    )
                }
            }
            tx3Month.text = subscriptionType

            cl3Month.setOnClickListener {
                // Setting -2 closes preselection for good, so later binds never rerun the
                // free-trial branch.
                alreadySelectedPosition = -2
                // Read at click time, so the value reflects where the row currently sits.
                currentPosition = holder.adapterPosition
                notifyDataSetChanged()
                // Reports the position captured when this row was bound.
                clickListener?.invoke(position)
            }
        }
    }
}
