/*
 * Copies the stored bass and virtualizer values from systemBoost onto the two boost bars.
 */
package evbetra.app.reloudly.fragments

internal fun EqFragmentNew.updateBoostBars() {
    binding.boostBass.progress = systemBoost.currentBass
    binding.boostVirtualizer.progress = systemBoost.currentVirtualizer
}
