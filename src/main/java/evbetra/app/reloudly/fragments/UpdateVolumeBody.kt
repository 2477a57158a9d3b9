package evbetra.app.reloudly.fragments

/**
 * Shows the stored bass and virtualizer strengths that updateVolume has just applied.
 */
internal fun updateVolumeBody(eqFragment: EqFragmentNew) {
    eqFragment.updateBoostBars()
}
