package evbetra.app.reloudly.fragments

/**
 * Runs once the first layout is done: restores the selected preset, wires the preset title and
 * save button, then labels the bands, which attaches the remaining listeners.
 */
internal fun onCreateViewBody(efn: EqFragmentNew) {
    efn.currentSelected()
    efn.binding.spinnerTitle.setOnClickListener(efn.spinnerTitleListener)
    efn.binding.spinnerTitle.isSelected = true
    efn.binding.btnSave.setOnClickListener(efn.saveListener)
    efn.loadEqTexts()
}
