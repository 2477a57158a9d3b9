/*
 * Shows the current media track name and play, pause, previous and next controls, plus a native ad
 * slot, driving playback through the inherited systemVol helper. Each control first asks the
 * permission manager for notification-listener access with request code 104, and
 * permissionCallback refreshes the screen when that request answers. Every refresh goes through
 * updateMusic, which reads the track name and play state only while the fragment is shown and
 * access is granted. Play taps and player updates are debounced through two jobs held in the
 * companion object.
 */
package evbetra.app.speakerlouder90.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.databinding.FragmentMusicBinding
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragment : BaseFragment() {
    lateinit var binding: FragmentMusicBinding
    private var nativeAd: NativeAd? = null

    companion object {
        /**
         * Both jobs live in the companion object, so they are shared by every instance: a tap or
         * update in one instance cancels the pending job of another.
         */
        var playPauseJob: Job? = null
        var updateViewJob: Job? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("music_fragment")
        className = "MusicFragment"
        log("onCreate")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView")
        binding = FragmentMusicBinding.inflate(inflater, container, false)
        // Debounce player updates: only the latest one within 200 ms refreshes the view
        systemVol.setUpdateListener {
            updateViewJob?.cancel()
            updateViewJob = null
            // This scope is not tied to the view's lifecycle, so the job can fire after the view
            // is gone; updateMusic's visibility and binding checks then decide whether anything
            // changes.
            updateViewJob = CoroutineScope(Dispatchers.IO).launch {
                delay(200)
                withContext(Dispatchers.Main) {
                    updateMusic()
                }
            }
        }

        binding.tvMusicName.setSelected(true)
        binding.tvMusicName.setOnClickListener {
            // Only a true result refreshes at once; otherwise permissionCallback calls updateMusic
            // when request 104 answers.
            if (permissionManager.requestNotificationListen(
                    requireActivity(),
                    getString(R.string.pm_notification),
                    104,
                    NotificationListener::class.java,
                    permissionCallback
                )
            ) {
                updateMusic()
            }
        }

        binding.togglePlay.setOnClickListener {
            playPauseJob?.cancel()
            playPauseJob = null
            // Debounces taps: only the last tap within 200 ms acts, and none once the view is gone.
            // The button stays disabled until updateMusic re-enables it, or until no track name
            // is found.
            playPauseJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                delay(200)
                withContext(Dispatchers.Main) {
                    // Disabling before the permission check keeps further taps from acting while
                    // this one is handled.
                    binding.togglePlay.isEnabled = false
                    binding.togglePlay.isClickable = false
                    if (permissionManager.requestNotificationListen(
                            requireActivity(),
                            getString(R.string.pm_notification),
                            104,
                            NotificationListener::class.java,
                            permissionCallback
                        )
                    ) {
                        // With no track name there is nothing to control, so the toggle is forced
                        // off and usable again, and playback is left untouched.
                        if (systemVol.getText(requireActivity()).isEmpty()) {
                            binding.togglePlay.isChecked = false
                            binding.togglePlay.isEnabled = true
                            binding.togglePlay.isClickable = true
                        } else if (binding.togglePlay.isChecked) {
                            AdMobUtil.buttonClickCount(requireActivity())
                            systemVol.setPlayPause(!systemVol.playPause, requireActivity())

                        } else {
                            systemVol.setPlayPause(!systemVol.playPause, requireActivity())
                        }
                    } else {
                        // Without access the playback flag is still flipped, while the toggle is
                        // shown unchecked and made usable again.
                        systemVol.setPlayPause(!systemVol.playPause, requireActivity())
                        binding.togglePlay.isEnabled = true
                        binding.togglePlay.isClickable = true
                        binding.togglePlay.isChecked = false
                    }
                }
            }
        }

        binding.btnPrevious.setOnClickListener {
            // The previous action runs inside the callback given to buttonClickCount, and
            // updateMusic runs whether or not access was granted.
            AdMobUtil.buttonClickCount(requireActivity()) {
                if (permissionManager.requestNotificationListen(
                        requireActivity(),
                        getString(R.string.pm_notification),
                        104,
                        NotificationListener::class.java,
                        permissionCallback
                    )
                ) {
                    // The cast needs the fragment to be hosted by HomeActivity; any other host
                    // throws ClassCastException.
                    systemVol.previous(requireActivity() as HomeActivity)
                }
                updateMusic()
            }
        }
        binding.btnNext.setOnClickListener {
            AdMobUtil.buttonClickCount(requireActivity()) {
                if (permissionManager.requestNotificationListen(
                        requireActivity(),
                        getString(R.string.pm_notification),
                        104,
                        NotificationListener::class.java,
                        permissionCallback
                    )
                ) {
                    systemVol.next(requireActivity() as HomeActivity)
                }
                updateMusic()
            }
        }


        AppLovinUtils.showNativeAd(binding.flAdMob)


        return binding.root
    }

    override fun onDestroy() {
        log("onDestroy")
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        updateMusic()
    }

    /**
     * Only request code 104, the code every control here passes, triggers a refresh; other codes
     * are only logged.
     */
    val permissionCallback: PermissionManagerOld.PermissionCallback =
        object : PermissionManagerOld.PermissionCallback {
            override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
                log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
                if (requestCode == 104) {
                    updateMusic()
                }
            }
        }


    fun updateMusic() {
        log("updateMusic")
        // Every condition must hold. The binding check covers callers such as the permission
        // callback or the update job that may run before onCreateView. If the fragment is hidden,
        // only the failure event is logged and the view stays as it was.
        if (!isHidden && !isRemoving && isVisible && ::binding.isInitialized &&
            permissionManager.checkNotificationListen(
                requireContext(),
                NotificationListener::class.java
            )
        ) {
            firebaseEvent("get_music_name_from_device")
            val musicName = systemVol.getText(requireActivity())
            // For an empty name the label falls back to the e_music_name string.
            binding.tvMusicName.text = musicName.ifEmpty {
                getString(R.string.e_music_name)
            }
            // Example: name "" gives an unchecked toggle whatever systemVol.playPause holds; a
            // non-empty name copies playPause, so true shows it checked.
            binding.togglePlay.isChecked = if (musicName.isEmpty()) {
                false
            } else {
                systemVol.playPause
            }
            // Re-enabling here ends the disabled state set by the play toggle's handler.
            binding.togglePlay.isEnabled = true
            binding.togglePlay.isClickable = true
        } else {
            firebaseEvent("get_music_name_from_device_fail")
        }
    }


    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // Before onCreateView has run, the premium state is ignored and the ad container is left
        // untouched.
        if (::binding.isInitialized) {
            if (isEnabled) {
                binding.flAdMob.visibility = View.GONE
            } else {
                binding.flAdMob.visibility = View.VISIBLE
            }
        }
    }


}
