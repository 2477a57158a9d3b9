/*
 * Shows equalizer presets, highlights the one whose index is stored under "selected_eq_" in
 * SharedPrefManager, and lets custom presets be renamed in place or deleted. isEditable and
 * editPosition act as a shared edit lock. Pressing edit on one row clears isEditable, which blocks
 * row taps, deletes and further edits until done restores it. Done checks the new name against the
 * other presets, then passes the position and name to doneClickListener. setData resets the lock,
 * so loading new data ends any rename in progress.
 */
package evbetra.app.speakerlouder90.adapters

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ItemSpinnerBinding
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.util.SharedPrefManager

class SpinnerAdapter : RecyclerView.Adapter<SpinnerAdapter.ViewHolder>() {
    /**
     * Held as Any and cast to CustomSound when binding, so any other element type throws
     * ClassCastException.
     */
    private var list: ArrayList<Any> = ArrayList()
    /**
     * Read once from the application singleton; its stored int is compared with each row's
     * position.
     */
    val sharedPrefManager: SharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    /**
     * True when no rename is open. It is set true by init, done and setData, and set false by
     * pressing edit.
     */
    var isEditable: Boolean = false
    /**
     * Position of the row being renamed, or -1 when none is.
     */
    var editPosition: Int = -1

    var itemClickListener: ((Int) -> Unit)? = null

    var deleteClickListener: ((Int) -> Unit)? = null

    var doneClickListener: ((Int, String) -> Unit)? = null

    /**
     * Uses the position itself as the view type, so holders are recycled only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    init {
        isEditable = true
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position] as CustomSound
        holder.binding.apply {
            // The row whose position equals the stored int gets the selected drawable and pink
            // text; every other row has its background cleared and blue text.
            if (position == (sharedPrefManager.getInt("selected_eq_"))) {
                item.isSelected = true
                item.background =
                    ContextCompat.getDrawable(root.context, R.drawable.bg_selected_item)
                eqName.setTextColor(ContextCompat.getColor(root.context, R.color.text_pink))
            } else {
                item.setBackgroundResource(0)
                eqName.setTextColor(ContextCompat.getColor(root.context, R.color.text_blue))
                item.isSelected = false
            }
            eqName.text = model.eqName
            // Only custom presets show edit and delete. Built-in ones use INVISIBLE, so they keep
            // their space. The row under rename hides both icons with GONE.
            if (model.isCustom) {
                if (editPosition == position) {
                    itemDelete.visibility = View.GONE
                    itemEdit.visibility = View.GONE
                } else {
                    itemDelete.visibility = View.VISIBLE
                    itemEdit.visibility = View.VISIBLE
                }
            } else {
                itemDelete.visibility = View.INVISIBLE
                itemEdit.visibility = View.INVISIBLE
            }

            itemEditName.clearFocus()

            // Set on every bind, so the listener captures that bind's position.
            itemEdit.setOnClickListener {
                // Takes the edit lock, records the row, swaps the label for a text field seeded
                // with the current name, and forces the keyboard open. If another rename is open,
                // a toast asks to save first.
                if (isEditable) {
                    editPosition = position
                    isEditable = false
                    itemEditName.visibility = View.VISIBLE
                    itemDelete.visibility = View.GONE
                    itemEdit.visibility = View.GONE
                    itemDone.visibility = View.VISIBLE
                    eqName.visibility = View.GONE
                    itemEditName.setText(eqName.text)
                    itemEditName.requestFocus()
                    itemEditName.isFocusableInTouchMode = true
                    val imm = itemEditName.context
                        .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(itemEditName, InputMethodManager.SHOW_FORCED)
                } else {
                    Toast.makeText(root.context, root.context.getText(R.string.please_save), Toast.LENGTH_SHORT).show()
                }
            }
            itemDone.setOnClickListener {
                //Name cant be empty, check
                for (i in 0 until list.size) {
                    if (i == position) {
                        continue
                    } else if (itemEditName.text.toString().trim() == "") {
                        Toast.makeText(
                            root.context,
                            root.context.resources.getString(R.string.name_cant_empty),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    } else if ((list[i] as CustomSound).eqName == itemEditName.text.toString().trim()) {
                        Toast.makeText(
                            root.context,
                            String.format(
                                root.context.resources.getString(R.string.preset_already_exists),
                                itemEditName.text.toString()
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                }
                // On success the lock is released and the row shows the label again with the text
                // as typed.
                editPosition = -1
                isEditable = true
                itemDelete.visibility = View.VISIBLE
                itemEdit.visibility = View.VISIBLE
                itemDone.visibility = View.GONE
                itemEditName.visibility = View.GONE
                eqName.visibility = View.VISIBLE
                eqName.text = itemEditName.text
                if (position == -1) return@setOnClickListener
                // The callback gets the typed text without trimming.
                doneClickListener?.invoke(
                    position,
                    itemEditName.text.toString()
                )
                val imm = root.context.getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(itemEditName.windowToken, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Row taps are ignored while a rename is open.
            binding.root.setOnClickListener {
                if (isEditable) {
                    val position = absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    itemClickListener?.invoke(position)
                }
            }

            binding.itemDelete.setOnClickListener {
                // While a rename is open, delete only shows the please_save toast.
                if (isEditable) {
                    val position = absoluteAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    deleteClickListener?.invoke(position)
                } else {
                    Toast.makeText(
                        binding.root.context,
                        binding.root.context.getText(R.string.please_save),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Replaces the list reference, clears the edit lock and redraws every row, which discards any
     * open rename field.
     */
    fun setData(list: ArrayList<Any>) {
        this.list = list
        isEditable = true
        editPosition = -1
        notifyDataSetChanged()
    }
}
