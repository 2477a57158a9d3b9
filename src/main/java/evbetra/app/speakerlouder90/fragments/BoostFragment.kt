/*
 * Drives a screen where the user sets the system volume and a boost level. The controls are a
 * circular seek bar, a plain seek bar and two groups of radio buttons whose tags hold percent
 * values. Each control writes into systemVol or systemBoost and starts or stops the sound service
 * through AppMethods where needed. It then calls updateVolume, which reads those values back and
 * redraws every control so they agree. A shared-preference listener registered in onCreate runs
 * the same redraw whenever the boost_mute key changes.
 */
package evbetra.app.speakerlouder90.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdView
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentBoostBinding
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods

class BoostFragment : BaseFragment() {

    /**
     * Holds the inflated views from onCreateView until onDestroyView. Every method below reaches
     * views through binding?.apply, so a call made while no view exists does nothing.
     */
    private var binding: FragmentBoostBinding? = null
    private var adviewBanner: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("booster_fragment")
        className = "BoostFragment"
        log("onCreate")
        // Registered once per fragment rather than per view, so the listener can fire while no
        // view exists; updateVolume's null-safe binding access covers that case.
        sharedPrefManager.setListener(sharedPrefListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        log("onCreateView")

        binding = FragmentBoostBinding.inflate(inflater, container, false)
        binding?.apply {
            // The seek bar range equals the device's maximum volume steps, so its progress goes
            // straight to systemVol.setCurrentVolume without scaling.
            seekVolume.max = systemVol.systemMaxVol

            // The static bars drawable shows until the animated one loads and stays if loading
            // fails; updateMusicBars decides which of the two image pairs is visible.
            Glide.with(ivLeftGif)
                .load(R.drawable.music_bars_play)
                .placeholder(R.drawable.music_bars)
                .error(R.drawable.music_bars)
                .apply(RequestOptions().centerCrop())
                .into(ivLeftGif)

            Glide.with(ivRightGif)
                .load(R.drawable.music_bars_play)
                .placeholder(R.drawable.music_bars)
                .error(R.drawable.music_bars)
                .apply(RequestOptions().centerCrop())
                .into(ivRightGif)

            seekBoost.setOnProgressChangeListener(boostSeekBarListener)
            seekVolume.setOnSeekBarChangeListener(volSeekBarListener)

            // Every child of the volume group is cast to RadioButton, so any other child type
            // would throw ClassCastException here.
            clCheckVolume.children.forEach { volRadio ->
                val rb = volRadio as RadioButton
                rb.setOnCheckedChangeListener { buttonView, _ ->
                    if (buttonView.isPressed) {
                        // Tags above 100 are clamped; a tag of 125 sets 100 percent.
                        val percent = if (rb.tag.toString().toInt() > 100) {
                            100
                        } else {
                            rb.tag.toString().toInt()
                        }
                        systemVol.setCurrentVolumePer(percent)

                        updateVolume(rb.id)

                        // The lambda passed here refreshes the music bars and all controls again.
                        AdMobUtil.buttonClickCount(requireActivity()) {
                            updateMusicBars()
                            updateVolume()
                        }
                    }
                }
            }

            clCheckBooster.children.forEach { boostRadio ->
                val rb = boostRadio as RadioButton
                rb.setOnCheckedChangeListener { buttonView, _ ->
                    if (buttonView.isPressed) {
                        val boost = rb.tag.toString().toInt()
                        // A tag above the allowed maximum is refused. With maxBoost 50 and a tag
                        // of 60, nothing is stored and the toast reports 150%, which is maxBoost
                        // plus 100.
                        if (boost <= systemBoost.maxBoost)  {
                            // A boost of 0 is stored without starting the service; any positive
                            // level starts it first.
                            if (boost > 0) {
                                AppMethods.startSoundService(requireActivity(), systemVol)
                            }
                            systemBoost.currentBoost = boost
                            updateVolume(rb.id)
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.max_boost_exceeds) + " " + (systemBoost.maxBoost + 100) + "%",
                                Toast.LENGTH_LONG
                            ).show()
                            // The redraw sets the boost radios from the stored values, which
                            // unchecks the refused button.
                            updateVolume()
                        }
                        AdMobUtil.buttonClickCount(requireActivity()) {
                            updateMusicBars()
                            updateVolume()
                        }
                    }
                }
            }

            btnStop.setOnClickListener {
                log("btnStop.setOnClickListener")

                CommonMethods.firebaseEvent("stop_boost_and_equalizer")

                // Once the service stops, updateVolume checks the 0 boost radio even though
                // systemBoost.currentBoost keeps its previous value.
                AppMethods.stopSoundService(requireContext())

                updateVolume()

                AdMobUtil.buttonClickCount(requireActivity()) {
                    updateMusicBars()
                    updateVolume()
                }
            }

            AppLovinUtils.loadBanner(flAdMobBanner)
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        // The view hierarchy is let go with the view; onCreateView binds a new one.
        binding = null
        super.onDestroyView()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")

        binding?.apply {
            // Premium hides the banner container and pauses the banner; otherwise it is shown and
            // resumed.
            if (isEnabled) {
                flAdMobBanner.visibility = View.GONE
                adviewBanner?.pause()
            } else {
                flAdMobBanner.visibility = View.VISIBLE
                adviewBanner?.resume()
            }
        }
    }

    fun updateMusicBars() {
        binding?.apply {
            // Bars count as playing only when the playPause flag is set and the volume is above
            // zero, so muting shows the static images.
            val isPlaying = systemVol.playPause && systemVol.currentVolume > 0

            // INVISIBLE keeps each view's layout space, so the static and animated images swap
            // places without shifting the layout.
            ivLeft.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
            ivRight.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE

            ivLeftGif.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            ivRightGif.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * changedRadio is the view id of the radio just tapped; the default of -1 matches no view.
     */
    fun updateVolume(changedRadio: Int = -1) {
        log("updateVolume")
        binding?.apply {
            // Boost radios use 0 while the sound service is stopped, but the dial and tvMax colour
            // use the stored value. For example, a stored 60 with the service stopped shows 60 on
            // the dial and checks bRb0.
            var currentBoost =
                if (!AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)) 0
                else systemBoost.currentBoost

            seekBoost.setProgress(systemBoost.currentBoost)
            seekVolume.setProgress(systemVol.currentVolume)
            // The stored boost is compared with 100, so tvMax turns pink at 100 and above and
            // stays blue below.
            if (systemBoost.currentBoost >= 100) {
                tvMax.setTextColor(ContextCompat.getColor(ApplicationGlobal.instance, R.color.text_pink))
            } else {
                tvMax.setTextColor(ContextCompat.getColor(ApplicationGlobal.instance, R.color.text_blue))
            }

            // every radio button ends up unchecked; the matching level is checked below
            clCheckVolume.children.forEach { child ->
                val rdo = child as RadioButton
                rdo.isChecked = rdo.id == changedRadio
            }
            clCheckVolume.children.forEach { child ->
                val rdo = child as RadioButton
                rdo.isChecked = false
            }

            clCheckBooster.children.forEach { child ->
                val rdo = child as RadioButton
                rdo.isChecked = rdo.id == changedRadio
            }
            clCheckBooster.children.forEach { child ->
                val rdo = child as RadioButton
                rdo.isChecked = false
            }

            // Only the listed ranges check a volume radio. A value of 45 checks rb30, while 10 or
            // 125 leave all volume radios unchecked.
            val currentVolume = systemVol.currentVolumePer
            log("currentBoost: " + currentBoost + " currentVolume: " + currentVolume)
            when {
                currentVolume == 0 -> rbMute.isChecked = true
                currentVolume in 30..59 -> rb30.isChecked = true
                currentVolume in 60..99 -> rb60.isChecked = true
                currentVolume in 100..124 -> rb100.isChecked = true
            }

            // Boost works the same way: 15, or any value above 100, leaves every boost radio
            // unchecked.
            if (currentBoost == 0) {
                bRb0.isChecked = true
            } else if (currentBoost in 30..59) {
                bRb30.isChecked = true
            } else if (currentBoost in 60..99) {
                bRb60.isChecked = true
            } else if (currentBoost == 100) {
                bRb100.isChecked = true
            }

            updateMusicBars()
        }
    }

    private val boostSeekBarListener: CircularSeekBar.OnProgressChangeListener =
        object : CircularSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
                log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
                // updateVolume calls setProgress, which reports back here with fromUser false. The
                // check stops that echo from writing the value again and calling updateVolume once
                // more.
                if (fromUser) {
                    systemBoost.currentBoost = progress
                    updateVolume()
                }
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
                log("boostSeekBarListener : onStartTrackingTouch")
                // The service starts when the finger lands, before the first progress value
                // arrives, so dragging from 0 still plays boosted sound.
                AppMethods.startSoundService(requireActivity(), systemVol)
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
                log("boostSeekBarListener : onStopTrackingTouch")
                AdMobUtil.buttonClickCount(requireActivity()) {
                    updateMusicBars()
                    updateVolume()
                }
            }
        }

    private val volSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            log("volSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
            if (fromUser) {
                // progress is a raw volume step, since the bar's max was set to systemMaxVol.
                systemVol.setCurrentVolume(progress)
                updateVolume()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStopTrackingTouch")
            AdMobUtil.buttonClickCount(requireActivity()) {
                updateMusicBars()
                updateVolume()
            }
        }
    }

    private val sharedPrefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == "boost_mute") {
            updateVolume()
            updateMusicBars()
        }
    }
}
