/*
 * Shows a short toast with presetName formatted into the saved-successfully message; unlike the
 * delayed variant it does not switch threads itself.
 */
package evbetra.app.reloudly.fragments

import android.widget.Toast
import evbetra.app.speakerlouder90.R

fun EqFragmentNew.showSavedToast(presetName: String) {
    Toast.makeText(
        requireActivity(),
        String.format(resources.getString(R.string.saved_successfully), presetName),
        Toast.LENGTH_SHORT
    ).show()
}
