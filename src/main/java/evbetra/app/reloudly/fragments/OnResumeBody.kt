package evbetra.app.reloudly.fragments

/**
 * Shows the current equalizer state again after resume.
 */
internal fun onResumeBody(efn: EqFragmentNew) {
    efn.updateEq()
    efn.refreshOnResume()
}
