/*
 * Handles a pick in the preset list. If the live bands differ from the currently selected preset,
 * they are first saved as the custom levels. Then the picked preset's bands are loaded into
 * systemEq, or the saved custom levels if the pick is the last entry. The new index is stored, and
 * updateEq refreshes the switch and views before the list dialog closes.
 */
package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

internal class SpinnerTitleListener(
    private val eqFragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val currentEq = eqFragment.sharedPrefManager.getInt("selected_eq_", 0)
        // The comparison is skipped when the saved index is not below list.size.
        if (currentEq < list.size) {
            val current = list[currentEq] as CustomSound
            // The bands differ from the selected preset, so keep them as the custom preset
            if (eqFragment.systemEq.getCurrentEq(0) != current.row_one
                || eqFragment.systemEq.getCurrentEq(1) != current.row_two
                || eqFragment.systemEq.getCurrentEq(2) != current.row_three
                || eqFragment.systemEq.getCurrentEq(3) != current.row_four
                || eqFragment.systemEq.getCurrentEq(4) != current.row_five
            ) {
                for (index in 0..4) {
                    eqFragment.sharedPrefManager.putInt(
                        "custom_eq_" + index,
                        eqFragment.systemEq.getCurrentEq(index)
                    )
                }
            }
        }
        // position must index into list, which is the same copy the adapter displays.
        val chosen = list[position] as CustomSound
        eqFragment.binding.spinnerTitle.setText(chosen.eqName)
        // The last entry is the custom preset
        if (position == list.size - 1) {
            for (index in 0..4) {
                eqFragment.systemEq.setCurrentEq(
                    index,
                    eqFragment.sharedPrefManager.getInt("custom_eq_" + index)
                )
            }
        } else {
            eqFragment.systemEq.setCurrentEq(0, chosen.row_one)
            eqFragment.systemEq.setCurrentEq(1, chosen.row_two)
            eqFragment.systemEq.setCurrentEq(2, chosen.row_three)
            eqFragment.systemEq.setCurrentEq(3, chosen.row_four)
            eqFragment.systemEq.setCurrentEq(4, chosen.row_five)
        }
        // Saved before updateEq: when it turns the switch on, currentSelected applies this preset.
        eqFragment.sharedPrefManager.putInt("selected_eq_", position)
        eqFragment.updateEq()

        eqFragment.alertDialog?.dismiss()
    }
}
