/*
 * Suspends 500 ms, then on the main thread redraws the music bars and refreshes the volume.
 */
package evbetra.app.reloudly.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun EqFragmentNew.updateAfterDelay() {
    delay(500)
    withContext(Dispatchers.Main) {
        updateMusicBars()
        updateVolume()
    }
}
