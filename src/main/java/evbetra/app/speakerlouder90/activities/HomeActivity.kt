package evbetra.app.speakerlouder90.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.activity.SubsActivity
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.HomeViewPagerAdapter
import evbetra.app.speakerlouder90.databinding.ActivityHomeBinding
import evbetra.app.speakerlouder90.databinding.LayoutExitBinding
import evbetra.app.speakerlouder90.fragments.AudioPlayerFragment
import evbetra.app.speakerlouder90.fragments.BoostFragment
import evbetra.app.speakerlouder90.fragments.EqFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.fragments.SpeakerCleanFragment
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    override var className: String = "HomeActivity"
    private var isChecked: Boolean = false
    private val boostFragment by lazy { BoostFragment() }
    private val eqFragment by lazy { EqFragment() }
    private val musicFragment by lazy { MusicFragment() }
    private val cleanerFragment by lazy { SpeakerCleanFragment() }
    private val audioPlayerFragment by lazy { AudioPlayerFragment() }
    private val viewPagerAdapter by lazy { HomeViewPagerAdapter(this) }
    private var exitDialog: AlertDialog? = null
    private val exitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater, null, false)
    }
    private var nativeAdExit: NativeAd? = null

    override fun getViewBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")

        firebaseEvent("splash_screen")

        // The order here must match tabTitle below, because the mediator matches titles to pages
        // by position.
        val fragments = ArrayList<Fragment>()
        fragments.add(boostFragment)
        fragments.add(eqFragment)
        fragments.add(musicFragment)
        fragments.add(audioPlayerFragment)
        fragments.add(cleanerFragment)

        val tabTitle = arrayOf(
            getString(R.string.booster),
            getString(R.string.equalizer),
            getString(R.string.music),
            getString(R.string.audio_player),
            getString(R.string.cleaner)
        )

        viewPagerAdapter.setData(fragments)

        binding.apply {
            viewPager.apply {
                adapter = viewPagerAdapter
            }
            // The mediator needs the adapter set first; attach() fills the tabs from the adapter's
            // item count.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitle[position]
            }.attach()
            // Keeps all five pages alive, so the lazy fragment properties stay the same instances
            // that onKeyDown, onWindowFocusChanged and updatePremium call into.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                var showAd = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    log("onPageSelected : position = $position : showAd = $showAd")
                }
            })

            btnFloatingBubble.setOnClickListener {
                floatingBubble()
            }

            btnRemoveAds.setOnClickListener {
                // SubsActivity reads these static fields, so they must be set before it starts.
                // inAppSubs may be null, in which case purchaseModel is null.
                SubsActivity.purchaseModel = inAppSubs?.allProductList
                SubsActivity.selectedSubs =
                    firebaseRemoteConfig.getString("selected_subs")
                startActivity(
                    Intent(
                        this@HomeActivity,
                        SubsActivity::class.java
                    )
                )
            }
            btnSetting.setOnClickListener {
                startActivity(Intent(this@HomeActivity, SettingActivity::class.java))
            }
            btnRecordAudio.setOnClickListener {
                startActivity(Intent(this@HomeActivity, RecordAudioActivity::class.java))
            }
            AppLovinUtils.showInterstitial(this@HomeActivity)
        }

        setUpExitDialog()
        Glide.with(binding.ivCrossPromo)
            .load(R.drawable.animated_gif_yellow)
            .apply(RequestOptions().centerCrop())
            .into(binding.ivCrossPromo)
        binding.ivCrossPromo.setOnClickListener {
            firebaseEvent("click_promo_button")
            // Both values come from remote config on every click, so changes made there apply
            // without an update.
            val crossPromoLink =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("floating_button_link")
            val crossPromoPkg =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("app_id")
            Utils.openPlayStore(this, crossPromoLink, crossPromoPkg)
        }
    }

    /**
     * Back never closes the activity directly; it opens the exit dialog, and only its "yes" button
     * calls the superclass back handling.
     */
    override fun onBackPressed() {
        log("onBackPressed")
        exitDialog?.show()
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        // The ad container lives in exitBinding, which is inflated once and reused, so the same
        // view stays attached to the dialog and updatePremium can hide it later.
        val rlAdMob = exitBinding.flAdMob
        AppLovinUtils.showNativeAd(rlAdMob)
        // The dialog cannot be cancelled, so it closes only through its three buttons. "No" has no
        // listener and just dismisses it.
        exitDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.exit_msg))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                super.onBackPressed()
            }
            .setNegativeButton(getString(R.string.no), null)
            .setNeutralButton(getString(R.string.rate_us)) { _, _ ->
                CommonMethods.rateUs(this)
            }
            .setView(exitBinding.root)
            .create()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        log("onKeyDown : keyCode = $keyCode")
        return when (keyCode) {
            // Consumes the volume keys so only systemVol changes the volume, then refreshes the
            // boost page so it shows the new level.
            KeyEvent.KEYCODE_VOLUME_UP -> {
                systemVol.increaseVolume()
                boostFragment.updateVolume()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                systemVol.decreaseVolume()
                boostFragment.updateVolume()
                true
            }

            else -> {
                // Other keys go to the default handling.
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * Focus changes are used as the moment to redraw the music bars on the boost and equalizer
     * pages.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        boostFragment.updateMusicBars()
        eqFragment.updateMusicBars()
    }

    // Request codes: 101 = overlay permission, 102 = usage access
    private val permissionCallback =
        object : PermissionManagerOld.PermissionCallback {
            override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
                log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
                // 101 is the overlay result; on a grant it chains the usage-access request,
                // because the floating widget needs both permissions before the service is
                // restarted.
                when (requestCode) {
                    101 -> {
                        if (grantResult) {
                            if (permissionManager.requestUsageAccess(
                                    this@HomeActivity,
                                    getString(R.string.pm_usage_access),
                                    102,
                                    this
                                )
                            ) {
                                AppMethods.restartService(this@HomeActivity, systemVol)
                                updateFloatingWidget()
                            }
                        }
                    }

                    102 -> {
                        if (grantResult) {
                            AppMethods.restartService(this@HomeActivity, systemVol)
                            updateFloatingWidget()
                        }
                    }
                }
            }
        }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        updateFloatingWidget()

        // Only asks for usage access once the overlay permission is already granted, so the two
        // requests come in order: overlay (101) first, then usage access (102).
        if (permissionManager.run { checkOverlayPermission(this@HomeActivity) } &&
            !permissionManager.run { checkUsageAccess(this@HomeActivity) }
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) {
                    AppMethods.startSoundService(this, systemVol)
                }
                firebaseEvent("allow_permission_to_float")
            }
        }
    }

    private fun floatingBubble() {
        if (permissionManager.requestOverlayPermission(
                this,
                getString(R.string.pm_overlay),
                101,
                permissionCallback
            )
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {
                // Flips the state only after both permission requests report granted. If either
                // request is still pending, the matching callback in permissionCallback finishes
                // the work.
                isChecked = !isChecked
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) {
                    AppMethods.startSoundService(this, systemVol)
                }
                firebaseEvent("allow_permission_to_float")
            }
        }
        // Runs on every tap, including when a permission request is still pending, so the icon
        // shows the current state.
        updateFloatingWidget()
    }

    private fun updateFloatingWidget() {
        log("updateFloatingWidget")
        // The bubble counts as on only when both permissions are held, the stored preference
        // allows it (it defaults to true) and the sound service is actually running. Losing either
        // permission always shows the grey icon.
        isChecked = if (permissionManager.run { checkOverlayPermission(this@HomeActivity) } &&
            permissionManager.run { checkUsageAccess(this@HomeActivity) }
        ) {
            sharedPrefManager.getBoolean("floating_widget_state", true) &&
                    AppMethods.isSoundServiceRunning(this)
        } else {
            false
        }
        // Writes the preference only when the state is on, so a stopped service or a revoked
        // permission never overwrites a stored "on" with false.
        if (isChecked) {
            sharedPrefManager.putBoolean("floating_widget_state", isChecked)
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon)
        } else {
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon_grey)
        }
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        if (isEnabled) {
            // Premium hides the remove-ads button with INVISIBLE, so its layout space is kept,
            // while the exit-dialog ad uses GONE so the dialog shrinks.
            binding.btnRemoveAds.visibility = View.INVISIBLE
            exitBinding.flAdMob.visibility = View.GONE
        } else {
            binding.btnRemoveAds.visibility = View.VISIBLE
            exitBinding.flAdMob.visibility = View.VISIBLE
        }
        // Only the boost, equalizer and music pages receive the premium state.
        boostFragment.updatePremium(isEnabled)
        eqFragment.updatePremium(isEnabled)
        musicFragment.updatePremium(isEnabled)
    }
}
