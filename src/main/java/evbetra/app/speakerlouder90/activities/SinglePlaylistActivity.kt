/*
 * Shows the songs of one saved playlist, chosen by an integer id from the launching intent, and
 * lets the user play, add or remove songs. Each load or change runs on an IO coroutine. It reads
 * all device audio through AudioFileUtil and the playlist rows through AppDatabase, and keeps the
 * device entries whose id matches a row's audioId. Back on the main thread, it either hands the
 * result to the PlaylistSongAdapter or shows the no-songs text. allAudioList is shared by these
 * coroutines and by the play and delete callbacks, which index into it by adapter position.
 */
package evbetra.app.speakerlouder90.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.adapters.DialogAllMusicAdapter
import evbetra.app.speakerlouder90.adapters.PlaylistSongAdapter
import evbetra.app.speakerlouder90.databinding.ActivitySinglePlaylistBinding
import evbetra.app.speakerlouder90.databinding.DialogAllMusicBinding
import evbetra.app.speakerlouder90.databinding.DialogDeletePlaylistBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.room.AddSongPlaylistModel
import evbetra.app.speakerlouder90.music_player.room.AppDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SinglePlaylistActivity : BaseActivity<ActivitySinglePlaylistBinding>() {

    override var className: String = "SinglePlaylistActivity"
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Read from the "single_playlist_POSITION" extra; it stays 0 when the extra is absent.
     */
    var playListId = 0
    lateinit var adapter: PlaylistSongAdapter
    /**
     * alertDialog holds whichever dialog was opened last, add or delete, so opening one replaces
     * the reference to the other.
     */
    var allMusicAdapter: DialogAllMusicAdapter? = null
    var alertDialog: AlertDialog? = null
    /**
     * allAudioList is the filtered playlist content in device-list order, while audioList is the
     * full device list that the add dialog's positions index into.
     */
    var allAudioList: ArrayList<AudioDetailsModel> = ArrayList()
    var audioList: ArrayList<AudioDetailsModel> = ArrayList()
    private var adviewBanner: AdView? = null

    override fun getViewBinding(): ActivitySinglePlaylistBinding =
        ActivitySinglePlaylistBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (intent != null) {
            playListId = intent.getIntExtra("single_playlist_POSITION", 0)
        }
        adapter = PlaylistSongAdapter()
        binding.recyclerAudioPlayer.adapter = adapter
        // The whole filtered list goes to PlayerService, and the tapped position travels as a
        // String extra. CLEAR_TOP with SINGLE_TOP reuses a player activity already on the back
        // stack instead of stacking another one.
        adapter.singleAudioPlayListener = { position ->
            AppLovinUtils.screenOpenCount(this) {
                PlayerService.setAudioList(allAudioList)
                Intent(this, CurrentMusicPlayerActivity::class.java).apply {
                    putExtra("clickPosition", position.toString())
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(this)
                }
            }

        }
        // Any open dialog is dismissed first, so alertDialog then refers only to the delete
        // confirmation for this position.
        adapter.deleteSingleAudio = {
            alertDialog?.dismiss()
            showDeleteDialog(it)
        }
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.fabAddMusic.setOnClickListener {
            alertDialog?.dismiss()
            openAllMusicDialog()
        }
        CoroutineScope(IO).launch {
            val audioLists = AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
            val playListSong = AppDatabase.getPlaylistSong(playListId)
            // keep only the device audio files that belong to this playlist
            if (audioLists.isNotEmpty() && playListSong.isNotEmpty()) {
                allAudioList.clear()
                // Example: device ids [5, 7, 9] and playlist audioIds [9, 5] give allAudioList [5,
                // 9], which follows device order. Two rows with the same audioId would add that
                // file twice.
                for (i in audioLists.indices) {
                    for (j in playListSong.indices) {
                        if (audioLists[i].id == playListSong[j].audioId)
                            allAudioList.add(audioLists[i])
                    }
                }
            }
            // Views are touched only after switching to Main. The progress bar is hidden in both
            // branches, and an empty result shows the no-songs string.
            withContext(Main) {
                if (allAudioList.isNotEmpty()) {
                    binding.progress.visibility = View.GONE
                    adapter.loadData(allAudioList)
                    binding.txtNoSong.text = ""
                } else {
                    binding.progress.visibility = View.GONE
                    binding.txtNoSong.text = resources.getString(R.string.no_songs)
                }
            }
        }
        AppLovinUtils.loadBanner(binding.flAdMob)
    }

    /**
     * The dialog is shown before its list loads, so audioList may still hold an earlier load, or
     * be empty, until the IO coroutine below finishes.
     */
    private fun openAllMusicDialog() {
        val builder = AlertDialog.Builder(this)
        val binding = DialogAllMusicBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()

        allMusicAdapter = DialogAllMusicAdapter()
        binding.recyclerAllAudio.adapter = allMusicAdapter
        // The index refers to audioList. A null id is stored as 0 and a null path as an empty
        // string, and created and updated get the same clock reading.
        allMusicAdapter?.moreOptionListener = {
            val addSongPlaylistModel = AddSongPlaylistModel(
                playListId = playListId,
                audioId = audioList[it].id ?: 0,
                path = audioList[it].path ?: "",
                created = System.currentTimeMillis(),
                updated = System.currentTimeMillis()
            )
            CoroutineScope(IO).launch {
                // isShow is true when addSongIntoPlaylist returns false. In that case the code
                // shows the already-added toast and leaves the dialog open.
                val isShow =
                    !AppDatabase.addSongIntoPlaylist(addSongPlaylistModel)
                // Both lists are re-read after the insert so that the rebuild below includes the
                // new row.
                val audioLists = AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
                val playListSong = AppDatabase.getPlaylistSong(playListId)
                withContext(Main) {
                    if (isShow) {
                        Toast.makeText(
                            this@SinglePlaylistActivity,
                            "This song already add in this playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        alertDialog?.dismiss()
                        Toast.makeText(
                            this@SinglePlaylistActivity,
                            "This song add into playlist",
                            Toast.LENGTH_SHORT
                        ).show()
                        // This repeats the match from onCreate, replacing allAudioList only when
                        // both lists are non-empty.
                        if (audioLists.isNotEmpty() && playListSong.isNotEmpty()) {
                            allAudioList.clear()
                            for (i in audioLists.indices) {
                                for (j in playListSong.indices) {
                                    if (audioLists[i].id == playListSong[j].audioId)
                                        allAudioList.add(audioLists[i])
                                }
                            }
                        }
                        if (allAudioList.isNotEmpty()) {
                            this@SinglePlaylistActivity.binding.progress.visibility = View.GONE
                            adapter.loadData(allAudioList)
                            this@SinglePlaylistActivity.binding.txtNoSong.text = ""
                        } else {
                            this@SinglePlaylistActivity.binding.progress.visibility = View.GONE
                            this@SinglePlaylistActivity.binding.txtNoSong.text =
                                resources.getString(R.string.no_songs)
                        }
                    }
                }
            }
        }
        CoroutineScope(IO).launch {
            // Each time the dialog opens, this assigns a freshly loaded list, so indices from
            // moreOptionListener refer to the latest load.
            audioList = AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
            withContext(Main) {
                if (audioList.isNotEmpty()) {
                    allMusicAdapter?.loadData(audioList)
                }
            }
        }
    }

    /**
     * position indexes allAudioList and is read only when OK is tapped, inside the IO coroutine.
     */
    private fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        val binding = DialogDeletePlaylistBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        binding.txtTitle.text = resources.getString(R.string.delete_song)
        binding.txtDoYou.text = resources.getString(R.string.do_you_want)
        binding.btnOk.setOnClickListener {
            CoroutineScope(IO).launch {
                // The row is removed by playlist id and audio id; a null audio id is passed as 0.
                AppDatabase.deleteSongFromPlaylist(playListId, allAudioList[position].id ?: 0)
                val audioLists = AudioFileUtil.getAudioList(this@SinglePlaylistActivity, false)
                val playListSong = AppDatabase.getPlaylistSong(playListId)
                if (audioLists.isNotEmpty() && playListSong.isNotEmpty()) {
                    allAudioList.clear()
                    for (i in audioLists.indices) {
                        for (j in playListSong.indices) {
                            if (audioLists[i].id == playListSong[j].audioId)
                                allAudioList.add(audioLists[i])
                        }
                    }
                } else allAudioList.clear()
                withContext(Main) {
                    alertDialog?.dismiss()
                    if (allAudioList.isNotEmpty()) {
                        this@SinglePlaylistActivity.binding.progress.visibility = View.GONE
                        adapter.loadData(allAudioList)
                        this@SinglePlaylistActivity.binding.txtNoSong.text = ""
                    } else {
                        this@SinglePlaylistActivity.binding.progress.visibility = View.GONE
                        this@SinglePlaylistActivity.binding.txtNoSong.text =
                            resources.getString(R.string.no_songs)
                        // An empty list is passed on purpose, so that the adapter drops the rows
                        // it still shows after the last song is deleted.
                        adapter.loadData(allAudioList)
                    }
                }
            }
        }
        binding.btnCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * The banner calls are null-safe. Pause and destroy run before the superclass call, and resume
     * runs after it.
     */
    override fun onPause() {
        adviewBanner?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adviewBanner?.resume()
    }

    override fun onDestroy() {
        adviewBanner?.destroy()
        super.onDestroy()
    }
}
