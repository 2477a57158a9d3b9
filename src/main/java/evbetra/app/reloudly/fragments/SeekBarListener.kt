package evbetra.app.reloudly.fragments

import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.util.AppMethods

/**
 * Writes a band slider's level into its equalizer band. Any move starts the sound service and
 * unmutes, so dragging a band while the switch is off turns the equalizer back on.
 */
internal class SeekBarListener(private val efn: EqFragmentNew) : EqSeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: EqSeekBar, progress: Int, fromUser: Boolean) {
        efn.log("seekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        AppMethods.startSoundService(efn.requireActivity(), efn.systemVol)
        efn.systemEq.mute = false
        // Each bar is matched to its band by view id.
        when (seekBar.id) {
            efn.binding.seekEq1.id -> efn.systemEq.setCurrentEq(0, progress)
            efn.binding.seekEq2.id -> efn.systemEq.setCurrentEq(1, progress)
            efn.binding.seekEq3.id -> efn.systemEq.setCurrentEq(2, progress)
            efn.binding.seekEq4.id -> efn.systemEq.setCurrentEq(3, progress)
            efn.binding.seekEq5.id -> efn.systemEq.setCurrentEq(4, progress)
        }
        efn.updateEq()
    }

    override fun onStartTrackingTouch(seekBar: EqSeekBar) {
        efn.log("seekBarListener : onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: EqSeekBar) {
        efn.log("seekBarListener : onStopTrackingTouch")
    }
}
