/*
 * Drives a screen where the user sets the system volume and an extra boost level, either by
 * dragging a linear SeekBar and a circular seek bar or by tapping one of four presets in each of
 * two lists. Every input path ends by calling updateVolume and updateMusicBars: slider moves,
 * preset taps, the stop button, system volume-change broadcasts, changes to the "boost_mute"
 * preference and the volume object's update listener. updateVolume copies the current volume and
 * boost back into both sliders, highlights the matching presets, then calls updateMusicBars.
 * updateMusicBars shows animated GIF bars only while playback is on and volume is above zero, and
 * still images otherwise. The receiver and preference listener are attached in onCreate, while the
 * binding, adapters and slider listeners are set up in onCreateView, so both update methods return
 * early until the binding exists.
 */
package evbetra.app.reloudly.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.adapter.AdapterSoundPresets
import evbetra.app.speakerlouder90.ui.CircularSeekBar as CircularSeekBarNew
import evbetra.app.reloudly.util.AppVar
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentBoostNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoostFragmentNew : BaseFragment() {
    /**
     * List of four volume presets; a tap maps its index to a raw slider value.
     */
    private lateinit var adapterSound: AdapterSoundPresets
    /**
     * List of four boost presets; a tap maps its index to a boost percentage.
     */
    private lateinit var adapterBoost: AdapterSoundPresets

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance of this fragment; it
         * holds the pending still-image load so a later animated-bars call can cancel it.
         */
        private var job: Job? = null

    }

    lateinit var binding: FragmentBoostNewBinding
    /**
     * Reacts only to the "boost_mute" key; every other preference change is ignored.
     */
    private val sharedPrefListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == "boost_mute") {
                updateVolume()
                updateMusicBars();
            }
        }
    private val boostSeekBarListener =
        object : CircularSeekBarNew.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: CircularSeekBarNew?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags are written to systemBoost, so a progress change made by code
                // only updates the marker colors below.
                if (fromUser) {
                    systemBoost.currentBoost = progress

                    binding.seekBoostNew.progress= progress
                }

                // The color lookups below use resources, which need the fragment to be attached.
                if (!isAdded) return



                // The min marker turns purple for any nonzero boost and grey only at 0, while the
                // max marker turns purple only at exactly 100; progress 50 gives a purple min and
                // a grey max.
                binding.viewMin.setBackgroundColor(
                    resources.getColor(
                        if (progress == 0) {
                            R.color.grey_6
                        } else {
                            R.color.app_purple_new
                        }, ApplicationGlobal.instance.theme
                    )
                )
                binding.viewMax.setBackgroundColor(
                    resources.getColor(
                        if (progress == 100) {
                            R.color.app_purple_new
                        } else {
                            R.color.grey_6
                        }, ApplicationGlobal.instance.theme
                    )
                )

            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBarNew?) {
                log("boostSeekBarListener : onStartTrackingTouch");
                // The sound service is started with systemVol as soon as a drag begins, before the
                // boost value changes.
                AppMethods.startSoundService(requireActivity(), systemVol)
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBarNew?) {
                log("boostSeekBarListener : onStopTrackingTouch");

                // The refresh after release runs inside the callback handed to buttonClickCount,
                // so when it runs depends on that helper.
                AdMobUtil.buttonClickCount(requireActivity()) {
                    updateMusicBars();
                    updateVolume()
                }

            }
        }

    private val volSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(pSeekBar: SeekBar, progress: Int, fromUser: Boolean) {
            log(
                "volSeekBarListener : onProgressChanged : pSeekBar = " + pSeekBar + " : progress = " + progress +
                        " : fromUser = " + fromUser
            )
            // Only user drags change the real volume; progress set by updateVolume is not written
            // back.
            if (fromUser) {
                systemVol.setCurrentVolume(progress)
                updateVolume();
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            log("seekBarListener : onStopTrackingTouch");
            AdMobUtil.buttonClickCount(requireActivity()) {
                updateMusicBars();
                updateVolume()
            }

        }
    }
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.getAction()) {
                // The stream value is read but not used; the refresh below reads the volume from
                // systemVol instead.
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                updateMusicBars()
                updateVolume()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("booster_fragment")
        className = "BoostFragment"
        log("onCreate")
        sharedPrefManager.setListener(sharedPrefListener)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // Registered on the activity and paired with the unregister in onDestroy, so the receiver
        // lives for the fragment's whole lifetime, not just while its view exists.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e("BoostFragment", "onCreateView:")
        binding = FragmentBoostNewBinding.inflate(inflater, container, false)

        // Debounces refreshes: each update cancels the pending job in MusicFragment.updateViewJob
        // and starts a new one that waits 500 ms. A burst of updates therefore yields one refresh
        // 500 ms after the last one, and any job held in that shared field is cancelled too.
        systemVol.setUpdateListener {
            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                withContext(Dispatchers.Main)  {
                    updateMusicBars()
                    updateVolume()
                }
            }
        }
        binding.scrollView.setNestedScrollingEnabled(true);
         // Index 0 maps to 0, 1 to 8 or 5, 2 to 15 or 10, and 3 to 25 or 16, taking the larger
         // value when Build.MANUFACTURER is exactly "Google". The volume is then read back from
         // the bar, which clamps to its max: with a max of 15, preset 3 on such a device stores
         // 15, not 25.
         adapterSound = AdapterSoundPresets(true) {
            Log.d("onCreateView:", Build.MANUFACTURER)
            val isPixel = Build.MANUFACTURER == "Google"
            if (it == 0) {
                binding.seekVolume.setProgress(0)
            } else if (it == 1) {
                binding.seekVolume.setProgress(if (isPixel) 8 else 5)
            } else if (it == 2) {
                binding.seekVolume.setProgress(if (isPixel) 15 else 10)
            } else if (it == 3) {
                binding.seekVolume.setProgress(if (isPixel) 25 else 16)
            }
            systemVol.setCurrentVolume(binding.seekVolume.progress)
            updateMusicBars();
            updateVolume()
        }

        binding.rvSoundPresets.adapter = adapterSound
         // Checks whether the service is running, and starts it if not, on a background thread;
         // the slider and UI work then switches to the main thread.
         adapterBoost = AdapterSoundPresets {
            CoroutineScope(Dispatchers.Default).launch {
                if (!AppVar.isServiceStarted()) {
                    AppMethods.startSoundService(requireActivity(), systemVol);
                }
                withContext(Dispatchers.Main) {
                    // The boost is set only after a 100 ms pause on the main thread that follows
                    // the service check.
                    delay(100)
                    if (it == 0) {
                        binding.seekBoostNew.progress = 0
                    } else if (it == 1) {
                        binding.seekBoostNew.progress = 30
                    } else if (it == 2) {
                        binding.seekBoostNew.progress = 60
                    } else if (it == 3) {
                        binding.seekBoostNew.progress = 100
                    }
                    // The boost is read back from the bar, so an index outside 0..3 keeps whatever
                    // value the bar already shows.
                    systemBoost.currentBoost = binding.seekBoostNew.progress
                    updateMusicBars();
                    updateVolume()
                }
            }
        }
        binding.rvBoostPresets.adapter = adapterBoost;

        // Sets the volume bar's range to the system maximum, so preset values and drags are
        // clamped to it.
        binding.seekVolume.setMax(systemVol.systemMaxVol)

        binding.seekBoostNew.setOnProgressChangeListener(boostSeekBarListener)

        binding.seekVolume.setOnSeekBarChangeListener(volSeekBarListener)

        AppLovinUtils.loadBanner(binding.flAdMobBanner)

        binding.btnStop.setOnClickListener {
            // Does nothing unless the service is marked as started.
            if (!AppVar.isServiceStarted()) return@setOnClickListener
            log("btnStop.setOnClickListener");
            CommonMethods.firebaseEvent("stop_boost_and_equalizer")

            AppMethods.stopSoundService(requireContext())

            // The boost is zeroed immediately, while the UI refresh waits for the buttonClickCount
            // callback.
            systemBoost.currentBoost = 0;

            AdMobUtil.buttonClickCount(requireActivity()) {
                updateMusicBars();
                updateVolume()
            }
        }



        return binding.root
    }


    override fun onDestroy() {
        requireActivity().unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        log("onResume");
        // The coroutine starts on IO only to switch straight to the main thread, so the refresh
        // runs after onResume returns.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                updateVolume()
                updateMusicBars()
            }
        }
    }

     fun updateMusicBars() {
         if (!::binding.isInitialized) return
         if (!isAdded) return
        // Still images are shown when playback is off or the volume is zero. They are loaded
        // through a coroutine stored in job so that the animated branch can cancel it if it is
        // still pending.
        if (!systemVol.playPause || systemVol.currentVolume <= 0) {
            job?.cancel();
            job = null;
            job= CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    Glide.with(ApplicationGlobal.instance.applicationContext)
                        .load(R.drawable.left_sound_bar_bg).into(binding.ivLeft)
                    Glide.with(ApplicationGlobal.instance.applicationContext)
                        .load(R.drawable.right_sound_bar_bg).into(binding.ivRight)
                }
            }
        } else {
            // A still-image job still queued would otherwise replace the animated bars.
            job?.cancel()
            // The custom target puts the decoded GifDrawable directly into the ImageView.
            Glide.with(ApplicationGlobal.instance.applicationContext).asGif()
                .load(R.raw.left_sound_bar).into(object : ImageViewTarget<GifDrawable>(binding.ivLeft) {
                    override fun setResource(resource: GifDrawable?) {
                        binding.ivLeft.setImageDrawable(resource)
                    }
                })
            Glide.with(ApplicationGlobal.instance.applicationContext).asGif()
                .load(R.raw.right_sound_bar).into(object : ImageViewTarget<GifDrawable>(binding.ivRight) {
                    override fun setResource(resource: GifDrawable?) {
                        binding.ivRight.setImageDrawable(resource)
                    }
                })

        }
    }

     fun updateVolume() {
        log("updateVolume")
        if (!::binding.isInitialized) return
        val isSoundServiceRunning =
            AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
        // For preset highlighting the boost counts as 0 while the service is not running, but the
        // boost bar below still shows systemBoost.currentBoost.
        val boost = if (!isSoundServiceRunning) {
            0
        } else systemBoost.currentBoost


        binding.seekVolume.progress = systemVol.currentVolume
        binding.seekBoostNew.progress = systemBoost.currentBoost

         // Highlight the preset matching the current volume and boost levels
         val volPercent = systemVol.currentVolumePer
         // Percent ranges pick the preset: 45 selects item 1 and 100 selects item 3. A value below
         // 0 or above 124 selects nothing, leaving the previous highlight in place.
         if (volPercent in 0..29) {
             adapterSound.selectItem(0)
         } else if (volPercent in 30..59) {
             adapterSound.selectItem(1)
         } else if (volPercent in 60..99) {
             adapterSound.selectItem(2)
         } else if (volPercent in 100..124) {
             adapterSound.selectItem(3)
         }
        // Only exactly 100 selects the top boost preset; a value above 100 selects none.
        if (boost in 0..29){
            adapterBoost.selectItem(0)
        }else if (boost in 30..59){
            adapterBoost.selectItem(1)
        }else if (boost in 60..99){
            adapterBoost.selectItem(2)
        }else if (boost == 100){
            adapterBoost.selectItem(3)
        }

        // Ends by re-evaluating whether the bars are animated or still, so each volume refresh
        // also refreshes the bars.
        updateMusicBars()
    }


}
