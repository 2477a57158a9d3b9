/*
 * Redraws the music bars, then refreshes the volume, in that order.
 */
package evbetra.app.reloudly.fragments

fun EqFragmentNew.refreshOnResume() {
    updateMusicBars()
    updateVolume()
}
