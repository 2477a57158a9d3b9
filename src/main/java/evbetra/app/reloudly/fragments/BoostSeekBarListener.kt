/*
 * Drives the equalizer fragment from the circular boost seek bar. Each progress change starts the
 * sound service while the fragment is attached, unmutes the equalizer, and reapplies it. It also
 * recolors the min and max end markers. Releasing the bar hands the music-bar and volume refresh
 * to AdMobUtil.buttonClickCount as a callback.
 */
package evbetra.app.reloudly.fragments

import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.ui.CircularSeekBar as CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class BoostSeekBarListener(
    private val eqFragment: EqFragmentNew
) : CircularSeekBarNew.OnProgressChangeListener {

    override fun onProgressChanged(seekBar: CircularSeekBarNew, progress: Int, fromUser: Boolean) {
        eqFragment.log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
        // requireActivity throws when the fragment is detached, so the service start is skipped
        // then.
        if (eqFragment.isAdded) {
            AppMethods.startSoundService(eqFragment.requireActivity(), eqFragment.systemVol)
        }
        eqFragment.systemEq.mute = false
        // Only user drags write systemBoost.currentBass and mirror it to boostBass; programmatic
        // changes still unmute and reapply the equalizer.
        if (fromUser) {
            eqFragment.systemBoost.currentBass = progress
            eqFragment.binding.boostBass.progress = eqFragment.systemBoost.currentBass
            eqFragment.updateVolume()
        }
        eqFragment.updateEq()

        // The min marker is grey only at 0 and the max marker is purple only at 100; progress 50
        // gives a purple min and grey max marker.
        eqFragment.binding.viewMinBass.setBackgroundColor(
            ApplicationGlobal.instance.applicationContext.resources.getColor(
                if (progress == 0) R.color.grey_6 else R.color.app_purple_new,
                ApplicationGlobal.instance.applicationContext.theme
            )
        )

        eqFragment.binding.viewMaxBass.setBackgroundColor(
            ApplicationGlobal.instance.applicationContext.resources.getColor(
                if (progress == 100) R.color.app_purple_new else R.color.grey_6,
                ApplicationGlobal.instance.applicationContext.theme
            )
        )
    }

    override fun onStartTrackingTouch(seekBar: CircularSeekBarNew) {
        eqFragment.log("boostSeekBarListener : onStartTrackingTouch")
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBarNew) {
        eqFragment.log("boostSeekBarListener : onStopTrackingTouch")
        AdMobUtil.buttonClickCount(eqFragment.requireActivity()) {
            eqFragment.updateMusicBars()
            eqFragment.updateVolume()
        }
    }

}
