package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.models.CustomSound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the current bands as a new custom preset under the name typed in the save dialog.
 */
internal class SaveSoundListener(
    private val list: ArrayList<Any>,
    private val eqFragment: EqFragmentNew
) : (String) -> Unit {
    override fun invoke(presetName: String) {
        // A name already in the list is refused, after the save dialog has closed.
        for (item in list) {
            if ((item as CustomSound).eqName == presetName) {
                CoroutineScope(Dispatchers.IO).launch {
                    eqFragment.showPresetExistsAfterDelay(presetName)
                }
                return
            }
        }
        // New presets go to index 0 and become the selection; the last entry stays last.
        list.add(
            0, CustomSound(
                presetName,
                eqFragment.systemEq.getCurrentEq(0),
                eqFragment.systemEq.getCurrentEq(1),
                eqFragment.systemEq.getCurrentEq(2),
                eqFragment.systemEq.getCurrentEq(3),
                eqFragment.systemEq.getCurrentEq(4),
                true
            )
        )
        eqFragment.sharedPrefManager.putListObject("saved_custom_eq_list_", list)
        eqFragment.sharedPrefManager.putInt("selected_eq_", 0)
        eqFragment.binding.spinnerTitle.text = presetName
        eqFragment.showSavedToast(presetName)
    }
}
