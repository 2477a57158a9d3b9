/*
 * Shows the name of the song playing on the device and lets the user play, pause, skip forward or
 * back through `systemVol`, but only after notification listener access is granted. `onCreateView`
 * inflates the binding, registers a debounced refresh on `systemVol` updates and wires the
 * buttons. Every path then goes through `updateMusic`, which reads the song name and play state to
 * set the toggle and to choose between animated and static sound bars. Without access, a bottom
 * sheet leads to the system listener settings, and the result launcher checks access again on
 * return.
 */
package evbetra.app.reloudly.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.gms.ads.nativead.NativeAd
import com.bratetia.approck.lib.admob.AdMobUtil
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.FragmentMusicNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.services.NotificationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicFragmentNew : BaseFragment() {
    private var nativeAd: NativeAd? = null
    lateinit var binding: FragmentMusicNewBinding
    private var bottomSheet: PermissionBottomSheet? = null

    /**
     * Every action below calls this before reading the song name or sending a control, so revoking
     * access in settings takes effect on the next tap.
     */
    fun isNotificationPermission(): Boolean {
        return permissionManager.checkNotificationListen(requireActivity(), NotificationListener::class.java)
    }


    fun openBottomSheet() {
        // Returning early keeps a second sheet from stacking over a visible one; the field is kept
        // so the launcher result can dismiss or update this sheet.
        if (bottomSheet?.isShowing == true) return
        bottomSheet = PermissionBottomSheet({ count ->
            if (count == 3) {
                val notificationIntent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                notificationPermissionLauncher.launch(notificationIntent)
            }
        }, true, requireContext()
        ).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        bottomSheet?.show()
    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The result object is ignored and access is queried again
     * instead.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (isNotificationPermission()) {
                bottomSheet?.dismiss()
                updateMusic()
            } else {
                bottomSheet?.updateNotification()
            }
        }

    fun updateMusic() {
        log("updateMusic")
        // A hidden, removing or invisible fragment does not touch its views and logs the fail
        // event instead.
        if (isHidden || isRemoving || !isVisible) {
            firebaseEvent("get_music_name_from_device_fail")
            return
        }
        if (::binding.isInitialized && isNotificationPermission()) {
            firebaseEvent("get_music_name_from_device")
            val songName = systemVol.getText(requireActivity())
            binding.apply {
                // Both a name and a playing state are needed, so an empty name with `playPause`
                // true still shows unchecked.
                togglePlay.isChecked = songName.isNotEmpty() && systemVol.playPause
                tvMusicName.text = songName.ifEmpty { getString(R.string.e_music_name) }
                // Re-enables the toggle that its click handler disables while a play or pause
                // request is in flight.
                togglePlay.isEnabled = true
                togglePlay.isClickable = true

                if (togglePlay.isChecked) {
                    // This target only hands each decoded GIF to the view, replacing whatever
                    // image was there.
                    val leftTarget = object : ImageViewTarget<GifDrawable>(ivLeft) {
                        override fun setResource(resource: GifDrawable?) {
                            view.setImageDrawable(resource)
                        }
                    }
                    Glide.with(ivLeft).asGif().load(R.raw.left_sound_bar).into(leftTarget)

                    val rightTarget = object : ImageViewTarget<GifDrawable>(ivRight) {
                        override fun setResource(resource: GifDrawable?) {
                            view.setImageDrawable(resource)
                        }
                    }
                    Glide.with(ivRight).asGif().load(R.raw.right_sound_bar).into(rightTarget)
                } else {
                    // A paused or empty state swaps the GIFs for static bar images on the same
                    // views.
                    Glide.with(ivLeft).load(R.drawable.left_sound_bar_bg).into(ivLeft)
                    Glide.with(ivRight).load(R.drawable.right_sound_bar_bg).into(ivRight)
                }
            }
        } else {
            firebaseEvent("get_music_name_from_device_fail")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("music_fragment")
        className = "MusicFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMusicNewBinding.inflate(inflater, container, false)
        // Debounce system updates before refreshing the UI on the main thread
        systemVol.setUpdateListener {
            // With updates at 0, 200 and 400 ms, the first two jobs are cancelled and only one
            // refresh runs, at about 900 ms. The job lives in `MusicFragment`'s shared field, so
            // it is also cancelled by updates registered through that class.
            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    updateMusic()
                }
            }
        }
        binding.apply {
            tvMusicName.isSelected = true

            tvMusicName.setOnClickListener {
                if (isNotificationPermission()) {
                    updateMusic()
                } else openBottomSheet()
            }

            togglePlay.setOnClickListener {
                // Blocks repeated taps until `updateMusic` or one of the early exits below enables
                // the toggle again.
                togglePlay.isEnabled = false
                togglePlay.isClickable = false

                if (isNotificationPermission()) {
                    val context = requireActivity()
                    // With no song name there is nothing to control, so the toggle is reset to
                    // unchecked, enabled again, and the handler returns here.
                    if (systemVol.getText(context).isEmpty()) {
                        togglePlay.isChecked = false
                        togglePlay.isEnabled = true
                        togglePlay.isClickable = true
                        return@setOnClickListener
                    }
                    // By the time this listener runs, the toggle already shows its new state. Both
                    // branches invert `systemVol.playPause`, but only a switch to checked counts
                    // toward `AdMobUtil.buttonClickCount`.
                    if (togglePlay.isChecked) {
                        AdMobUtil.buttonClickCount(context)
                        systemVol.setPlayPause(!systemVol.playPause, context)
                    } else {
                        systemVol.setPlayPause(!systemVol.playPause, context)
                    }
                    updateMusic()
                } else {
                    // Without access the toggle is put back to unchecked and usable, and the
                    // permission sheet opens.
                    binding.togglePlay.isEnabled = true
                    binding.togglePlay.isClickable = true
                    binding.togglePlay.isChecked = false
                    openBottomSheet()
                }
            }

            btnPrevious.setOnClickListener {
                // The skip runs inside the callback given to `buttonClickCount`. `updateMusic`
                // also runs without access, where it only logs the fail event.
                AdMobUtil.buttonClickCount(requireActivity()) {
                    if (isNotificationPermission()) {
                        systemVol.previous(requireActivity() as NewHomeActivity)
                    } else openBottomSheet()
                    updateMusic()
                }
            }
            btnNext.setOnClickListener {
                AdMobUtil.buttonClickCount(requireActivity()) {
                    if (isNotificationPermission()) {
                        systemVol.next(requireActivity() as NewHomeActivity)
                    } else openBottomSheet()
                    updateMusic()
                }
            }
            // `updatePremium` later hides or shows this ad container.
            AppLovinUtils.showNativeAd(flAdMob)

        }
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
        // Refreshing on resume picks up changes made while away, such as access granted in
        // settings or a track changed in another app.
        updateMusic()
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // The premium state can arrive before the view is created, so nothing is changed until the
        // binding exists.
        if (::binding.isInitialized) {
            binding.apply {
                if (isEnabled) flAdMob.visibility = View.GONE else flAdMob.visibility = View.VISIBLE
            }
        }
    }
}
