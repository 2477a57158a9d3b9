/*
 * Runs a speaker-cleaning screen. The start button opens a tip dialog, and its Start action calls
 * startClean with the first-time clean type, while the checked radio button picks speaker or ear
 * speaker. startClean switches the UI into progress mode and passes the shared SpeakerClean
 * instance two callbacks: one feeds progress into the bar and label, and the other restores the
 * idle UI and asks whether the clean worked. Answering no restarts cleaning with the second-time
 * type, and answering yes shows an interstitial ad. The binding is set in onCreateView, so every
 * UI method relies on that having run first.
 */
package evbetra.app.reloudly.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import evbetra.app.speakerlouder90.util.SpanModel
import evbetra.app.speakerlouder90.util.setSpanText
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogCleanCompleteBinding
import evbetra.app.speakerlouder90.databinding.FragmentSpeakerCleanNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.vol_util.SpeakerClean

class SpeakerCleanFragmentNew: BaseFragment() {
    private lateinit var binding: FragmentSpeakerCleanNewBinding
    private val speakerClean = SpeakerClean.getInstance()
    private var adviewBanner: AdView? = null

    private fun showCompleteDialog() {
        // Inflated with a null parent because the dialog, not a view group, hosts this layout.
        val dialogBinding = DialogCleanCompleteBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        // Not cancelable, so the user must pick one of the two buttons, and picking no starts
        // another clean run.
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(R.string.did_it_worked)
            .setCancelable(false)
            .setView(dialogBinding.root)
            .setNegativeButton(R.string.no_try_again) { _,_ ->
                startClean(SpeakerClean.CleanType.SECOND_TIME)
            }
            .setPositiveButton(R.string.yes) { _, _ ->
                AppLovinUtils.showInterstitial(requireActivity())
            }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showTipDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.RoundShapeTheme)
            .setTitle(R.string.tips)
            .setMessage(R.string.tips_desc)
            .setPositiveButton(R.string.start) { _, _ ->
                startClean(SpeakerClean.CleanType.FIRST_TIME)
            }
        dialogBuilder.show()
    }

    private fun startClean(cleanType: SpeakerClean.CleanType) {
        // Any state other than the speaker button being checked counts as ear speaker.
        val type = if(binding.rbSpeaker.isChecked) {
            firebaseEvent("speaker_cleaner_start")
            SpeakerClean.SpeakerType.SPEAKER
        } else  {
            firebaseEvent("ear_speaker_cleaner_start")
            SpeakerClean.SpeakerType.EAR_SPEAKER
        }
        updateRoundView(true)
        // The fragment itself is passed in; the first lambda restores the idle UI and shows the
        // result dialog, and the second receives each progress value.
        speakerClean.clean(
            this,
            type, cleanType, {
            updateRoundView(false)
            showCompleteDialog()
        }, { progress ->
            updateProgress(progress)
        })
    }

    private fun updateProgress(progress: Int) {
        binding.pbClean.setProgress(progress)
        binding.btnProgress.setSpanText(
            SpanModel(
                "${progress / 10}%",
                size = 24f,
            ), SpanModel(
                "\n\n",
                size = 10f
            ), SpanModel(
                getString(R.string.cleaning),
                size = 16f
            )
        )
    }

    /**
     * True hides start and locks both radio buttons while the stop and progress views show; false
     * does the reverse and resets the label to 0%.
     */
    private fun updateRoundView(isShowProgress: Boolean) {
        if(isShowProgress) {
            binding.rbSpeaker.isEnabled = false
            binding.rbEar.isEnabled = false
            binding.btnStart.visibility = View.GONE
            binding.btnProgress.visibility = View.VISIBLE
            binding.pbClean.visibility = View.VISIBLE
            binding.btnStop.visibility = View.VISIBLE
        } else {
            binding.rbSpeaker.isEnabled = true
            binding.rbEar.isEnabled = true
            binding.btnStart.visibility = View.VISIBLE
            binding.btnProgress.visibility = View.GONE
            binding.pbClean.visibility = View.GONE
            binding.btnStop.visibility = View.GONE

            updateProgress(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseEvent("cleaner_fragment")
        className = "SpeakerCleanFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeakerCleanNewBinding.inflate(inflater, container, false)
        updateRoundView(false)

        binding.btnStart.setOnClickListener {
            showTipDialog()
        }

        binding.btnStop.setOnClickListener {
            updateRoundView(false)
            speakerClean.stop()
        }
        AppLovinUtils.showNativeAd(binding.flAdMob)
        return binding.root
    }

    override fun onDestroyView() {
        // The try keeps a failing stop from skipping super.onDestroyView, which the finally block
        // always calls; errors are only logged.
        try {
            firebaseEvent("stop_cleaning")
            updateRoundView(false)
            speakerClean.stop()
        } catch (e: Exception) {
            Log.e("E", e.message.toString())
        }finally {
            super.onDestroyView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads the native ad into the same container on every resume, on top of the load done in
        // onCreateView.
        AppLovinUtils.showNativeAd(binding.flAdMob)
    }
}
