package evbetra.app.reloudly.fragments

/**
 * Attaches the switch, band and dial listeners; done after the first preset is applied, so that
 * setup does not count as user changes.
 */
internal fun setListenersBody(eqFragment: EqFragmentNew) {
    eqFragment.binding.switchEq.setOnCheckedChangeListener(eqFragment.switchListener)
    eqFragment.binding.seekEq1.setOnSeekBarChangeListener(eqFragment.seekBarListener)
    eqFragment.binding.seekEq2.setOnSeekBarChangeListener(eqFragment.seekBarListener)
    eqFragment.binding.seekEq3.setOnSeekBarChangeListener(eqFragment.seekBarListener)
    eqFragment.binding.seekEq4.setOnSeekBarChangeListener(eqFragment.seekBarListener)
    eqFragment.binding.seekEq5.setOnSeekBarChangeListener(eqFragment.seekBarListener)
    eqFragment.binding.boostBass.setOnProgressChangeListener(eqFragment.boostSeekBarListener)
    eqFragment.binding.boostVirtualizer.setOnProgressChangeListener(eqFragment.virtualizeSeekBarListener)
}
