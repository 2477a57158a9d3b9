/*
 * Runs a five-band equalizer screen with bass-boost and virtualizer dials, backed by a list of
 * named presets kept in shared preferences under "saved_custom_eq_list_", with the chosen index
 * under "selected_eq_". Slider and dial listeners write into the shared systemEq and systemBoost
 * objects. They then call updateEq, which redraws the sliders and the on/off switch from that
 * state. Selecting, renaming, deleting and saving presets go through dialogs opened from the title
 * view, and each edits the stored list while keeping the selected index on the same preset. The
 * last preset in the list takes its bands from the "custom_eq_<band>" keys rather than from its
 * own fields.
 */
package evbetra.app.speakerlouder90.fragments

import android.app.AlertDialog
import android.content.res.Resources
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
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.SpinnerAdapter
import evbetra.app.speakerlouder90.databinding.DialogAddCustomSoundBinding
import evbetra.app.speakerlouder90.databinding.DialogCustomSoundsBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentEqBinding
import evbetra.app.speakerlouder90.models.CustomSound
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.ui.EqSeekBar
import evbetra.app.speakerlouder90.util.AppMethods

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EqFragment : BaseFragment() {

    lateinit var binding: FragmentEqBinding
    private var nativeAd: NativeAd? = null
    /**
     * One adapter serves every opening of the presets dialog. Its click callbacks are replaced on
     * each title tap, so they always close over the list read for that opening.
     */
    val spinnerAdapter = SpinnerAdapter()
    /**
     * Each dialog reference is held so that opening the same dialog again dismisses the earlier
     * instance first.
     */
    private var deleteDialog: AlertDialog? = null
    private var saveDialog: AlertDialog? = null
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records an analytics event each time the fragment is created.
        firebaseEvent("equalizer_fragment")
        className = "EqFragment"
        log("onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log("onCreateView")

        binding = FragmentEqBinding.inflate(inflater, container, false)

        // Both sides load the same animated drawable, centre-cropped, and show the static bars
        // image while loading or if loading fails. updateMusicBars decides whether these views or
        // the static ones are visible.
        val requestOptions = RequestOptions().centerCrop()
        val gifResId = R.drawable.music_bars_play
        Glide.with(binding.ivLeftGif)
            .load(gifResId)
            .placeholder(R.drawable.music_bars)
            .error(R.drawable.music_bars)
            .apply(requestOptions)
            .into(binding.ivLeftGif)
        Glide.with(binding.ivRightGif)
            .load(gifResId)
            .placeholder(R.drawable.music_bars)
            .error(R.drawable.music_bars)
            .apply(requestOptions)
            .into(binding.ivRightGif)

        // Applies the stored preset before any listener is attached below. The switch and slider
        // values that updateEq sets here therefore do not reach switchListener or seekBarListener.
        currentSelected()

        // The preset list is read fresh on each tap and shared by the three callbacks below.
        // Deletes, renames and selections made during one opening of the dialog all edit that same
        // list before it is written back.
        binding.spinnerTitle.setOnClickListener {
            val listCustomSound =
                sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
            openCustomSoundsDialog(spinnerAdapter)
            spinnerAdapter.setData(listCustomSound)

            // After a removal the stored selection stays on the same preset. Deleting the selected
            // one falls back to index 0 and applies its bands. Deleting one above it shifts the
            // index down, e.g. selected 3 with position 1 deleted becomes 2. Deleting one below it
            // leaves the index as it was.
            spinnerAdapter.deleteClickListener = { position ->
                val customSound = listCustomSound[position] as CustomSound
                openDeleteCustomSoundsDialog(customSound.eqName) {
                    listCustomSound.removeAt(position)
                    sharedPrefManager.putListObject("saved_custom_eq_list_", listCustomSound)
                    spinnerAdapter.notifyDataSetChanged()
                    // This is the index as it was before the removal, which is why both
                    // comparisons below are against the deleted position.
                    val selected = sharedPrefManager.getInt("selected_eq_", 0)
                    if (selected == position) {
                        sharedPrefManager.putInt("selected_eq_", 0)
                        val defaultCustomSound =
                            sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)[0] as CustomSound
                        binding.spinnerTitle.setText(defaultCustomSound.eqName)
                        systemEq.setCurrentEq(0, defaultCustomSound.row_one)
                        systemEq.setCurrentEq(1, defaultCustomSound.row_two)
                        systemEq.setCurrentEq(2, defaultCustomSound.row_three)
                        systemEq.setCurrentEq(3, defaultCustomSound.row_four)
                        systemEq.setCurrentEq(4, defaultCustomSound.row_five)
                        updateEq()
                    }
                    if (selected > position) {
                        sharedPrefManager.putInt("selected_eq_", selected - 1)
                        spinnerAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Renames in place by changing the preset object inside the shared list, then writes
            // the whole list back.
            spinnerAdapter.doneClickListener = { position, text ->
                // The title names the selected preset, so only its rename changes it.
                if (position == sharedPrefManager.getInt("selected_eq_", 0)) binding.spinnerTitle.setText(text)
                val customSound =
                    listCustomSound[position] as CustomSound
                customSound.eqName = text
                sharedPrefManager.putListObject("saved_custom_eq_list_", listCustomSound)
                spinnerAdapter.notifyDataSetChanged()
            }

            // Before switching, the bands now in systemEq are compared with the selected preset.
            // If any band differs, all five are saved to the custom_eq_<band> keys, so manual
            // slider changes come back when the last entry is chosen.
            spinnerAdapter.itemClickListener = { position ->
                val selected = sharedPrefManager.getInt("selected_eq_", 0)
                if (selected < listCustomSound.size) {
                    val sound = listCustomSound[selected] as CustomSound
                    if (systemEq.getCurrentEq(0) != sound.row_one || systemEq.getCurrentEq(1) != sound.row_two || systemEq.getCurrentEq(
                            2
                        ) != sound.row_three ||
                        systemEq.getCurrentEq(3) != sound.row_four || systemEq.getCurrentEq(4) != sound.row_five
                    ) {
                        for (i in 0..4) {
                            sharedPrefManager.putInt("custom_eq_$i", systemEq.getCurrentEq(i))
                        }
                    }
                }
                val customSound =
                    listCustomSound[position] as CustomSound
                binding.spinnerTitle.setText(customSound.eqName)
                if (position == listCustomSound.size - 1) {
                    // The last entry reads its bands from those keys instead of from its own
                    // fields; every other entry applies its fields in band order 0 to 4.
                    for (i in 0..4) {
                        systemEq.setCurrentEq(i, sharedPrefManager.getInt("custom_eq_$i"))
                    }
                } else {
                    systemEq.setCurrentEq(0, customSound.row_one)
                    systemEq.setCurrentEq(1, customSound.row_two)
                    systemEq.setCurrentEq(2, customSound.row_three)
                    systemEq.setCurrentEq(3, customSound.row_four)
                    systemEq.setCurrentEq(4, customSound.row_five)
                }
                updateEq()
                sharedPrefManager.putInt("selected_eq_", position)
                alertDialog?.dismiss()
            }
        }

        binding.spinnerTitle.isSelected = true
        binding.btnSave.setOnClickListener(saveListener)

        // Band labels come from systemEq.getText for indexes 0 to 4, the same band order that
        // setCurrentEq uses.
        binding.seekEq1.setEqText(systemEq.getText(0))
        binding.seekEq2.setEqText(systemEq.getText(1))
        binding.seekEq3.setEqText(systemEq.getText(2))
        binding.seekEq4.setEqText(systemEq.getText(3))
        binding.seekEq5.setEqText(systemEq.getText(4))

        // These listeners are attached only after currentSelected has already run above.
        binding.switchEq.setOnCheckedChangeListener(switchListener)
        binding.seekEq1.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq2.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq3.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq4.setOnSeekBarChangeListener(seekBarListener)
        binding.seekEq5.setOnSeekBarChangeListener(seekBarListener)

        binding.boostBass.setOnProgressChangeListener(boostBassListener)
        binding.boostVirtualizer.setOnProgressChangeListener(boostVirtualizerListener)

        // The ad goes into flAdMob, which updatePremium hides when premium is enabled.
        AppLovinUtils.showNativeAd(binding.flAdMob)
        return binding.root
    }

    /**
     * Saving is refused with a toast when all five current bands equal the selected preset's
     * bands. Any single differing band opens the name dialog instead.
     */
    private val saveListener = View.OnClickListener {

        val savedCustomSounds =
            sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
        val selectedEqNo = sharedPrefManager.getInt("selected_eq_", 0)
        val selectedPreset = savedCustomSounds[selectedEqNo] as CustomSound
        if (systemEq.getCurrentEq(0) == selectedPreset.row_one && systemEq.getCurrentEq(1) == selectedPreset.row_two &&
            systemEq.getCurrentEq(2) == selectedPreset.row_three && systemEq.getCurrentEq(3) == selectedPreset.row_four &&
            systemEq.getCurrentEq(4) == selectedPreset.row_five
        ) {
            Toast.makeText(
                requireActivity(),
                resources.getString(R.string.can_not_save),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            openSaveCustomSoundsDialog { presetName ->
                for (i in 0 until savedCustomSounds.size) {
                    val preset = savedCustomSounds[i] as CustomSound
                    if (preset.eqName == presetName) {
                        // The toast appears about 100 ms later on the main thread, by which time
                        // the save button's handler has gone on to dismiss the dialog.
                        CoroutineScope(Dispatchers.IO).launch {
                            delay(100)
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    requireActivity(),
                                    String.format(
                                        resources.getString(R.string.preset_already_exists),
                                        presetName
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        return@openSaveCustomSoundsDialog
                    }
                }
                // The new preset carries true in its last argument, where presets seeded by
                // currentSelected carry false.
                val newPreset = CustomSound(
                    presetName,
                    systemEq.getCurrentEq(0),
                    systemEq.getCurrentEq(1),
                    systemEq.getCurrentEq(2),
                    systemEq.getCurrentEq(3),
                    systemEq.getCurrentEq(4),
                    true
                )
                // The new preset goes to the front, shifting every other index up by one.
                // Selection moves to 0 so it points at the new preset, and the custom slot stays
                // last.
                savedCustomSounds.add(0, newPreset)
                sharedPrefManager.putListObject("saved_custom_eq_list_", savedCustomSounds)
                sharedPrefManager.putInt("selected_eq_", 0)
                binding.spinnerTitle.setText(presetName)
                CoroutineScope(Dispatchers.IO).launch {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireActivity(),
                            String.format(resources.getString(R.string.saved_successfully), presetName),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Mirrors the switch state onto the title, the save button and the two dials, and reports the
     * new state as an analytics event.
     */
    private val switchListener =
        CompoundButton.OnCheckedChangeListener { view, isChecked ->

            val bundle = Bundle()

            // Turning on re-applies the stored preset and starts the sound service. It then
            // restores the dials and systemEq from the values kept in systemBoost.
            if (isChecked) {
                binding.spinnerTitle.isEnabled = true
                binding.btnSave.isEnabled = true
                currentSelected()
                bundle.putBoolean("equalizer_on", isChecked)
                firebaseEvent("equalizer_on_off_status", bundle)
                AppMethods.startSoundService(requireActivity(), systemVol)
                binding.boostBass.setProgress(systemBoost.currentBass)
                binding.boostVirtualizer.setProgress(systemBoost.currentVirtualizer)
                systemEq.boost = systemBoost.currentBass
                systemEq.virtualization = systemBoost.currentVirtualizer
            }

            // Turning off zeroes boost and virtualization in systemEq and on the dials but leaves
            // systemBoost untouched, which is what lets switching back on restore them.
            if (!isChecked) {
                binding.spinnerTitle.isEnabled = false
                binding.btnSave.isEnabled = false
                systemEq.boost = 0
                systemEq.virtualization = 0
                binding.boostBass.setProgress(0)
                binding.boostVirtualizer.setProgress(0)
            }

            // updateEq sets isChecked itself, which also fires this listener when the value
            // changes. The isPressed test keeps such calls from changing mute or calling updateEq
            // again.
            if (view.isPressed) {
                systemEq.mute = !isChecked
                updateEq()
                AdMobUtil.buttonClickCount(requireActivity())
            }
            bundle.putBoolean("equalizer_off", isChecked)
            firebaseEvent("equalizer_on_off_status", bundle)
        }

    /**
     * Any band slider change, whether from the user or not, starts the sound service and clears
     * mute before storing the value.
     */
    private val seekBarListener = object : EqSeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: EqSeekBar, progress: Int, fromUser: Boolean) {
            log("seekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

            AppMethods.startSoundService(requireActivity(), systemVol)
            systemEq.mute = false

            // The slider is matched by view id to band 0 to 4. An id that matches none leaves
            // systemEq unchanged, but updateEq still runs.
            if (seekBar.id == binding.seekEq1.id) {
                systemEq.setCurrentEq(0, progress)
            } else if (seekBar.id == binding.seekEq2.id) {
                systemEq.setCurrentEq(1, progress)
            } else if (seekBar.id == binding.seekEq3.id) {
                systemEq.setCurrentEq(2, progress)
            } else if (seekBar.id == binding.seekEq4.id) {
                systemEq.setCurrentEq(3, progress)
            } else if (seekBar.id == binding.seekEq5.id) {
                systemEq.setCurrentEq(4, progress)
            }
            updateEq()
        }

        override fun onStartTrackingTouch(seekBar: EqSeekBar) {
            log("seekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: EqSeekBar) {
            log("seekBarListener : onStopTrackingTouch")
        }
    }

    /**
     * The switch shows on only when systemEq is not muted and the sound service is running; either
     * condition alone turns it off. The sliders are then redrawn from systemEq's current bands.
     */
    fun updateEq() {
        log("updateEq")
        val off = systemEq.mute || !AppMethods.isSoundServiceRunning(requireContext())
        binding.switchEq.isChecked = !off

        binding.seekEq1.setSProgress(systemEq.getCurrentEq(0))
        binding.seekEq2.setSProgress(systemEq.getCurrentEq(1))
        binding.seekEq3.setSProgress(systemEq.getCurrentEq(2))
        binding.seekEq4.setSProgress(systemEq.getCurrentEq(3))
        binding.seekEq5.setSProgress(systemEq.getCurrentEq(4))
    }

    /**
     * Only user drags are stored into systemBoost and pushed to systemEq through updateVolume.
     * Programmatic changes still start the service, clear mute and call updateEq.
     */
    private val boostVirtualizerListener = object : CircularSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
            log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")

            AppMethods.startSoundService(requireActivity(), systemVol)
            systemEq.mute = false

            if (fromUser) {
                systemBoost.currentVirtualizer = progress
                binding.boostVirtualizer.setProgress(systemBoost.currentVirtualizer)
                updateVolume()
            }
            updateEq()
        }

        override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
            log("boostSeekBarListener : onStartTrackingTouch")
            AppMethods.startSoundService(requireActivity(), systemVol)
        }

        override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
            log("boostSeekBarListener : onStopTrackingTouch")
            // updateVolume is handed to the click counter as its callback rather than called
            // directly here.
            AdMobUtil.buttonClickCount(requireActivity()) {
                updateVolume()
            }
        }
    }

    override fun onDestroy() {
        log("onDestroy")

        nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Re-syncs the switch and sliders each time the screen resumes, so they match the current
     * service and mute state.
     */
    override fun onResume() {
        super.onResume()
        log("onResume")
        updateEq()
    }

    fun updateMusicBars() {
        // Does nothing until onCreateView has set binding. The animated bars show only while
        // playing with a volume above zero, so playing at volume 0 still shows the static images.
        if (this::binding.isInitialized) {
            val playing = systemVol.playPause && systemVol.currentVolume > 0
            binding.ivLeft.visibility = if (playing) View.INVISIBLE else View.VISIBLE
            binding.ivRight.visibility = if (playing) View.INVISIBLE else View.VISIBLE
            binding.ivLeftGif.visibility = if (playing) View.VISIBLE else View.INVISIBLE
            binding.ivRightGif.visibility = if (playing) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Works like boostVirtualizerListener but for currentBass. Unlike it, onStartTrackingTouch
     * here does not start the sound service.
     */
    private val boostBassListener = object : CircularSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
            log("boostSeekBarListener : onProgressChanged : seekBar = $seekBar : progress = $progress : fromUser = $fromUser")
            AppMethods.startSoundService(requireActivity(), systemVol)
            systemEq.mute = false

            if (fromUser) {
                systemBoost.currentBass = progress
                binding.boostBass.setProgress(systemBoost.currentBass)
                updateVolume()
            }
            updateEq()
        }

        override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
            log("boostSeekBarListener : onStartTrackingTouch")
        }

        override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
            log("boostSeekBarListener : onStopTrackingTouch")
            AdMobUtil.buttonClickCount(requireActivity()) {
                updateVolume()
            }
        }
    }

    /**
     * Seeds the stored list from the eqSounds string array when the list holds fewer entries than
     * that array. It then applies the selected preset to systemEq and the title.
     */
    private fun currentSelected() {

        val selected: Int = sharedPrefManager.getInt("selected_eq_", 0)
        val listCustomSound =
            sharedPrefManager.getListObject("saved_custom_eq_list_", CustomSound::class.java)
        val customEqList = resources.getStringArray(R.array.eqSounds).toCollection(ArrayList())
        // Before seeding, the current systemEq bands are saved to the custom_eq_ keys, so the
        // custom slot starts from them.
        if (listCustomSound.size < customEqList.size) {
            for (i in 0..5) {
                sharedPrefManager.putInt("custom_eq_$i", systemEq.getCurrentEq(i))
            }
            for (i in 0 until customEqList.size) {
                val eqName: String = customEqList[i]
                // Positions for which getSoundEffect returns null take the current systemEq bands,
                // so those entries copy whatever was set when seeding ran.
                val arr: IntArray? = getSoundEffect(i)
                val rowOne = arr?.get(0) ?: systemEq.getCurrentEq(0)
                val rowTwo = arr?.get(1) ?: systemEq.getCurrentEq(1)
                val rowThree = arr?.get(2) ?: systemEq.getCurrentEq(2)
                val rowFour = arr?.get(3) ?: systemEq.getCurrentEq(3)
                val rowFive = arr?.get(4) ?: systemEq.getCurrentEq(4)
                val customSound = CustomSound(
                    eqName,
                    rowOne,
                    rowTwo,
                    rowThree,
                    rowFour,
                    rowFive,
                    false
                )
                listCustomSound.add(customSound)
            }
            sharedPrefManager.putListObject(
                "saved_custom_eq_list_",
                listCustomSound
            )
        }
        // The selected index was read before seeding and is used as is, so it must be within the
        // list's size at this point.
        val customSound =
            listCustomSound[selected] as CustomSound
        binding.spinnerTitle.setText(customSound.eqName)
        // The last preset is the user's own one, its bands are kept under "custom_eq_<band>"
        if (selected == listCustomSound.size - 1) {
            for (i in 0..4) {
                systemEq.setCurrentEq(i, sharedPrefManager.getInt("custom_eq_$i"))
            }
        } else {
            systemEq.setCurrentEq(0, customSound.row_one)
            systemEq.setCurrentEq(1, customSound.row_two)
            systemEq.setCurrentEq(2, customSound.row_three)
            systemEq.setCurrentEq(3, customSound.row_four)
            systemEq.setCurrentEq(4, customSound.row_five)
        }
        updateEq()
    }
    private fun getPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Hides the ad container for premium and shows it otherwise; does nothing before the view
     * exists.
     */
    override fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
        if (this::binding.isInitialized) {
            binding.flAdMob.visibility = if (isEnabled) View.GONE else View.VISIBLE
        }
    }

    /**
     * Copies the stored bass and virtualizer values from systemBoost into systemEq, only once
     * binding has been set.
     */
    fun updateVolume(currentActiveStreamType: Int = -1) {
        log("updateVolume")
        if (this::binding.isInitialized) {
            AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
            systemEq.boost = systemBoost.currentBass
            systemEq.virtualization = systemBoost.currentVirtualizer
        }
    }

    /**
     * Maps a preset position to its band-array resource. Positions 0 and 22 return null, which
     * currentSelected turns into the current bands, and any unlisted position gets the flat array.
     */
    private fun getSoundEffect(position: Int): IntArray? {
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
     * Opens the name dialog, replacing any one already open. A name that is empty after trimming
     * puts an error on the field and keeps the dialog open. Otherwise the callback runs before the
     * dialog is dismissed.
     */
    private fun openSaveCustomSoundsDialog(callBack: ((String) -> Unit)?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val binding = DialogAddCustomSoundBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        saveDialog?.dismiss()
        saveDialog = builder.create()

        saveDialog?.show()

        binding.btnCancel.setOnClickListener {
            saveDialog?.dismiss()
        }

        binding.btnSave.setOnClickListener {
            val presetName: String = binding.edtPresetName.text.toString().trim()
            if (presetName == "") {
                binding.edtPresetName.error = resources.getString(R.string.name_cant_empty)
            } else {
                callBack?.invoke(presetName)
                saveDialog?.dismiss()
            }
        }

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(saveDialog?.window?.attributes)
        // The transparent inset leaves a 50 px margin on every side of the dialog window.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        saveDialog?.window?.setBackgroundDrawable(inset)
        saveDialog?.window?.setAttributes(layoutParams)


    }

    /**
     * Drops the presets list down from just below the title, sized and placed from the current
     * heights of the toolbar, tab bar, title and top layout.
     */
    private fun openCustomSoundsDialog(customSoundAdapter: SpinnerAdapter) {
        // These measurements come from the fragment's binding before the local binding below
        // shadows it. They are zero if the views have not been laid out yet.
        val topHeight = requireActivity().findViewById<ConstraintLayout>(R.id.cl_toolbar).height
        val topMenuHeight = requireActivity().findViewById<TabLayout>(R.id.tab_layout).height
        val spinnerViewHeight = binding.spinnerTitle.height
        val spinnerMarginTop =
            (binding.spinnerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val layoutParams = binding.topLayout.layoutParams as? ViewGroup.MarginLayoutParams
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val binding = DialogCustomSoundsBinding.inflate(layoutInflater)
        builder.setView(binding.root)

        alertDialog?.dismiss()
        alertDialog = builder.create()
        alertDialog?.show()
        binding.recyclerAllAudio.setAdapter(customSoundAdapter)

        // Scrolls to the stored selection so the current preset comes into view.
        val newSelected = sharedPrefManager.getInt("selected_eq_", 0)
        binding.recyclerAllAudio.smoothScrollToPosition(newSelected)

        val windowParams = WindowManager.LayoutParams()
        windowParams.copyFrom(alertDialog?.window?.attributes)
        windowParams.gravity = Gravity.TOP
        // Only the left side gets a 45 px transparent inset.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 45, 0, 0, 0)
        alertDialog?.window?.setBackgroundDrawable(inset)
        // Width is 70% of the screen and the x offset is minus 15% of it; for example, a 1080 px
        // wide screen gives a 756 px wide window with x = -162.
        windowParams.width = (resources.displayMetrics.widthPixels * 0.7).toInt()

        // The vertical offset is the sum of the heights and margins above the list. For example,
        // toolbar 150, tabs 120, title 100 plus margin 20 and top margin 30 give y = 420. On a
        // 2340 px tall screen the height is then 2340 - 620 = 1720.
        val totalHeight =
            topHeight + topMenuHeight + (spinnerViewHeight + spinnerMarginTop) + ((layoutParams?.topMargin ?: 0))
        windowParams.x = -(resources.displayMetrics.widthPixels * 0.15).toInt()
        windowParams.y = totalHeight
        windowParams.height = resources.displayMetrics.heightPixels - (totalHeight + 200)
        alertDialog?.window?.setAttributes(windowParams)

        // The content slides down from one full window height above into place over 500 ms with
        // accelerating speed, and fillAfter keeps it at the end position.
        val animation = TranslateAnimation(
            0f, 0f,
            -windowParams.height.toFloat(), 0f
        )
        animation.duration = 500
        animation.fillAfter = true
        animation.interpolator = AccelerateInterpolator()
        binding.root.startAnimation(animation)

    }

    /**
     * Confirms deletion of the named preset. OK runs the callback and then dismisses, cancel only
     * dismisses, and opening it again dismisses any earlier instance.
     */
    fun openDeleteCustomSoundsDialog(name: String, deleteClickListener: (() -> Unit)?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val binding = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        deleteDialog?.dismiss()
        deleteDialog = builder.create()

        deleteDialog?.show()

        binding.txtTitle.text = resources.getString(R.string.delete)
        binding.txtDoYou.text = String.format(resources.getString(R.string.do_you_want_to_delete), name)

        binding.btnCancel.setOnClickListener {
            deleteDialog?.dismiss()
        }

        binding.btnOk.setOnClickListener {
            deleteClickListener?.invoke()
            deleteDialog?.dismiss()
        }

        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(deleteDialog?.window?.attributes)
        // Uses the same 50 px transparent inset on every side as the save dialog.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 50)
        deleteDialog?.window?.setBackgroundDrawable(inset)
        deleteDialog?.window?.setAttributes(layoutParams)


    }
}
