package evbetra.app.reloudly.fragments

/**
 * Moves the band seek bars to the levels the equalizer now holds.
 */
internal fun updateEqBody(eqFragment: EqFragmentNew) {
    eqFragment.updateEqSeekBars()
}
