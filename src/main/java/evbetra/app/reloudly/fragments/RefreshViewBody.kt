package evbetra.app.reloudly.fragments

/**
 * Refreshes the bars and volume after a system volume change, once the update settles.
 */
internal suspend fun refreshViewBody(eqFragment: EqFragmentNew) {
    eqFragment.updateAfterDelay()
}
