package evbetra.app.reloudly.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import evbetra.app.reloudly.fragments.AudioPlayerFragmentNew
import evbetra.app.reloudly.fragments.BoostFragmentNew
import evbetra.app.reloudly.fragments.EqFragmentNew
import evbetra.app.reloudly.fragments.MusicFragmentNew
import evbetra.app.reloudly.fragments.SpeakerCleanFragmentNew
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.BaseActivity
import evbetra.app.speakerlouder90.databinding.ActivityNewHomeBinding

/**
 * The newer home screen: the bottom navigation swaps the five tabs in nav_host_fragment, and the
 * toolbar works like HomeActivity's.
 */
class NewHomeActivity : BaseActivity<ActivityNewHomeBinding>() {
    override var className: String = "NewHomeActivity"
    private val boostFragment by lazy { BoostFragmentNew() }
    private val eqFragment by lazy { EqFragmentNew() }
    private val musicFragment by lazy { MusicFragmentNew() }
    private val cleanerFragment by lazy { SpeakerCleanFragmentNew() }
    private val audioPlayerFragment by lazy { AudioPlayerFragmentNew() }

    override fun getViewBinding() = ActivityNewHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")

        binding.apply {
            bottomNavigation.setOnItemSelectedListener { item ->
                log("onItemSelected : item = ${item.title}")
                showFragment(
                    when (item.itemId) {
                        R.id.eqFragmentNew -> eqFragment
                        R.id.musicFragmentNew -> musicFragment
                        R.id.cleanFragmentNew -> cleanerFragment
                        R.id.videoFragmentNew -> audioPlayerFragment
                        else -> boostFragment
                    }
                )
                true
            }
            setUpToolbar(btnFloatingBubble, btnRemoveAds, btnSetting, btnRecordAudio, ivCrossPromo)
        }
        showFragment(boostFragment)
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, fragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        floatingBubbleOnResume()
    }

    override fun showFloatingWidget(isChecked: Boolean) {
        binding.btnFloatingBubble.isChecked = isChecked
    }

    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        // Like HomeActivity, premium keeps the remove-ads button's space but hides it.
        binding.btnRemoveAds.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
        boostFragment.updatePremium(isEnabled)
        eqFragment.updatePremium(isEnabled)
        musicFragment.updatePremium(isEnabled)
    }
}
