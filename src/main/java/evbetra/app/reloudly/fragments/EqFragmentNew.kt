/*
 * Drives an equalizer screen. It inflates the view binding, then hands setup, resume work and
 * equalizer refreshes to body functions that run on the main thread after short delays. Presets
 * are stored in shared preferences as a list under "saved_custom_eq_list_", with the chosen index
 * under "selected_eq_". The last entry of that list is the custom preset, whose band levels are
 * kept under "custom_eq_" keys. The spinner, save, switch and seek bar listeners read or write
 * systemEq and systemBoost, then call updateEq or updateVolume to bring the switch and bars in
 * line. Each dialog is kept in a field, so opening it again first dismisses the previous instance.
 */
package evbetra.app.reloudly.fragments

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.SpinnerAdapter
import evbetra.app.speakerlouder90.databinding.DialogAddCustomSoundBinding
import evbetra.app.speakerlouder90.databinding.DialogCustomSoundsBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentEqNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.fragments.MusicFragment
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.util.AppMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "EqFragmentNew"

class EqFragmentNew : BaseFragment() {

    companion object {
        /**
         * Kept in the companion, so one pending delayed job is shared by all instances. Each
         * onCreateView cancels whatever job an earlier instance left before it schedules its own.
         */
        var jobOnCreate: Job? = null
        /**
         * Shared the same way as jobOnCreate, but for the delayed resume work. onResume replaces
         * it and onDestroy cancels it.
         */
        var jobOnResume: Job? = null
    }

    private var adviewBanner: AdView? = null
    /**
     * Set only in onCreateView. updateMusicBars and updateVolume check isInitialized, so a call
     * before the view is built returns instead of throwing.
     */
    internal lateinit var binding: FragmentEqNewBinding

    /**
     * Internal so that SpinnerTitleListener can dismiss the preset list after a pick.
     * openCustomSoundsDialog dismisses any earlier instance before replacing it.
     */
    internal var alertDialog: AlertDialog? = null
    private var saveDialog: AlertDialog? = null
    private var deleteDialog: AlertDialog? = null
    /**
     * One adapter serves the fragment's whole lifetime. spinnerTitleListener refills its data and
     * replaces its three callbacks each time the list dialog opens.
     */
    internal val spinnerAdapter = SpinnerAdapter()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEqNewBinding.inflate(inflater, container, false)

        // Each volume update cancels the refresh job held in MusicFragment.updateViewJob and
        // starts a new one, so a newer update replaces the pending refresh rather than adding to
        // it.
        systemVol.setUpdateListener {
            MusicFragment.updateViewJob?.cancel()
            MusicFragment.updateViewJob = null
            MusicFragment.updateViewJob = CoroutineScope(Dispatchers.IO).launch {
                refreshViewBody(this@EqFragmentNew)
            }
        }

        // The 500 ms delay runs off the main thread. The body then switches to Main because it
        // touches views.
        jobOnCreate?.cancel()
        jobOnCreate = null
        jobOnCreate = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                onCreateViewBody(this@EqFragmentNew)
            }
        }

        AppLovinUtils.loadBanner(binding.flAdMobBanner)
        return binding.root
    }

    /**
     * Reads a fresh copy of the saved preset list on every click and hands that same copy to all
     * three adapter callbacks. Deletes, confirms and picks made in the dialog therefore all act on
     * one list.
     */
    internal val spinnerTitleListener = View.OnClickListener {
        val localList = sharedPrefManager.getListObject(
            "saved_custom_eq_list_",
            CustomSound::class.java
        )
        // The adapter is attached inside openCustomSoundsDialog and filled with setData right
        // after.
        openCustomSoundsDialog(spinnerAdapter)

        spinnerAdapter.setData(localList)
        spinnerAdapter.deleteClickListener = SpinnerDeleteListener(this,localList)
        spinnerAdapter.doneClickListener = SpinnerDoneListener(this,localList)
        spinnerAdapter.itemClickListener = SpinnerTitleListener(this,localList)
    }

    /*Save Sound*/
    internal val saveListener = View.OnClickListener {
        val localList = sharedPrefManager.getListObject(
            "saved_custom_eq_list_",
            CustomSound::class.java
        )
        // Precondition: "selected_eq_" must index into the saved list. Saving is refused when all
        // five live band levels equal row_one to row_five of the selected preset; a single
        // differing band opens the save dialog.
        val selectedSound = localList[sharedPrefManager.getInt("selected_eq_", 0)] as CustomSound
        if ((systemEq.getCurrentEq(0) == selectedSound.row_one) && (systemEq.getCurrentEq(1) == selectedSound.row_two) && (systemEq.getCurrentEq(2) == selectedSound.row_three) && (systemEq.getCurrentEq(3) == selectedSound.row_four) && (systemEq.getCurrentEq(4) == selectedSound.row_five)) {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.can_not_save),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The entered name reaches SaveSoundListener, which is built over the same list copy
            // read above.
            openSaveCustomSoundsDialog(SaveSoundListener(localList,this))
        }
    }

    /**
     * Switching on re-enables the preset controls, reapplies the selected preset and restores bass
     * and virtualizer from systemBoost. Switching off zeroes these on systemEq and on the bars but
     * leaves systemBoost untouched, so the next switch-on brings the old values back.
     */
    internal val switchListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val bundle = Bundle()
        if (isChecked) {
            binding.spinnerTitle.isEnabled = true
            binding.btnSave.isEnabled = true
            currentSelected()
            bundle.putBoolean("equalizer_on", isChecked)
            firebaseEvent("equalizer_on_off_status", bundle)
            AppMethods.startSoundService(requireActivity(), systemVol)
            binding.boostBass.progress = systemBoost.currentBass
            binding.boostVirtualizer.progress = systemBoost.currentVirtualizer
            systemEq.boost = systemBoost.currentBass
            systemEq.virtualization = systemBoost.currentVirtualizer
        } else if (!isChecked) {
            binding.spinnerTitle.isEnabled = false
            binding.btnSave.isEnabled = false
            systemEq.boost = 0
            systemEq.virtualization = 0
            binding.boostBass.progress = 0
            binding.boostVirtualizer.progress = 0
        }

        // isPressed separates a user tap from a programmatic change of isChecked, such as the one
        // in updateEq. Only a tap writes mute, calls updateEq and counts a click.
        if (buttonView.isPressed) {
            systemEq.mute = !isChecked
            updateEq()
            AdMobUtil.buttonClickCount(requireActivity())
        }
        bundle.putBoolean("equalizer_off", isChecked)
        firebaseEvent("equalizer_on_off_status", bundle)
    }

    /**
     * Each listener is created once per fragment and holds a reference to it.
     */
    internal val seekBarListener = SeekBarListener(this)
    internal val boostSeekBarListener = BoostSeekBarListener(this)
    internal val virtualizeSeekBarListener = VirtualizeSeekBarListener(this)


    /**
     * Cancels the shared delayed jobs so that no body runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        jobOnCreate?.cancel()
        jobOnCreate = null
        jobOnResume?.cancel()
        jobOnResume = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any Glide request attached to the fragment's root view.
        Glide.with(requireContext()).clear(requireView())
    }

    override fun onResume() {
        super.onResume()
        jobOnResume?.cancel()
        jobOnResume = null
        // Same pattern as onCreateView: the shared resume job is replaced, waits 500 ms off the
        // main thread, then runs onResumeBody on Main.
        jobOnResume = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                onResumeBody(this@EqFragmentNew)
            }
        }

    }

    /**
     * Reapplies the stored preset. It seeds the built-in presets if the list is short, sets the
     * spinner title, loads the bands from the preset (or from "custom_eq_" for the last entry),
     * then calls updateEq. It returns early when the fragment is not attached, because it uses
     * binding and resources.
     */
    internal fun currentSelected() {
        if (!isAdded) return
        val selectedIndex = sharedPrefManager.getInt("selected_eq_", 0)
        val localList = sharedPrefManager.getListObject(
            "saved_custom_eq_list_",
            CustomSound::class.java
        )
        val names = ApplicationGlobal.instance.resources.getStringArray(R.array.eqSounds)
            .toCollection(ArrayList())
        // Fill in the built-in presets when the saved list is shorter than them
        if (localList.size < names.size) {
            // The current band levels are stored as the custom preset before seeding, for indices
            // 0 to 5.
            for (i in 0 until 6) {
                sharedPrefManager.putInt("custom_eq_$i", systemEq.getCurrentEq(i))
            }
            // Appends one entry per name in eqSounds. A position with no preset array copies the
            // live bands; for example, position 0 becomes a snapshot of the current levels.
            for (i in 0 until names.size) {
                val name = names[i]
                val effect = getSoundEffect(i)
                val rowOne = if (effect != null) effect[0] else systemEq.getCurrentEq(0)
                val rowTwo = if (effect != null) effect[1] else systemEq.getCurrentEq(1)
                val rowThree = if (effect != null) effect[2] else systemEq.getCurrentEq(2)
                val rowFour = if (effect != null) effect[3] else systemEq.getCurrentEq(3)
                val rowFive = if (effect != null) effect[4] else systemEq.getCurrentEq(4)
                localList.add(CustomSound(name, rowOne, rowTwo, rowThree, rowFour, rowFive, false))
            }
            // Persisted so that later reads see the full list and skip this branch.
            sharedPrefManager.putListObject("saved_custom_eq_list_", localList)
        }
        val selectedSound = localList[selectedIndex] as CustomSound
        binding.spinnerTitle.text = selectedSound.eqName
        // The last entry restores the levels kept under "custom_eq_"
        if (selectedIndex == localList.size - 1) {
            for (i in 0 until 5) {
                systemEq.setCurrentEq(i, sharedPrefManager.getInt("custom_eq_$i"))
            }
        } else {
            systemEq.setCurrentEq(0, selectedSound.row_one)
            systemEq.setCurrentEq(1, selectedSound.row_two)
            systemEq.setCurrentEq(2, selectedSound.row_three)
            systemEq.setCurrentEq(3, selectedSound.row_four)
            systemEq.setCurrentEq(4, selectedSound.row_five)
        }
        updateEq()
    }

    // Positions 0 and 22 have no preset and keep the current band levels
    private fun getSoundEffect(position: Int): IntArray? {
        // Any position outside 0 to 22 falls back to the flat array.
        return when (position) {
            0, 22 -> null
            1 -> resources.getIntArray(R.array.classical)
            2 -> resources.getIntArray(R.array.dance)
            3 -> resources.getIntArray(R.array.flat)
            4 -> resources.getIntArray(R.array.folk)
            5 -> resources.getIntArray(R.array.heavyMetal)
            6 -> resources.getIntArray(R.array.hipHop)
            7 -> resources.getIntArray(R.array.jazz)
            8 -> resources.getIntArray(R.array.pop)
            9 -> resources.getIntArray(R.array.rock)
            10 -> resources.getIntArray(R.array.rAndB)
            11 -> resources.getIntArray(R.array.latin)
            12 -> resources.getIntArray(R.array.acoustic)
            13 -> resources.getIntArray(R.array.piano)
            14 -> resources.getIntArray(R.array.electronic)
            15 -> resources.getIntArray(R.array.vocalBooster)
            16 -> resources.getIntArray(R.array.deep)
            17 -> resources.getIntArray(R.array.smallRoom)
            18 -> resources.getIntArray(R.array.largeRoom)
            19 -> resources.getIntArray(R.array.mediumHall)
            20 -> resources.getIntArray(R.array.largeHall)
            21 -> resources.getIntArray(R.array.plate)
            else -> resources.getIntArray(R.array.flat)
        }
    }

    /**
     * The switch shows on only when mute is false and the sound service is running. For example,
     * mute false with no service running gives off. When muted, the service check is skipped. The
     * view refresh runs 100 ms later on Main through updateEqBody.
     */
    internal fun updateEq() {
        log("updateEq")
        val isMuted = systemEq.mute
        var isServiceRunning = true
        if (!isMuted) {
            val appContext = ApplicationGlobal.instance.applicationContext
            isServiceRunning = AppMethods.isSoundServiceRunning(appContext)
        }
        binding.switchEq.isChecked = (!(isMuted || !isServiceRunning))
        CoroutineScope(Dispatchers.IO).launch {
            delay(100)
            withContext(Dispatchers.Main) {
                updateEqBody(this@EqFragmentNew)
            }
        }


    }

    fun updateMusicBars() {
        if (!::binding.isInitialized) return
        // Playback counts only when playPause is set and the volume is above zero. Otherwise the
        // static background images are shown.
        val isPlaying =
            systemVol.playPause && systemVol.currentVolume > 0

        try {
            if (isPlaying) {
                // Glide rejects loads for a destroyed activity, so each load is guarded.
                // IllegalArgumentException is also caught below.
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    Glide.with(requireContext())
                        .asGif()
                        .load(R.raw.left_sound_bar)
                        .into(LeftBarTarget(this@EqFragmentNew, binding.ivLeft))

                    Glide.with(requireContext())
                        .asGif()
                        .load(R.raw.right_sound_bar)
                        .into(RightBarTarget(this@EqFragmentNew, binding.ivRight))
                }


            } else {

                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    Glide.with(binding.ivLeft)
                        .load(R.drawable.left_sound_bar_bg)
                        .into(binding.ivLeft)
                }

                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    Glide.with(binding.ivRight)
                        .load(R.drawable.right_sound_bar_bg)
                        .into(binding.ivRight)
                }


            }


        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun updateVolume() {
        log("updateVolume")
        if (!::binding.isInitialized) return
        val appContext = ApplicationGlobal.instance
        val isServiceRunning = AppMethods.isSoundServiceRunning(appContext)
        // Copies bass and virtualizer from systemBoost into systemEq before the body refreshes the
        // views.
        systemEq.boost = systemBoost.currentBass
        systemEq.virtualization = systemBoost.currentVirtualizer
        // Posted rather than run inline, so updateVolumeBody executes on a later main-thread turn
        // even when called from Main.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                updateVolumeBody(this@EqFragmentNew)
            }

        }


    }

    /**
     * Dialogs
     */
    private fun openCustomSoundsDialog(
        adapter: SpinnerAdapter?
    ) {
        //top toolbar + topLayout margins + spinner
        val toolbar =
            requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar).height
        // The dialog top sits below the screen's toolbar height plus the spinner height and the
        // top margins of the spinner and topLayout. A view without MarginLayoutParams counts as a
        // margin of 0.
        val spinner = binding.spinnerTitle.height + (
                ((binding.spinnerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0))
        val topLayout =
            spinner + (((binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0))


        val builder = AlertDialog.Builder(
            requireActivity()
        )
        val dialogBinding: DialogCustomSoundsBinding =
            DialogCustomSoundsBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        // Dismisses the previous list dialog so that only one tracked instance stays open.
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        }
        alertDialog = builder.create()
        alertDialog?.show()
        dialogBinding.recyclerAllAudio.adapter = adapter
        val selectedPosition =
            sharedPrefManager.getInt("selected_eq_", 0)
        dialogBinding.recyclerAllAudio.smoothScrollToPosition(selectedPosition)

        // The window is sized after show(): width is 70% of the screen and x moves left by 15%.
        // For example, a 1080 px wide screen gives width 756 and x -162. Height is the screen
        // height minus marginTop and a further 200 px.
        val wLp = WindowManager.LayoutParams()
        wLp.copyFrom(alertDialog?.window?.attributes)
        wLp.gravity = Gravity.TOP
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = InsetDrawable(back, 45, 0, 0, 0)
        alertDialog?.window?.setBackgroundDrawable(margin)
        wLp.width = (resources.displayMetrics.widthPixels * (7.0 / 10)).toInt()
        val marginTop = (toolbar + (topLayout))
        wLp.x = -(resources.displayMetrics.widthPixels * 0.15).toInt()
        wLp.y = marginTop
        wLp.height =
            resources.displayMetrics.heightPixels - (marginTop + 200)
        alertDialog?.window?.attributes = wLp
        // Slides the content down from one window height above over 500 ms. fillAfter keeps it at
        // its final position.
        val animation: TranslateAnimation =
            TranslateAnimation(0f, 0f, -wLp.height.toFloat(), 0f)
        animation.duration = 500
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator()
        dialogBinding.root.startAnimation(animation)
    }


    /**
     * deleteClickListener runs only on OK, before the dialog closes. Cancel just dismisses.
     */
    internal fun openDeleteCustomSoundsDialog(
        eqName: String,
        deleteClickListener: (() -> Unit)?
    ) {
        val builder = AlertDialog.Builder(requireActivity())
        val dialogBinding: DialogDeletePlaylistBinding =
            DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        if (deleteDialog != null) {
            deleteDialog!!.dismiss()
        }
        deleteDialog = builder.create()
        deleteDialog?.show()
        dialogBinding.txtTitle.text = resources.getString(R.string.delete)
        dialogBinding.txtDoYou.text = (String.format(
            resources.getString(R.string.do_you_want_to_delete),
            eqName
        ))
        dialogBinding.btnCancel.setOnClickListener {
            deleteDialog?.dismiss()
        }
        dialogBinding.btnOk.setOnClickListener {
            deleteClickListener?.let { it() }
            deleteDialog?.dismiss()
        }
        // The attributes are copied and written back unchanged. Only the transparent background,
        // inset 50 px on every side, changes how the dialog looks.
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(deleteDialog?.window?.attributes)
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = InsetDrawable(back, 50)
        deleteDialog?.window?.setBackgroundDrawable(margin)
        deleteDialog?.window?.attributes = wmlp
    }

    /**
     * The callback receives the trimmed name only when it is non-empty. A blank name sets an error
     * on the field and keeps the dialog open.
     */
    private fun openSaveCustomSoundsDialog(saveClickListener: ((String) -> Unit)?) {
        val builder = AlertDialog.Builder(requireActivity())
        // This local binding shadows the fragment's binding field inside this method.
        val binding = DialogAddCustomSoundBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        if (saveDialog != null) saveDialog!!.dismiss()
        saveDialog = builder.create()
        saveDialog?.show()
        binding.btnCancel.setOnClickListener { saveDialog?.dismiss() }
        binding.btnSave.setOnClickListener {
            val text = binding.edtPresetName.text.toString().trim()
            if (text == "") {
                binding.edtPresetName.error = resources.getString(R.string.name_cant_empty)
            } else {
                saveClickListener?.let { it(text) }
                saveDialog?.dismiss()
            }
        }

        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(saveDialog?.window?.attributes)
        val back = ColorDrawable(Color.TRANSPARENT)
        val margin = InsetDrawable(back, 50)
        saveDialog?.window?.setBackgroundDrawable(margin)

        saveDialog?.window?.attributes = wmlp
    }

    /**
     * Posts setListenersBody to Main instead of calling it directly.
     */
    internal fun setListeners() {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                setListenersBody(this@EqFragmentNew)
            }
        }

    }

}
