/*
 * Waits 100 ms, then switches to the main thread to show a short toast with presetName formatted
 * into the preset-already-exists message, so callers may use any dispatcher.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun EqFragmentNew.showPresetExistsAfterDelay(presetName: String) {
    delay(100)
    withContext(Dispatchers.Main) {
        Toast.makeText(
            requireActivity(),
            String.format(resources.getString(R.string.preset_already_exists), presetName),
            Toast.LENGTH_SHORT
        ).show()
    }

}
