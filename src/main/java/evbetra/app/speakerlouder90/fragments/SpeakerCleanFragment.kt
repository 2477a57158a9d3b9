/*
 * Runs a cleaning session for either the main speaker or the ear speaker, switching the screen
 * between an idle layout and a progress layout. Start opens a tip dialog whose button begins a
 * first-time clean through the SpeakerClean instance. Its progress callback drives the bar and
 * percent label, and its completion callback restores the idle layout and asks whether it worked,
 * offering a second-time clean or an interstitial ad. Stop and view destruction both reset the
 * layout and stop the cleaner, so binding must already be inflated.
 */
package evbetra.app.speakerlouder90.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import evbetra.app.speakerlouder90.util.SpanModel
import evbetra.app.speakerlouder90.util.setSpanText
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogCleanCompleteBinding
import evbetra.app.speakerlouder90.databinding.FragmentSpeakerCleanBinding
import evbetra.app.speakerlouder90.vol_util.SpeakerClean

class SpeakerCleanFragment : BaseFragment() {

    private lateinit var binding: FragmentSpeakerCleanBinding
    private val speakerClean = SpeakerClean.getInstance()

    private fun showCompleteDialog() {
        val dialogLayoutBinding =
            DialogCleanCompleteBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.did_it_worked)
            .setCancelable(false)
            .setView(dialogLayoutBinding.root)
            .setNegativeButton(R.string.no_try_again) { _, _ ->
                startClean(SpeakerClean.CleanType.SECOND_TIME)
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                AppLovinUtils.showInterstitial(requireActivity())
            }
            .create()
        dialog.show()
    }

    private fun showTipDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.tips)
            .setMessage(R.string.tips_desc)
            .setPositiveButton(R.string.start) { _, _ ->
                startClean(SpeakerClean.CleanType.FIRST_TIME)
            }
            .create()
        dialog.show()
    }

    private fun startClean(cleanType: SpeakerClean.CleanType) {
        val speakerType: SpeakerClean.SpeakerType
        // Only rbSpeaker is tested, so any other state, including neither button checked, selects
        // EAR_SPEAKER.
        if (binding.rbSpeaker.isChecked) {
            firebaseEvent("speaker_cleaner_start")
            speakerType = SpeakerClean.SpeakerType.SPEAKER
        } else {
            firebaseEvent("ear_speaker_cleaner_start")
            speakerType = SpeakerClean.SpeakerType.EAR_SPEAKER
        }
        // The progress layout is shown before cleaning starts, which disables both radio buttons
        // so the speaker type cannot change during a run.
        updateRoundView(true)
        speakerClean.clean(
            this@SpeakerCleanFragment, speakerType,
            cleanType,
            callback = {
                updateRoundView(false)
                showCompleteDialog()
            },
            progressCallback = {
                updateProgress(it)
            }
        )
    }

    private fun updateProgress(progress: Int) {
        // The bar gets the raw value, but the label divides it by 10 with integer division: a
        // progress of 537 shows "53%".
        binding.pbClean.progress = progress
        binding.btnProgress.setSpanText(
            SpanModel("${progress / 10}%", size = 35f),
            SpanModel("\n\n", lineHeight = 15f),
            SpanModel(getString(R.string.cleaning), size = 20f)
        )
    }

    private fun updateRoundView(isVisibleProgress: Boolean) {
        if (isVisibleProgress) {
            binding.apply {
                rbSpeaker.isEnabled = false
                rbEar.isEnabled = false
                btnStart.isVisible = false
                btnProgress.isVisible = true
                pbClean.isVisible = true
                btnStop.isVisible = true
            }
        } else {
            binding.apply {
                rbSpeaker.isEnabled = true
                rbEar.isEnabled = true
                btnStart.isVisible = true
                btnProgress.isVisible = false
                pbClean.isVisible = false
                btnStop.isVisible = false

                // Resetting to 0 clears the bar and label, so a later run starts from 0% rather
                // than the last value shown.
                updateProgress(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("cleaner_fragment")
        className = "SpeakerCleanFragment"
        log("onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log("onCreateView")
        binding = FragmentSpeakerCleanBinding.inflate(inflater, container, false)

        // Every new view starts in the idle layout, with the start button visible and the progress
        // controls hidden.
        updateRoundView(false)

        binding.apply {
            btnStart.setOnClickListener {
                showTipDialog()
            }

            btnStop.setOnClickListener {
                // The layout is reset before stop() is called, so the screen returns to idle even
                // if stopping the cleaner takes time.
                updateRoundView(false)
                speakerClean.stop()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Cleaning is stopped whenever the view is destroyed; any exception is only logged, and
        // the finally block ensures super.onDestroyView() still runs.
        try {
            firebaseEvent("stop_cleaning")
            updateRoundView(false)
            speakerClean.stop()
        } catch (e: Exception) {
            Log.e("E", "${e.message}")
        } finally {
            super.onDestroyView()
        }

    }

    override fun onResume() {
        super.onResume()
        // This reads binding, so it relies on onCreateView having already run, which the fragment
        // lifecycle guarantees before onResume.
        AppLovinUtils.showNativeAd(binding.flAdMob)
    }
}
