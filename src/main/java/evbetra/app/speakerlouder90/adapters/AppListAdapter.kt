/*
 * Lists installed apps with icon, name, package name and a checkbox, and forwards row taps to a
 * ClickListener. setData copies items into the adapter's own list. onCreateViewHolder captures the
 * PackageManager that onBindViewHolder later uses for icons. Each holder keeps the listener that
 * was set when it was created, so setListener has to run before rows are created for taps to be
 * reported.
 */
package evbetra.app.speakerlouder90.adapters

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemAppListBinding
import evbetra.app.speakerlouder90.models.InstalledApp

class AppListAdapter : RecyclerView.Adapter<AppListAdapter.MyViewHolder>() {
    private var list = ArrayList<InstalledApp>()
    private var clickListener: ClickListener? = null
    /**
     * Assigned in onCreateViewHolder, which RecyclerView always calls before binding any holder,
     * so it is set before its first use in onBindViewHolder.
     */
    private lateinit var packageManager: PackageManager

    class MyViewHolder(
        itemView: View,
        private var clickListener: ClickListener?,
        private var adapter: AppListAdapter
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAppListBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                val adapterPosition = adapterPosition
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                clickListener?.itemClicked(
                    it, adapter.list[adapterPosition], adapterPosition
                )
                // Rebinds the tapped row so that any change the listener made to the item, such as
                // its state, shows in the checkbox.
                adapter.notifyItemChanged(adapterPosition)

            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        // The icon is resolved from the package name on every bind and is not stored in the item.
        val info = packageManager.getApplicationInfo(item.packageName, 0)
        val icon = packageManager.getApplicationIcon(info)
        holder.binding.ivIcon.setImageDrawable(icon)
        holder.binding.tvAppName.text = item.appName
        holder.binding.tvPackageName.text = item.packageName
        holder.binding.checkBox.isChecked = item.state

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        packageManager = parent.context.packageManager
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_app_list, parent, false)
        return MyViewHolder(view, clickListener, this)
    }

    fun setData(list: ArrayList<InstalledApp>) {
        // Clearing and refilling the adapter's own list means the caller's list can change
        // afterwards without affecting what is shown.
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun itemClicked(view: View, item: Any, position: Int)
    }
}
