/*
 * Shows the device's audio files and the user's saved playlists in two lists, and lets the user
 * play a track, open, create or delete a playlist, or add a track to one. Access to media is
 * checked first; once it is granted, audio is read on an IO coroutine into listAudio, and
 * playlists are read from AppDatabase into playList. Each adapter is loaded from these two lists,
 * so a row position is used directly as an index into them. The adapters must be assigned in
 * onViewCreated before any loader posts results to them. One alertDialog field is shared by the
 * create and delete dialogs.
 */
package evbetra.app.reloudly.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.adapters.AllPlaylistAdapter
import evbetra.app.speakerlouder90.adapters.AudioListAdapter
import evbetra.app.speakerlouder90.bottomsheet.BottomSheetMusicFragment
import evbetra.app.speakerlouder90.databinding.DialogCreatePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentAudioPlayerNewBinding
import evbetra.app.speakerlouder90.fragments.BaseFragment
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import evbetra.app.speakerlouder90.util.PermissionManager
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Recomputed on every read from the running SDK level. On API 33 and up it asks for
 * READ_MEDIA_AUDIO plus POST_NOTIFICATIONS. On API 30 to 32 it asks only for
 * READ_EXTERNAL_STORAGE, so a device on API 31 gets a one-element array. Below API 30 it asks for
 * both storage permissions.
 */
val audioPermissions: Array<String>
    get() = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        else -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

class AudioPlayerFragmentNew : BaseFragment() {
    /**
     * Assigned in onCreateView, which the framework runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentAudioPlayerNewBinding
    lateinit var audioAdapter: AudioListAdapter
    var alertDialog: AlertDialog? = null
    lateinit var allPlaylistAdapter: AllPlaylistAdapter
    /**
     * Stays null until a database read returns at least one playlist; an empty database leaves it
     * unchanged.
     */
    var playList: ArrayList<CreatePlaylistModel>? = null
    /**
     * Assigned only when the more-option action runs while playlists exist, so readers must check
     * isInitialized.
     */
    private lateinit var bottomSheetMusicFragment: BottomSheetMusicFragment
    /**
     * Set to true only by the PermissionManager open-dialog callback. Once it is true, a denied
     * result no longer calls allPermissions() again.
     */
    private var dialogVisible: Boolean = false

    private val permissions: Array<String>
        get() = audioPermissions
    var listAudio = ArrayList<AudioDetailsModel>()

    private fun getAllAudioFile() {
        // listAudio is cleared and refilled in place. It is the same list later handed to
        // PlayerService and indexed by adapter positions, so its order must match the adapter's.
        // The load is tied to the view, so it is cancelled when the user leaves the screen.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            listAudio.clear()
            listAudio.addAll(AudioFileUtil.getAudioList(requireContext(), true))
            withContext(Dispatchers.Main) {
                // The adapter gets the same list object that PlayerService later receives, so row
                // positions line up with listAudio indices.
                audioAdapter.loadData(listAudio)
            }
        }
    }

    /**
     * This scope is not tied to the view. If the database is empty, neither playList nor the
     * adapter is touched, so any earlier contents stay on screen.
     */
    private fun getAllPlayList() {
        CoroutineScope(Dispatchers.IO).launch {
            val model = AppDatabase.getAll()
            if (model.isNotEmpty()) {
                playList = AppDatabase.getAll()
                withContext(Dispatchers.Main) {
                    allPlaylistAdapter.loadData(playList ?: ArrayList())
                }
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires. It refers to settingDialogLauncher, declared below;
     * that is safe to read because the callback only runs later. On a true result the audio is
     * loaded; otherwise the request is repeated only while no permission dialog has been reported
     * open.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            if (PermissionManager.isPermissions(
                    requireActivity(),
                    isGranted,
                    getString(R.string.storage_permission_msg),
                    settingDialogLauncher
                )
            ) {
                getAllAudioFile()
                allPermissions()
            } else if (!dialogVisible) {
                allPermissions()
            }
        }

    /**
     * The result from the settings screen carries no grant data, so permissions are checked again
     * against their current state.
     */
    private val settingDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionManager.isPermissions(requireActivity(), permissions)) {
                getAllAudioFile()
                allPermissions()
            } else if (!dialogVisible) {
                allPermissions()
            }
        }

    /**
     * position is a row of allPlaylistAdapter, which was loaded from playList, so it indexes
     * playList directly.
     */
    private fun openDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val bindingDelete = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(bindingDelete.root)
        alertDialog = builder.create()
        // Clears the window's default background so only the inflated layout's own background is
        // drawn.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        bindingDelete.txtTitle.text = resources.getString(R.string.delete_playlist)
        bindingDelete.txtDoYou.text =
            resources.getString(R.string.want_to_delete_playlist)
        bindingDelete.btnOk.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // The id is read when OK is tapped, not when the dialog opens, so it reflects
                // playList at that moment.
                val id = playList!![position].id
                AppDatabase.deletePlaylistSongs(id)
                val model = AppDatabase.getAll()
                // When the last playlist is deleted, the list is cleared in place so the adapter
                // below receives an empty list rather than stale rows.
                if (model.isEmpty()) {
                    playList?.clear()
                } else {
                    playList = AppDatabase.getAll()
                }
                withContext(Dispatchers.Main) {
                    alertDialog?.dismiss()
                    allPlaylistAdapter.loadData(playList!!)
                }
            }
        }
        bindingDelete.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    private fun openDialogCreatePlaylist() {
        val builder = AlertDialog.Builder(requireContext())
        val bindingCreate = DialogCreatePlaylistBinding.inflate(layoutInflater)
        builder.setView(bindingCreate.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        bindingCreate.btnSave.setOnClickListener {
            // A name made only of spaces trims to empty and is rejected before any database work.
            if (bindingCreate.edtCreatePlaylist.text.toString().trim() == "") {
                Toast.makeText(
                    ApplicationGlobal.instance.applicationContext,
                    resources.getString(R.string.fill_Playlist_name),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val name = bindingCreate.edtCreatePlaylist.text.toString().trim()
                val newPlaylist = CreatePlaylistModel(
                    0, name, System.currentTimeMillis(), System.currentTimeMillis()
                )
                CoroutineScope(Dispatchers.IO).launch {
                    // create() reports false when a playlist with this name already exists
                    val alreadyExists = !AppDatabase.create(newPlaylist)
                    // Toasts must be shown on the main thread, so the database result is carried
                    // back here.
                    withContext(Dispatchers.Main) {
                        if (alreadyExists) {
                            Toast.makeText(
                                ApplicationGlobal.instance.applicationContext,
                                ApplicationGlobal.instance.getString(R.string.playlist_already_created),
                                Toast.LENGTH_SHORT
                            ).show()

                        } else {
                            firebaseEvent("create_playlist_success")
                            Toast.makeText(
                                ApplicationGlobal.instance.applicationContext,
                                ApplicationGlobal.instance.getString(R.string.playlist_create_successfully),
                                Toast.LENGTH_SHORT
                            ).show()

                        }

                    }
                    // The list is reloaded and the dialog dismissed whether the insert succeeded
                    // or the name already existed.
                    val model = AppDatabase.getAll()
                    if (model.isNotEmpty()) {
                        playList = AppDatabase.getAll()
                    }
                    withContext(Dispatchers.Main) {
                        alertDialog?.dismiss()
                        allPlaylistAdapter.loadData(playList!!)
                    }
                }
            }
        }
        bindingCreate.btnCancel.setOnClickListener {
            // Cancelling is logged as a failed creation before the dialog closes.
            firebaseEvent("create_playlist_fail")

            alertDialog?.dismiss()
        }
    }

    /**
     * An open bottom sheet is dismissed on any configuration change; the guard skips the case
     * where no sheet was ever created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::bottomSheetMusicFragment.isInitialized) {
            bottomSheetMusicFragment.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAudioPlayerNewBinding.inflate(inflater, container, false)
        firebaseEvent("audio_player_fragment")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioAdapter = AudioListAdapter()
        binding.recyclerAudioPlayer.adapter = audioAdapter
        // The whole listAudio is handed to PlayerService, and the tapped index travels as a String
        // extra. SINGLE_TOP with CLEAR_TOP reuses a player activity already on the back stack
        // instead of stacking a new one. Navigation runs inside the callback given to
        // AppLovinUtils.screenOpenCount.
        audioAdapter.singleAudioPlayListener = { position, _ ->
            AppLovinUtils.screenOpenCount(requireActivity()) {
                firebaseEvent("play_music_from_audio_player")
                PlayerService.setAudioList(listAudio)
                val intent = Intent(requireActivity(), CurrentMusicPlayerActivity::class.java)
                intent.putExtra("clickPosition", position.toString())
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
        // These callbacks let PermissionManager report back. An open dialog sets dialogVisible,
        // and a cancel starts allPermissions() again.
        PermissionManager.setOpenPermissionDialog {
            dialogVisible = true
        }

        PermissionManager.setOnCancel {
            allPermissions()
        }
        allPlaylistAdapter = AllPlaylistAdapter()
        binding.recyclerPlayList.adapter = allPlaylistAdapter

        // Any dialog still held in alertDialog is closed first, because the field can reference
        // only one dialog at a time.
        allPlaylistAdapter.deletePlaylist = {
            alertDialog?.dismiss()
            openDeleteDialog(it)
        }

        // Opening a playlist needs the same permissions as the audio list; without them, a
        // permission request is made instead. The extra carries the playlist's id, not the row
        // position, under its key.
        allPlaylistAdapter.selectPlaylist = { position ->
            if (PermissionManager.isPermissions(requireContext(), permissions)) {
                AppLovinUtils.screenOpenCount(requireActivity()) {
                    val intent = Intent(requireActivity(), SinglePlaylistActivity::class.java)
                    startActivity(
                        intent.putExtra(
                            "single_playlist_POSITION",
                            playList?.get(position)?.id as Serializable?
                        )
                    )
                }
            } else {
                storagePermissionLauncher.launch(permissions)
            }
        }

        // Runs after allPlaylistAdapter is assigned above, which its main-thread callback needs.
        getAllPlayList()
        // The bottom sheet gets the current playList and the tapped track from listAudio. Without
        // any playlist, the analytics event is still logged with the list's text, and the user is
        // told to create one first.
        audioAdapter.moreOptionListener = { position ->
            val param = Bundle()
            if (!playList.isNullOrEmpty()) {
                param.putString(
                    "audio_save_into_playlist_success",
                    (playList).toString()
                )
                firebaseEvent("audio_save_into_playlist", param)
                val model = listAudio[position]
                bottomSheetMusicFragment =
                    BottomSheetMusicFragment(playList!!, model)
                bottomSheetMusicFragment.show(
                    requireActivity().supportFragmentManager,
                    "class"
                )
            } else {
                param.putString("audio_save_into_playlist_fail", (playList).toString())
                firebaseEvent("audio_save_into_playlist", param)

                Toast.makeText(
                    ApplicationGlobal.instance.applicationContext,
                    "Create playlist first",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // Audio is loaded immediately only when every permission is already granted; otherwise the
        // request result decides, through storagePermissionLauncher.
        if (PermissionManager.isPermissions(requireContext(), permissions)) {
            firebaseEvent("get_all_audio_files")
            getAllAudioFile()
            allPermissions()
        } else {
            storagePermissionLauncher.launch(permissions)
        }


        // Any dialog that is already showing is dismissed before the create dialog replaces it in
        // alertDialog.
        binding.txtCreatePlaylist.setOnClickListener {
            alertDialog?.dismiss()
            openDialogCreatePlaylist()
        }
    }
}
