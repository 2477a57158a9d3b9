/*
 * Shows the device's audio files and the saved playlists in two lists, and lets the user play a
 * track, open a playlist, add a track to a playlist, and create or delete playlists. onViewCreated
 * sets up both adapters and their callbacks and loads playlists from AppDatabase. It then scans
 * audio at once if permissions are already held; otherwise it asks for them, and the launcher
 * callbacks run the scan once access is granted. The mutable fields listAudio and playList are
 * shared by every callback: adapter positions index into them, and after each database change
 * playList is reloaded and pushed back into its adapter. alertDialog holds whichever dialog was
 * opened last.
 */
package evbetra.app.speakerlouder90.fragments

import evbetra.app.reloudly.fragments.audioPermissions
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.AllPlaylistAdapter
import evbetra.app.speakerlouder90.adapters.AudioListAdapter
import evbetra.app.speakerlouder90.bottomsheet.BottomSheetMusicFragment
import evbetra.app.speakerlouder90.databinding.DialogCreatePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.databinding.FragmentAudioPlayerBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioPlayerFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAudioPlayerBinding
    lateinit var audioAdapter: AudioListAdapter
    /**
     * Adapter positions index into this list, and the same instance is handed to PlayerService and
     * to the bottom sheet.
     */
    var listAudio = ArrayList<AudioDetailsModel>()
    private val permissions: Array<String>
        get() = audioPermissions
    private lateinit var bottomSheetMusicFragment: BottomSheetMusicFragment
    lateinit var allPlaylistAdapter: AllPlaylistAdapter
    /**
     * Stays null until getAllPlayList finds at least one row, so an empty database at start leaves
     * it null.
     */
    var playList: ArrayList<CreatePlaylistModel>? = null
    /**
     * Each dialog opener overwrites this field, which is why callers dismiss the current dialog
     * before opening a new one.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Set to true when PermissionManager reports it opened its dialog; this code never resets it,
     * so afterwards a denied result no longer calls allPermissions.
     */
    private var dialogVisible = false

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment reaches STARTED. The granted-map, a message and
     * settingDialogLauncher are all passed to PermissionManager.isPermissions.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (PermissionManager.isPermissions(
                    requireActivity(),
                    permissions,
                    getString(R.string.storage_permission_msg),
                    settingDialogLauncher
                )
            ) {
                getAllAudioFile()
                allPermissions()
            } else {
                if (!dialogVisible) allPermissions()
            }
        }

    //__ SettingDialogLauncher ____________________//
    private val settingDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (PermissionManager.isPermissions(requireActivity(), permissions)) {
                getAllAudioFile()
                allPermissions()
            } else {
                if (!dialogVisible) allPermissions()
            }
        }

    private fun getAllAudioFile() {
        // The scan runs on the IO dispatcher; only the adapter update is switched to Main because
        // views must be touched on the UI thread. The context is taken first, while attached.
        val context = requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            // Clearing before the refill keeps repeated scans, such as the initial one and one
            // after a later grant, from duplicating entries.
            listAudio.clear()
            listAudio.addAll(AudioFileUtil.getAudioList(context, true))
            withContext(Dispatchers.Main) {
                audioAdapter.loadData(listAudio)
            }
        }
    }


    private fun getAllPlayList() {
        CoroutineScope(Dispatchers.IO).launch {
            // When the database is empty, playList keeps its old value (null on first load) and
            // the adapter is not reloaded.
            if (AppDatabase.getAll().isEmpty()) return@launch
            playList = AppDatabase.getAll()
            withContext(Dispatchers.Main) {
                allPlaylistAdapter.loadData(playList ?: arrayListOf())
            }
        }
    }

    /**
     * position is an index into playList; it is read when OK is tapped, not when the dialog opens.
     */
    private fun openDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        val alertCustomLayoutBinding = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(alertCustomLayoutBinding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        alertCustomLayoutBinding.txtTitle.text =
            resources.getString(R.string.delete_playlist)
        alertCustomLayoutBinding.txtDoYou.text =
            resources.getString(R.string.want_to_delete_playlist)

        alertCustomLayoutBinding.btnOk.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                val id = playList!![position].id
                AppDatabase.deletePlaylistSongs(id)
                // When no playlists remain, the list is cleared in place instead of reassigned, so
                // the adapter still receives a list, now empty.
                if (AppDatabase.getAll().isEmpty()) {
                    playList?.clear()
                } else {
                    playList = AppDatabase.getAll()
                }
                // Dismissal and the adapter reload run on Main because they touch views.
                withContext(Dispatchers.Main) {
                    alertDialog?.dismiss()
                    allPlaylistAdapter.loadData(playList!!)
                }
            }

        }
        alertCustomLayoutBinding.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    private fun openDialogCreatePlaylist() {
        val builder = AlertDialog.Builder(requireContext())
        val alertCustomLayoutBinding = DialogCreatePlaylistBinding.inflate(layoutInflater)
        builder.setView(alertCustomLayoutBinding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        alertCustomLayoutBinding.btnSave.setOnClickListener {
            // A name made only of whitespace counts as empty; the toast appears and the dialog
            // stays open.
            if(alertCustomLayoutBinding.edtCreatePlaylist.text.toString().trim() == "") {
                Toast.makeText( requireActivity(), resources.getString(R.string.fill_Playlist_name), Toast.LENGTH_SHORT).show()
            }else {
                val playlistName = alertCustomLayoutBinding.edtCreatePlaylist.text.toString().trim()
                val createPlaylistModel =
                    CreatePlaylistModel(
                        name = playlistName,
                        created = System.currentTimeMillis(),
                        updated = System.currentTimeMillis()
                    )
                CoroutineScope(Dispatchers.IO).launch {
                    // A false result leads to the "already created" toast and true to the success
                    // toast, as the branches below show.
                    val playlistAlreadyCreated = AppDatabase.create(createPlaylistModel)
                    withContext(Dispatchers.Main) {
                        if (!playlistAlreadyCreated) {
                            Toast.makeText(
                                requireActivity(),
                                resources.getString(R.string.playlist_already_created),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            firebaseEvent("create_playlist_success")
                            Toast.makeText(
                                requireActivity(),
                                resources.getString(R.string.playlist_create_successfully),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // playList is refreshed only when the database has rows; the reload below then
                    // shows the current list.
                    if(AppDatabase.getAll().isNotEmpty()){
                        playList = AppDatabase.getAll()
                    }
                    withContext(Dispatchers.Main){
                        // The dialog is dismissed after either outcome of the create call.
                        alertDialog?.dismiss()
                        allPlaylistAdapter.loadData(playList!!)
                    }
                }
            }
        }

        alertCustomLayoutBinding.btnCancel.setOnClickListener {
            firebaseEvent("create_playlist_fail")
            alertDialog?.dismiss()
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with false lets the root take layout params from the container
        // without attaching it; the fragment manager attaches it later.
        binding = FragmentAudioPlayerBinding.inflate(layoutInflater, container, false)
        firebaseEvent("audio_player_fragment")
        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        audioAdapter = AudioListAdapter()
        binding.recyclerAudioPlayer.adapter = audioAdapter

        // position indexes into listAudio and is sent to the player as a String extra under
        // "clickPosition".
        audioAdapter.singleAudioPlayListener = { position, _ ->
            AppLovinUtils.screenOpenCount(requireActivity()) {
                firebaseEvent("play_music_from_audio_player")
                // The whole list is handed to PlayerService before the activity starts, so the
                // clicked position refers to the same list.
                PlayerService.setAudioList(listAudio)
                val intent = Intent(requireActivity(), CurrentMusicPlayerActivity::class.java)
                intent.putExtra("clickPosition", position.toString())
                // CLEAR_TOP with SINGLE_TOP reuses a player activity already in the task,
                // delivering the intent to it instead of stacking a second instance.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        }

        // These hooks mark the permission dialog as shown and route a cancel back into
        // allPermissions.
        PermissionManager.setOpenPermissionDialog {
            dialogVisible = true
        }
        PermissionManager.setOnCancel {
            allPermissions()
        }

        allPlaylistAdapter = AllPlaylistAdapter()
        binding.recyclerPlayList.adapter = allPlaylistAdapter

        // Any open dialog is dismissed first, so alertDialog never loses track of a dialog that is
        // still showing.
        allPlaylistAdapter.deletePlaylist = {
            alertDialog?.dismiss()
            openDeleteDialog(it)
        }

        allPlaylistAdapter.selectPlaylist = {
            AppLovinUtils.screenOpenCount(requireActivity()) { _ ->
                val intent = Intent(requireActivity(), SinglePlaylistActivity::class.java)
                // The extra carries the playlist's database id taken from playList, or null if
                // playList is null.
                intent.putExtra("single_playlist_POSITION", playList?.get(it)?.id)
                startActivity(intent)
            }
        }

        // Playlists come from the database, so they are loaded whatever the state of the storage
        // permissions.
        getAllPlayList()

        // The bottom sheet opens only when at least one playlist exists; either way the analytics
        // bundle records playList.toString() under a success or fail key.
        audioAdapter.moreOptionListener = {
            val bundle = Bundle()
            if (playList?.isNotEmpty() == true) {
                bundle.putString("audio_save_into_playlist_success", playList.toString())
                firebaseEvent("audio_save_into_playlist", bundle)
                bottomSheetMusicFragment = BottomSheetMusicFragment(playList!!, listAudio[it])
                bottomSheetMusicFragment.show(
                    requireActivity().supportFragmentManager, "class"
                )
            } else {
                bundle.putString("audio_save_into_playlist_fail", playList.toString())
                firebaseEvent("audio_save_into_playlist", bundle)
                Toast.makeText(requireActivity(), "Create playlist first", Toast.LENGTH_SHORT).show()
            }
        }

        // With access already held, the scan runs here; otherwise storagePermissionLauncher's
        // callback runs it after the user answers.
        if (PermissionManager.isPermissions(requireContext(), permissions)) {
            firebaseEvent("get_all_audio_files")
            getAllAudioFile()
            allPermissions()
        } else {
            storagePermissionLauncher.launch(permissions)
        }

        // The current dialog is dismissed before a new create dialog replaces it in alertDialog.
        binding.txtCreatePlaylist.setOnClickListener {
            alertDialog?.dismiss()
            openDialogCreatePlaylist()
        }

    }

}
