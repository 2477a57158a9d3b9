/*
 * Shows the song that is playing, with blurred cover art, title, artist, a seek bar and
 * play/pause/next/previous controls, and drives playback only by sending commands through
 * PlayerService's static helpers. onCreate reads the chosen position, starts or re-targets the
 * player, and loads the shared song list off the main thread. While the screen is resumed,
 * GuiReceiver gets the service's broadcasts and writes times, cover art and the play state into
 * the views. The activity and the receiver share blockGUIUpdate, which stops progress updates
 * while the user drags the seek bar and for a short time after.
 */
package evbetra.app.speakerlouder90.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.ActivityCurrentMusicPlayerBinding
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.music_player.AudioFileUtil
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.getAlbumArt
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.BlurTransformation

import java.io.FileNotFoundException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CurrentMusicPlayerActivity : BaseActivity<ActivityCurrentMusicPlayerBinding>() {
    override var className: String = "CurrentMusic"
    /**
     * Pending debounced play/pause command; each toggle of the button cancels the previous one
     * before starting a new one.
     */
    var job: Job? = null
    /**
     * Index into audioList used by setUpUI; it is copied from playPosition once, in onCreate.
     */
    private var currentPosition = 0
    private val audioList = ArrayList<AudioDetailsModel>()
    private val handler = Handler()
    private var blockGUIUpdate = false
    private var receiver: GuiReceiver? = null
    /**
     * Last seek bar value in seconds, sent to the service as the seek target when the user lets go
     * of the bar.
     */
    private var time = 0

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isOpen = true



        if (intent != null) {
            // The position comes as a string extra; a missing extra gives 0, and text that is not
            // a number makes parseInt throw.
            playPosition = Integer.parseInt(intent.getStringExtra("clickPosition") ?: "0")
        }
        currentPosition = playPosition

        // Loads the list off the main thread and switches back to Main for setUpUI; the screen's
        // scope drops it once the screen is destroyed. setUpUI indexes audioList with
        // currentPosition, so that position must lie inside the loaded list.
        lifecycleScope.launch(Dispatchers.IO) {
            audioList.clear()
            audioList.addAll(PlayerService.getAudioList())

            withContext(Dispatchers.Main) {
                setUpUI()
            }
        }

        // Listeners are attached before the branches below set tbPlayPause, so each of those
        // assignments that changes the checked state also schedules play() or pause() 300 ms
        // later.
        setListeners()

        // Three cases: if no service is running, one is started for this position; if the same
        // song is already chosen, the player is only re-initialised when it is absent or stopped;
        // if a different song is chosen, the player is always re-initialised at the new position.
        if (!AppMethods.isServiceRunning(this, PlayerService::class.java)) {
            PlayerService.startActionInitPlayer(this, "", currentPosition)
            binding.tbPlayPause.isChecked = true
        } else if (playPosition == PlayerService.songPosition) {
            if (PlayerService.player == null || !PlayerService.player!!.isPlaying) {
                PlayerService.startActionInitPlayer(this, "playlist", currentPosition)
                binding.tbPlayPause.isChecked = true
            } else {
                // This branch is reached only when the player exists and is playing, so the button
                // ends up checked.
                binding.tbPlayPause.isChecked =
                    !(PlayerService.player == null || !PlayerService.player!!.isPlaying)
            }
        } else {
            PlayerService.startActionInitPlayer(this, "playlist", currentPosition)
            binding.tbPlayPause.isChecked = true
        }
        // The notification is refreshed after isOpen changes here and in onDestroy.
        PlayerService.notifyNotification(this)
    }

    override fun getViewBinding(): ActivityCurrentMusicPlayerBinding =
        ActivityCurrentMusicPlayerBinding.inflate(layoutInflater)

    override fun onDestroy() {
        isOpen = false
        PlayerService.notifyNotification(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the companion value changes; currentPosition and the views are not updated here.
        if (intent != null) playPosition = Integer.parseInt(intent.getStringExtra("clickPosition") ?: "0")
    }

    override fun onResume() {
        super.onResume()
        // The receiver instance is created once and reused on every resume, and then registered
        // again with a fresh filter; onPause unregisters it.
        if (receiver == null) {
            receiver = GuiReceiver()
            receiver!!.playerActivity = this
        }
        val filter = IntentFilter()
        filter.addAction("GUI_UPDATE_ACTION")
        filter.addAction("NEXT_ACTION")
        filter.addAction("PREVIOUS_ACTION")
        filter.addAction("PLAY_ACTION")
        filter.addAction("PAUSE_ACTION")
        filter.addAction("LOADED_ACTION")
        filter.addAction("LOADING_ACTION")
        filter.addAction("DELETE_ACTION")
        filter.addAction("COMPLETE_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)

        // Send broadcast to get information about playback
        PlayerService.startActionSendInfoBroadcast(this)
    }

    override fun onPause() {
        // Registered again in onResume, which also asks the service for the current state.
        unregisterReceiver(receiver)
        super.onPause()
    }


    fun pause() {
        PlayerService.startActionPause(this)
    }

    fun play() {
        PlayerService.startActionPlay(this)
    }

    /**
     * Each step command is followed by a request for fresh state, so the receiver redraws the
     * title, cover and times.
     */
    private fun previous() {
        PlayerService.startActionPreviousSong(this)
        PlayerService.startActionSendInfoBroadcast(this)
    }

    fun next() {
        PlayerService.startActionNextSong(this)
        PlayerService.startActionSendInfoBroadcast(this)
    }

    @SuppressLint("CheckResult")
    fun setUpUI() {
        val audioPojo = audioList[currentPosition]
        Glide.with(binding.imgSmallCoverImage).load(audioPojo.albumId?.getAlbumArt())
            .placeholder(R.drawable.app_icon)
            .into(binding.imgSmallCoverImage)
        Glide.with(binding.imgFullScreen).load(
            getCoverImageDrawable(
                audioPojo.albumId?.getAlbumArt() ?: Uri.EMPTY,
                this
            )
        )
            .transform(BlurTransformation(this))
            .into(binding.imgFullScreen)
        binding.txtSongName.text = audioPojo.title
        binding.txtArtistName.text = audioPojo.artist
    }


    private fun setListeners() {

        binding.btnBack.setOnClickListener { onBackPressed() }

        // A 300 ms delay with cancellation means quick repeated toggles send only the last state
        // to the service.
        binding.tbPlayPause.setOnCheckedChangeListener { _, isChecked ->
            job?.cancel()
            job = lifecycleScope.launch {
                delay(300)
                if (isChecked) play() else pause()
            }
        }

        binding.imgNext.setOnClickListener {
            // Allowed only when another song follows; for example, with 5 songs and songPosition 4
            // a toast is shown. Until the background load fills audioList its size is 0, so the
            // limit is -1 and the button always shows the toast.
            if (PlayerService.songPosition < audioList.size - 1) next() else Toast.makeText(
                this,
                "No more songs",
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.imgPrevious.setOnClickListener {
            if (PlayerService.songPosition > 0) previous() else Toast.makeText(
                this,
                "No more songs",
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is counted in whole seconds, because the receiver sets max and progress
                // from milliseconds divided by 1000.
                time = progress
                // Only drags by the user change the label here; updates from the service set the
                // label in the receiver.
                if (fromUser) binding.txtCurrentTime.text = getTimeString(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Block GUI updates while the user drags the seek bar
                blockGUIUpdate = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                unblockGUIUpdate()
                setTime(time)
            }
        })
    }

    private fun unblockGUIUpdate() {
        // Updates stay blocked for 150 ms after release, so a progress broadcast sent before the
        // seek is handled does not move the bar back.
        handler.postDelayed({ blockGUIUpdate = false }, 150)
    }

    //*************************************************************************************************
    //                                   PLAYER METHODS
    //*************************************************************************************************
    private fun setTime(time: Int) {
        // Converts seconds back to milliseconds; for example, progress 95 seeks to 95000.
        PlayerService.startActionSeekTo(this, time * 1000)
    }

    /**
     * Receives broadcasts from the player service
     */
    class GuiReceiver : BroadcastReceiver() {
        /**
         * Last playback position received, in seconds.
         */
        private var actualTime = 0
        /**
         * Set once in onResume; every view access goes through it and is skipped while it is null.
         */
        var playerActivity: CurrentMusicPlayerActivity? = null

        @SuppressLint("CheckResult")
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "GUI_UPDATE_ACTION") {
                if (intent.hasExtra("TOTAL_TIME_VALUE_EXTRA")) {
                    // For example, 215400 ms becomes max 215 and the label "03:35".
                    val totalTime = intent.getIntExtra("TOTAL_TIME_VALUE_EXTRA", 0) / 1000
                    playerActivity?.binding?.progress?.max = totalTime
                    val timeString = getTimeString(totalTime)
                    playerActivity?.binding?.txtMaxTime?.text = timeString
                }
                if (intent.hasExtra("ACTUAL_TIME_VALUE_EXTRA")) {
                    // Returning here leaves onReceive entirely, so any cover and title extras in
                    // the same broadcast are also ignored while the user drags.
                    if (playerActivity?.blockGUIUpdate == true) return
                    actualTime = intent.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", 0) / 1000
                    val timeString = getTimeString(actualTime)
                    playerActivity?.binding?.progress?.progress = actualTime
                    playerActivity?.binding?.txtCurrentTime?.text = timeString
                }
                // Glide must not be given views of an activity that is already destroyed.
                if (playerActivity != null && !playerActivity!!.isDestroyed) {
                    if (intent.hasExtra("COVER_URL_EXTRA")) {
                        val info = intent.getStringExtra("COVER_URL_EXTRA")
                        // The cover string is parsed twice into equal Uris: one is loaded straight
                        // into the small image, and the other is opened into a drawable for the
                        // blurred background.
                        val myUri = Uri.parse(info)
                        Glide.with(playerActivity!!.binding.imgSmallCoverImage).load(myUri)
                            .placeholder(R.drawable.app_icon)
                            .into(playerActivity!!.binding.imgSmallCoverImage)
                        val uri = Uri.parse(info)
                        Glide.with(playerActivity!!.binding.imgFullScreen).load(
                            getCoverImageDrawable(
                                uri,
                                context
                            )
                        )
                            .transform(BlurTransformation(context))
                            .into(playerActivity!!.binding.imgFullScreen)
                        // Title and artist are updated only when a cover extra is present.
                        playerActivity?.binding?.txtSongName?.text = intent.getStringExtra("TITLE_EXTRA")
                        playerActivity?.binding?.txtArtistName?.text = intent.getStringExtra("ARTIST_EXTRA")
                    }
                }
            }
            if (intent.action == "PAUSE_ACTION") {
                // Setting the button here also fires its change listener, which schedules the
                // matching play() or pause() command.
                playerActivity?.binding?.tbPlayPause?.isChecked = false
            }
            if (intent.action == "PLAY_ACTION") {
                playerActivity?.binding?.tbPlayPause?.isChecked = true
            }
            if (intent.action == "DELETE_ACTION") {
                if (playerActivity != null) {
                    // A delete broadcast closes the player screen.
                    playerActivity!!.finish()
                } else {
                    PlayerService.startActionSendInfoBroadcast(
                        playerActivity!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Shared state read beyond this screen: isOpen stays true from onCreate to onDestroy, and
         * playPosition holds the last position sent in an intent.
         */
        var isOpen = false
        var playPosition = 0

        /**
         * Opens the Uri through the content resolver and decodes it into a drawable. If the
         * resolver returns no stream the result is null; if the file cannot be found, the splash
         * background is used instead.
         */
        private fun getCoverImageDrawable(coverImage: Uri, context: Context): Drawable? {
            return try {
                context.contentResolver.openInputStream(coverImage)?.use {
                    Drawable.createFromStream(it, coverImage.toString())
                }
            } catch (e: FileNotFoundException) {
                ContextCompat.getDrawable(context, R.drawable.bg_splash)
            }
        }



        /**
         * Takes seconds and shows hours only when there is at least one; for example, 3725 gives
         * tsec 5, tmin 62 % 60 = 2, thour 1 and "01:02:05", and 125 gives "02:05".
         */
        fun getTimeString(totalTime: Int): String {
            val tsec = totalTime % 60
            val tmin = totalTime / 60 % 60
            val thour = totalTime / 3600
            return if (thour != 0) String.format(
                "%02d:%02d:%02d",
                thour,
                tmin,
                tsec
            ) else String.format("%02d:%02d", tmin, tsec)
        }
    }
}
