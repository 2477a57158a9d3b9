/*
 * Shows a bottom sheet that lists playlists and adds one song to the playlist the user taps. The
 * list and the song are read back from the fragment arguments. A tap builds an
 * AddSongPlaylistModel and inserts it through AppDatabase on the IO dispatcher. The code then
 * switches to the main thread to show a toast saying whether the song was new and to close the
 * sheet.
 */
package evbetra.app.speakerlouder90.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evbetra.app.speakerlouder90.adapters.PlaylistBottomAdapter
import evbetra.app.speakerlouder90.databinding.DialogBottomSheetMusicBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.music_player.room.CreatePlaylistModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The playlists and the song come in through the constructor, which keeps them in the arguments,
 * so the system can rebuild this fragment from them after it is recreated.
 */
class BottomSheetMusicFragment() : BottomSheetDialogFragment() {
    /**
     * Both values are stored under fixed keys, and the getters below read them back under the same
     * keys with casts, so the types stored and the types read must match.
     */
    constructor(playList: ArrayList<CreatePlaylistModel>, audioDetailsModel: AudioDetailsModel) : this() {
        arguments = bundleOf("playList" to playList, "audioDetailsModel" to audioDetailsModel)
    }

    /**
     * Each access reads the arguments again rather than caching them, and requireArguments throws
     * if no arguments were set, as when only the no-arg constructor ran.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val playList get() = requireArguments().getSerializable("playList") as ArrayList<CreatePlaylistModel>
    @Suppress("DEPRECATION")
    val audioDetailsModel get() = requireArguments().getSerializable("audioDetailsModel") as AudioDetailsModel
    /**
     * Both lateinit fields are set in onCreateView, so any use before the view is created throws.
     */
    private lateinit var binding: DialogBottomSheetMusicBinding
    private lateinit var adapter: PlaylistBottomAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetMusicBinding.inflate(inflater, container, false)
        adapter = PlaylistBottomAdapter()
        binding.recyclerPlayList.adapter = adapter
        // The callback receives a row position, which indexes playList because loadData below is
        // given the same list; a song with no id is stored with 0L and one with no path with an
        // empty path.
        adapter.selectPlaylist = {
            val addSongModel = AddSongPlaylistModel(
                playListId = playList[it].id,
                audioId = audioDetailsModel.id ?: 0L,
                path = audioDetailsModel.path ?: "",
                created = System.currentTimeMillis(),
                updated = System.currentTimeMillis()
            )
            CoroutineScope(Dispatchers.IO).launch {
                // The insert runs on the IO dispatcher, and its Boolean result is carried into the
                // main-thread block below.
                val isAdded = AppDatabase.addSongIntoPlaylist(addSongModel)
                // Toasts and dismiss must run on the main thread, hence the switch after the
                // database call.
                withContext(Dispatchers.Main) {
                    // A sheet closed or rebuilt meanwhile has no context: the song is saved, and
                    // nothing is shown or dismissed.
                    val context = context ?: return@withContext
                    // false means the song was already in the playlist
                    if (!isAdded) {
                        Toast.makeText(
                            context,
                            "This song already added in this playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context,
                            "This song add into playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The sheet closes after either outcome, so a single tap always ends the
                    // dialog.
                    dismiss()
                }
            }
        }
        // The callback is attached before the rows are loaded, so every row can use it from the
        // first draw.
        adapter.loadData(playList)
        return binding.root
    }
}
