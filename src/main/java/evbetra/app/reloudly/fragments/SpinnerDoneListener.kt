package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound

/**
 * Stores a preset's new name once its inline rename is done.
 */
internal class SpinnerDoneListener(
    private val eqFragment: EqFragmentNew,
    private val list: ArrayList<Any>
) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        (list[position] as CustomSound).eqName = text
        eqFragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
        // The title shows the selected preset, so only its rename changes the title.
        if (position == eqFragment.sharedPrefManager.getInt("selected_eq_", 0)) {
            eqFragment.binding.spinnerTitle.text = text
        }
        eqFragment.spinnerAdapter.notifyDataSetChanged()
    }
}
