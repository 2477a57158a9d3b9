/*
 * Reacts to the virtualizer circular seek bar. Every change starts the sound service and unmutes
 * the equalizer. Only a change made by the user stores the value in systemBoost and refreshes the
 * volume. Every change then calls updateEq and recolours the two end markers. Releasing the bar
 * hands AdMobUtil.buttonClickCount a callback that refreshes the music bars and volume.
 */
package evbetra.app.reloudly.fragments

import android.util.Log

import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ui.CircularSeekBar as CircularSeekBarNew
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class VirtualizeSeekBarListener(private val eqFragment: EqFragmentNew) : CircularSeekBarNew.OnProgressChangeListener {
    override fun onProgressChanged(
        circularSeekBar: CircularSeekBarNew?,
        progress: Int,
        fromUser: Boolean
    ) {
        try {
            // Skips all work once the fragment has no activity or is detached, since
            // requireActivity and binding access would fail.
            if (!(eqFragment.activity == null || !eqFragment.isAdded)) {
                eqFragment.log("boostSeekBarListener : onProgressChanged : seekBar = $circularSeekBar : progress = $progress : fromUser = $fromUser")
                AppMethods.startSoundService(eqFragment.requireActivity(), eqFragment.systemVol)
                eqFragment.systemEq.mute = false
                if (fromUser) {
                    eqFragment.systemBoost.currentVirtualizer = progress
                    eqFragment.binding.boostVirtualizer.progress = eqFragment.systemBoost.currentVirtualizer
                    eqFragment.updateVolume()
                }
                eqFragment.updateEq()
                // The start marker turns purple for any non-zero value, and the end marker only at
                // exactly 100. For example, progress 40 colours only the start marker.
                val minColor =
                    eqFragment.resources.getColor(
                        if (progress != 0) R.color.app_purple_new else R.color.grey_6,
                        ApplicationGlobal.instance.getTheme()
                    )
                eqFragment.binding.viewMinVirtualizer.setBackgroundColor(minColor)
                val maxColor =
                    eqFragment.resources.getColor(
                        if (progress != 100) R.color.grey_6 else R.color.app_purple_new,
                        ApplicationGlobal.instance.getTheme()
                    )
                eqFragment.binding.viewMaxVirtualizer.setBackgroundColor(maxColor)
            }
        } catch (e: IllegalStateException) {
            Log.d("EqFragmentNew", "onProgressChanged: $e")
        } catch (e: Exception) {
            Log.d("EqFragmentNew", "onProgressChanged: $e")
        }
    }

    override fun onStartTrackingTouch(seekBar: CircularSeekBarNew?) {
        eqFragment.log("boostSeekBarListener : onStartTrackingTouch")
        // Starts the service as soon as a drag begins, before any progress arrives.
        AppMethods.startSoundService(eqFragment.requireActivity(), eqFragment.systemVol)
    }

    override fun onStopTrackingTouch(seekBar: CircularSeekBarNew?) {
        eqFragment.log("boostSeekBarListener : onStopTrackingTouch")
        AdMobUtil.buttonClickCount(eqFragment.requireActivity()) {
            eqFragment.updateMusicBars()
            eqFragment.updateVolume()
        }
    }
}
