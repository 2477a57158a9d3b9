package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

/**
 * Asks before deleting the preset at the given index, then removes it from the stored list and
 * keeps the selected index pointing at the same preset (or at index 0 if it was the one deleted).
 */
internal class SpinnerDeleteListener(
    private val eqFragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val sound = list[position] as CustomSound
        eqFragment.openDeleteCustomSoundsDialog(sound.eqName) {
            list.removeAt(position)
            eqFragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
            val selected = eqFragment.sharedPrefManager.getInt("selected_eq_", 0)
            if (selected == position) {
                eqFragment.sharedPrefManager.putInt("selected_eq_", 0)
                val first = list[0] as CustomSound
                eqFragment.binding.spinnerTitle.text = first.eqName
                eqFragment.systemEq.setCurrentEq(0, first.row_one)
                eqFragment.systemEq.setCurrentEq(1, first.row_two)
                eqFragment.systemEq.setCurrentEq(2, first.row_three)
                eqFragment.systemEq.setCurrentEq(3, first.row_four)
                eqFragment.systemEq.setCurrentEq(4, first.row_five)
                eqFragment.updateEq()
            } else if (selected > position) {
                // Entries after the removed one shift down by one.
                eqFragment.sharedPrefManager.putInt("selected_eq_", selected - 1)
            }
            eqFragment.spinnerAdapter.notifyDataSetChanged()
        }
    }
}
