/*
 * Sets each of the five equalizer seek bars to the matching systemEq band level, indices 0 to 4.
 */
package evbetra.app.reloudly.fragments

internal fun EqFragmentNew.updateEqSeekBars() {
    binding.seekEq1.setSProgress(systemEq.getCurrentEq(0))
    binding.seekEq2.setSProgress(systemEq.getCurrentEq(1))
    binding.seekEq3.setSProgress(systemEq.getCurrentEq(2))
    binding.seekEq4.setSProgress(systemEq.getCurrentEq(3))
    binding.seekEq5.setSProgress(systemEq.getCurrentEq(4))
}
