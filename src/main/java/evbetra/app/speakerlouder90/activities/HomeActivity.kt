/*
 * Hosts a five-page tabbed home screen whose pages are lazily created fragments placed in one
 * pager, with a tab mediator supplying the titles. Volume keys change the system volume through
 * systemVol and then refresh the boost page. Focus changes refresh the bars on the boost and
 * equalizer pages. Back press shows an exit dialog built once in onCreate, and premium state
 * toggles the ad views and is passed on to three of the fragments.
 */
package evbetra.app.speakerlouder90.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.HomeViewPagerAdapter
import evbetra.app.speakerlouder90.databinding.ActivityHomeBinding
import evbetra.app.speakerlouder90.databinding.LayoutExitBinding
import evbetra.app.speakerlouder90.fragments.AudioPlayerFragment
import evbetra.app.speakerlouder90.fragments.BoostFragment
import evbetra.app.speakerlouder90.fragments.EqFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.fragments.SpeakerCleanFragment
import evbetra.app.speakerlouder90.util.CommonMethods

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    override var className: String = "HomeActivity"
    /**
     * These same instances go to the adapter and are also called directly by the key, focus and
     * premium handlers, so the direct calls reach the pages the pager shows.
     */
    private val boostFragment by lazy { BoostFragment() }
    private val eqFragment by lazy { EqFragment() }
    private val musicFragment by lazy { MusicFragment() }
    private val cleanerFragment by lazy { SpeakerCleanFragment() }
    private val audioPlayerFragment by lazy { AudioPlayerFragment() }
    private val viewPagerAdapter by lazy { HomeViewPagerAdapter(this) }
    private var exitDialog: AlertDialog? = null
    /**
     * Inflated once with no parent; the same view becomes the dialog's content and is also shown
     * or hidden by updatePremium.
     */
    private val exitBinding by lazy {
        LayoutExitBinding.inflate(layoutInflater, null, false)
    }
    private var nativeAdExit: NativeAd? = null

    override fun getViewBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")

        firebaseEvent("splash_screen")

        // Order here must match tabTitle, because the mediator looks titles up by page index; for
        // example, position 3 is the audio player fragment and gets the audio_player title.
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
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitle[position]
            }.attach()
            // A limit equal to the page count (5) keeps every page created, so calls made straight
            // into the fragments find them built.
            viewPager.offscreenPageLimit = fragments.size
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                var showAd = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    log("onPageSelected : position = $position : showAd = $showAd")
                }
            })

            setUpToolbar(btnFloatingBubble, btnRemoveAds, btnSetting, btnRecordAudio, ivCrossPromo)
            AppLovinUtils.showInterstitial(this@HomeActivity)
        }

        // Must run before any back press, since exitDialog starts null.
        setUpExitDialog()
    }

    /**
     * Back never falls through to the default behaviour here; if the dialog has not been built,
     * the null-safe call means nothing happens.
     */
    override fun onBackPressed() {
        log("onBackPressed")
        exitDialog?.show()
    }

    private fun setUpExitDialog() {
        log("setUpExitDialog")
        AppLovinUtils.showNativeAd(exitBinding.flAdMob)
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
        // Returning true for both volume keys consumes them, so they are not passed on to the
        // superclass handler.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                systemVol.increaseVolume()
                // Runs after the volume change so the boost page shows the new level.
                boostFragment.updateVolume()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                systemVol.decreaseVolume()
                boostFragment.updateVolume()
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        boostFragment.updateMusicBars()
        eqFragment.updateMusicBars()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        floatingBubbleOnResume()
    }

    override fun showFloatingWidget(isChecked: Boolean) {
        if (isChecked) {
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon)
        } else {
            binding.btnFloatingBubble.setIconResource(R.drawable.app_icon_grey)
        }
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        if (isEnabled) {
            // INVISIBLE keeps the button's space in the toolbar, while the dialog's ad container
            // is set to GONE and gives up its space.
            binding.btnRemoveAds.visibility = View.INVISIBLE
            exitBinding.flAdMob.visibility = View.GONE
        } else {
            binding.btnRemoveAds.visibility = View.VISIBLE
            exitBinding.flAdMob.visibility = View.VISIBLE
        }
        // Only these three fragments receive the premium state; the audio player and cleaner pages
        // are not updated here.
        boostFragment.updatePremium(isEnabled)
        eqFragment.updatePremium(isEnabled)
        musicFragment.updatePremium(isEnabled)
    }
}
