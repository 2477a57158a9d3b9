package evbetra.app.reloudly.fragments

/**
 * Shows the current equalizer state again after resume.
 */
internal fun onResumeBody(eqFragment: EqFragmentNew) {
    eqFragment.updateEq()
    eqFragment.refreshOnResume()
}
