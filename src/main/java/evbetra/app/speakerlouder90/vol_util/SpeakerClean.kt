/*
 * Plays a bundled cleaning sound through either the music stream or the voice-call stream, and
 * reports playback progress and completion to the caller. Each clean call first runs stop, then
 * builds a new MediaPlayer, requests audio focus and picks the stream and clip from the two enums.
 * It then prepares and starts playback synchronously and starts a 100 ms CountDownTimer that runs
 * for the clip's length. stop releases the player, cancels the timer and abandons focus, and the
 * completion listener calls it before firing the callback.
 */
package evbetra.app.speakerlouder90.vol_util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log

import androidx.fragment.app.Fragment

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R

/**
 * One shared instance holds the player and timer, so a new clean call first stops and releases the
 * previous player and timer.
 */
class SpeakerClean private constructor() {
    private val TAG = "AudioFocus"
    private var mediaPlayer: MediaPlayer? = null
    private var timer: CountDownTimer? = null
    /**
     * Selects which raw clip is played: FIRST_TIME plays clean_mode_1 and any other value plays
     * clean_mode_2.
     */
    enum class CleanType {
        FIRST_TIME,
        SECOND_TIME
    }

    companion object {
        private var instance: SpeakerClean? = null
        /**
         * Creates the shared instance lazily on the first call and returns the same one
         * afterwards.
         */
        fun getInstance(): SpeakerClean {
            if (instance == null) {
                instance = SpeakerClean()
            }
            return instance ?: SpeakerClean()
        }
    }

    /**
     * SPEAKER maps to the legacy music stream and EAR_SPEAKER to the voice-call stream.
     */
    enum class SpeakerType {
        SPEAKER,
        EAR_SPEAKER
    }

    /**
     * Focus changes are only logged, so playback is neither paused nor ducked when focus is lost.
     */
    private val mOnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> Log.i(TAG, "AUDIOFOCUS_GAIN")
            AudioManager.AUDIOFOCUS_LOSS -> Log.e(TAG, "AUDIOFOCUS_LOSS")
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT")
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> Log.e(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK")
        }
    }

    fun clean(fragment: Fragment, speakerType: SpeakerType, cleanType: CleanType, callback: () -> Unit,progressCallback: (Int) -> Unit) {
        // Clears any earlier player, timer and focus request so two runs never overlap.
        stop()
        // Focus is always requested for STREAM_MUSIC, even when the clip goes to the voice-call
        // stream.
        mediaPlayer = MediaPlayer()
        (ApplicationGlobal.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.requestAudioFocus(
            mOnAudioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        val streamType = if (speakerType == SpeakerType.SPEAKER) {
            AudioManager.STREAM_MUSIC
        } else {
            AudioManager.STREAM_VOICE_CALL
        }
        val soundResId = if (cleanType == CleanType.FIRST_TIME) {
            R.raw.clean_mode_1
        } else {
            R.raw.clean_mode_2
        }
        val afd = fragment.resources.openRawResourceFd(soundResId)

        // Fallback length in milliseconds, kept if the player reports no duration.
        var duration:Int = 2000
        mediaPlayer?.apply {
            setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // The raw descriptor can be closed as soon as setDataSource returns.
            afd.close()
            isLooping = false
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(streamType)
                    .build()
            )
            // prepare blocks until the clip is ready, so duration is known before the timer is
            // built.
            prepare()
            start()
            duration = mediaPlayer?.duration ?: 2000
        }

        mediaPlayer?.setOnCompletionListener {
            // If the fragment has been detached, the player is not released here and the callback
            // is skipped; the next clean or stop call cleans up.
            if (fragment.isAdded) {
                stop()
                callback.invoke()
            }
        }

        timer?.cancel()
        timer = object :  CountDownTimer(duration.toLong(), 100) {
            override fun onFinish() {

            }

            // Elapsed time is scaled to 0–1000; with duration 4000 and 3000 ms left,
            // (1000*1000)/4000 gives 250.
            override fun onTick(millisUntilFinished: Long) {
                Log.e("aaa", "onTick: $duration : $millisUntilFinished")
                // progress is reported in thousandths of the total duration
                progressCallback.invoke(((duration-millisUntilFinished.toInt())*1000)/duration)
            }

        }
        // Starting right after playback keeps the progress roughly in step with the sound.
        timer?.start()
    }

    /**
     * Releases the player, cancels the timer and gives up the audio focus; clean creates a fresh
     * player on each run.
     */
    fun stop() {
        // Safe calls make this a no-op when nothing is playing, so clean can call it
        // unconditionally.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        timer?.cancel()
        (ApplicationGlobal.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.abandonAudioFocus(mOnAudioFocusChangeListener)
    }
}
