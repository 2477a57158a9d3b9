/*
 * Shows four fixed percentage preset buttons and keeps one of them highlighted by position. A tap
 * selects that position, rebinds the old and new rows, and then passes the position to the
 * optional callback. Binding reads selectedItem to pick the background, the text gradient and,
 * when showClose is set, the close icon. With showClose, the first button shows only the icon
 * instead of the 0% label.
 */
package evbetra.app.reloudly.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.AdapterVolumePresetsBinding

class AdapterSoundPresets(private val showClose: Boolean = false, var callBack: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<AdapterSoundPresets.ViewHolder>() {

    /**
     * Position of the highlighted button, 0 by default. Assigning it directly redraws nothing;
     * selectItem also notifies the rows.
     */
    var selectedItem: Int = 0

    private fun textColour(textView: TextView, isSelected: Boolean) {
        // Vertical gradient from the top of the text down to one text-size height. When the button
        // is not selected, both stops use the same colour, so the fill is flat.
        val textShader: Shader = LinearGradient(
            0f, 0f, 0f, textView.textSize,
            intArrayOf(
                if (isSelected) Color.parseColor("#FFDB4BA2") else Color.parseColor("#5E5E5E"),
                if (isSelected) Color.parseColor("#FFAB2BDA") else Color.parseColor("#5E5E5E")
            ), null, Shader.TileMode.CLAMP
        )
        // A shader on the paint takes over from the TextView's text colour.
        textView.paint.shader = textShader
    }


    override fun getItemCount(): Int {
        // Fixed at four, matching the four labels in onBindViewHolder.
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (showClose) {
            // INVISIBLE rather than GONE keeps the icon's space on the other buttons, so all the
            // labels line up.
            holder.binding.ivTitle.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            holder.binding.ivTitle.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    if (position == selectedItem) R.drawable.ic_close_new else R.drawable.ic_close_gray_new
                )
            )
        }
        holder.binding.tvTitle.isSelected = position == selectedItem
        textColour(holder.binding.tvTitle, position == selectedItem)

        holder.binding.itemBackground.setBackgroundResource(if (position == selectedItem) R.drawable.bg_volume_btn_selected_new else R.drawable.bg_volume_btn_new)

        holder.binding.tvTitle.text = when (position) {
            // With showClose, the icon replaces the text on position 0.
            0 -> if (showClose) "" else "0%"
            1 -> "30%"
            2 -> "60%"
            3 -> "100%"
            else -> ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterVolumePresetsBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterVolumePresetsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                    // The callback receives the same position that was just selected; when
                    // callBack is null, only the highlight changes.
                    selectItem(absoluteAdapterPosition)
                    callBack.let { it1 ->
                        it1?.invoke(absoluteAdapterPosition)
                    }
            }
        }
    }

    /**
     * Notifies both rows so the old one loses its highlight and the new one gains it. For example,
     * if 1 is selected and 3 is tapped, rows 3 and 1 rebind. Tapping the current row rebinds it
     * twice.
     */
    fun selectItem(position: Int) {
        val previousItem = selectedItem
        selectedItem = position
        notifyItemChanged(selectedItem)
        notifyItemChanged(previousItem)
    }

}
