package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

/**
 * Asks before deleting the preset at the given index, then removes it from the stored list and
 * keeps the selected index pointing at the same preset (or at index 0 if it was the one deleted).
 */
internal class SpinnerDeleteListener(
    private val efn: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val sound = list[position] as CustomSound
        efn.openDeleteCustomSoundsDialog(sound.eqName) {
            list.removeAt(position)
            efn.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
            val selected = efn.sharedPrefManager.getInt("selected_eq_", 0)
            if (selected == position) {
                efn.sharedPrefManager.putInt("selected_eq_", 0)
                val first = list[0] as CustomSound
                efn.binding.spinnerTitle.text = first.eqName
                efn.systemEq.setCurrentEq(0, first.row_one)
                efn.systemEq.setCurrentEq(1, first.row_two)
                efn.systemEq.setCurrentEq(2, first.row_three)
                efn.systemEq.setCurrentEq(3, first.row_four)
                efn.systemEq.setCurrentEq(4, first.row_five)
                efn.updateEq()
            } else if (selected > position) {
                // Entries after the removed one shift down by one.
                efn.sharedPrefManager.putInt("selected_eq_", selected - 1)
            }
            efn.spinnerAdapter.notifyDataSetChanged()
        }
    }
}
