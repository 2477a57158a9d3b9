package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.util.AppMethods

/**
 * Writes a band slider's level into its equalizer band. Any move starts the sound service and
 * unmutes, so dragging a band while the switch is off turns the equalizer back on.
 */
internal class SeekBarListener(private val eqFragment: EqFragmentNew) : EqSeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: EqSeekBar, progress: Int, fromUser: Boolean) {
        eqFragment.log("seekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        AppMethods.startSoundService(eqFragment.requireActivity(), eqFragment.systemVol)
        eqFragment.systemEq.mute = false
        // Each bar is matched to its band by view id.
        when (seekBar.id) {
            eqFragment.binding.seekEq1.id -> eqFragment.systemEq.setCurrentEq(0, progress)
            eqFragment.binding.seekEq2.id -> eqFragment.systemEq.setCurrentEq(1, progress)
            eqFragment.binding.seekEq3.id -> eqFragment.systemEq.setCurrentEq(2, progress)
            eqFragment.binding.seekEq4.id -> eqFragment.systemEq.setCurrentEq(3, progress)
            eqFragment.binding.seekEq5.id -> eqFragment.systemEq.setCurrentEq(4, progress)
        }
        eqFragment.updateEq()
    }

    override fun onStartTrackingTouch(seekBar: EqSeekBar) {
        eqFragment.log("seekBarListener : onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: EqSeekBar) {
        eqFragment.log("seekBarListener : onStopTrackingTouch")
    }
}
