package evbetra.app.reloudly.fragments

/**
 * Attaches the switch, band and dial listeners; done after the first preset is applied, so that
 * setup does not count as user changes.
 */
internal fun setListenersBody(efn: EqFragmentNew) {
    efn.binding.switchEq.setOnCheckedChangeListener(efn.switchListener)
    efn.binding.seekEq1.setOnSeekBarChangeListener(efn.seekBarListener)
    efn.binding.seekEq2.setOnSeekBarChangeListener(efn.seekBarListener)
    efn.binding.seekEq3.setOnSeekBarChangeListener(efn.seekBarListener)
    efn.binding.seekEq4.setOnSeekBarChangeListener(efn.seekBarListener)
    efn.binding.seekEq5.setOnSeekBarChangeListener(efn.seekBarListener)
    efn.binding.boostBass.setOnProgressChangeListener(efn.boostSeekBarListener)
    efn.binding.boostVirtualizer.setOnProgressChangeListener(efn.virtualizeSeekBarListener)
}
