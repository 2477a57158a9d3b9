package evbetra.app.reloudly.fragments

/**
 * Runs once the first layout is done: restores the selected preset, wires the preset title and
 * save button, then labels the bands, which attaches the remaining listeners.
 */
internal fun onCreateViewBody(eqFragment: EqFragmentNew) {
    eqFragment.currentSelected()
    eqFragment.binding.spinnerTitle.setOnClickListener(eqFragment.spinnerTitleListener)
    eqFragment.binding.spinnerTitle.isSelected = true
    eqFragment.binding.btnSave.setOnClickListener(eqFragment.saveListener)
    eqFragment.loadEqTexts()
}
