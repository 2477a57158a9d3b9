/*
 * Controls music playback and the media stream volume. Volume calls go straight to AudioManager's
 * music stream, and percent helpers convert to and from device steps. When the notification
 * listener permission is granted, playback actions, the track title and update callbacks use the
 * first active media session, and each such call first refreshes the shared controller through
 * setUpMediaController. Without that permission, play, pause, next and previous are sent as media
 * key presses, and the title falls back to a string resource.
 */
package evbetra.app.speakerlouder90.vol_util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.view.KeyEvent
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import kotlin.math.roundToInt

class SystemVol(
    val context: Context,
    private val permissionManager: PermissionManagerOld
) {

    private var audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var mediaController: MediaController? = null
    private var transportControls: MediaController.TransportControls? = null
    private var musicUpdateListener: (() -> Unit)? = null

    /**
     * Forwards playback state and metadata changes to the listener set through setUpdateListener.
     * It is registered on one controller at a time.
     */
    private val mediaCallBack = object : MediaController.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackState?) {
            super.onPlaybackStateChanged(state)
            musicUpdateListener?.invoke()
        }

        override fun onMetadataChanged(metadata: MediaMetadata?) {
            super.onMetadataChanged(metadata)
            musicUpdateListener?.invoke()
        }
    }

    private val mute: Boolean
        get() {
            return audioManager.isStreamMute(AudioManager.STREAM_MUSIC)
        }

    /**
     * Flags 0 changes the stream without showing the system volume UI.
     */
    private fun setMute(mute: Boolean) {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (mute) AudioManager.ADJUST_MUTE else AudioManager.ADJUST_UNMUTE,
            0
        )
    }

    /**
     * Picks the first active session visible to the notification listener component and keeps the
     * previous controller when none is active. The swap goes through runOnUiThread, so a call from
     * another thread only posts it, and transportControls below is then read from the previously
     * held controller.
     */
    private fun setUpMediaController(activity: Activity) {
        val cn = ComponentName(activity, NotificationListener::class.java)
        val mediaSessionManager = activity.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        val mediaControllers = mediaSessionManager.getActiveSessions(cn)
        activity.runOnUiThread {
            if(mediaControllers.size > 0) {
                // The callback moves from the previous controller to the new one, so only one
                // controller reports updates.
                mediaController?.unregisterCallback(mediaCallBack)
                mediaController = mediaControllers[0]
                mediaController?.registerCallback(mediaCallBack)
            }
        }
        transportControls = mediaController?.transportControls
    }

    fun decreaseVolume() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
            0
        )
    }

    val currentVolume: Int
        get() {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

    /**
     * With 15 steps and volume 7, 100 / 15 * 7 = 46.67, which rounds to 47.
     */
    val currentVolumePer: Int
        get() {
            return (100f / systemMaxVol * currentVolume).roundToInt()
        }

    /**
     * Reports whether any music is playing on the device, not only the session held here.
     */
    val playPause: Boolean
        get() {
        return audioManager.isMusicActive
    }

    val systemMaxVol: Int
        get() {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

    /**
     * Returns the session title, or an empty string when there is no controller or no title.
     * Without the listener permission it returns a resource string instead.
     */
    fun getText(activity: Activity) : CharSequence{
        var text : CharSequence
        if(permissionManager.checkNotificationListen(context, NotificationListener::class.java)){
            setUpMediaController(activity)
            text = mediaController?.metadata?.getText(MediaMetadata.METADATA_KEY_TITLE) ?: ""
        }else{
            text = context.getString(R.string.e_music_name)
        }
        return text
    }

    fun increaseVolume() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
            0
        )
    }

    fun next(activity: Activity) {
        if(permissionManager.checkNotificationListen(context, NotificationListener::class.java)){
            setUpMediaController(activity)
            transportControls?.skipToNext()
        }else{
            // A press is ACTION_DOWN followed by the matching ACTION_UP.
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }

    fun previous(activity: Activity) {
        if(permissionManager.checkNotificationListen(context, NotificationListener::class.java)){
            setUpMediaController(activity)
            transportControls?.skipToPrevious()
        }else{
            val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }

    /**
     * The volume is in device steps, not percent.
     */
    fun setCurrentVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /**
     * Inverse of currentVolumePer: with 15 steps, 47 percent gives 15 / 100 * 47 = 7.05, which
     * rounds to 7.
     */
    fun setCurrentVolumePer(volume: Int) {
        setCurrentVolume((systemMaxVol / 100f * volume).roundToInt())
    }

    /**
     * True plays and false pauses, through transport controls when permitted or through a key
     * press otherwise.
     */
    fun setPlayPause(playPause: Boolean, activity: Activity) {
        if(permissionManager.checkNotificationListen(context, NotificationListener::class.java)){
            setUpMediaController(activity)
            if (playPause) {
                transportControls?.play()
            } else {
                transportControls?.pause()
            }
        }else{
            val event = KeyEvent(KeyEvent.ACTION_DOWN, if (playPause) KeyEvent.KEYCODE_MEDIA_PLAY else KeyEvent.KEYCODE_MEDIA_PAUSE)
            audioManager.dispatchMediaKeyEvent(event)
            audioManager.dispatchMediaKeyEvent(KeyEvent.changeAction(event, KeyEvent.ACTION_UP))
        }
    }

    /**
     * Replaces any earlier listener. It fires only after getText, next, previous or setPlayPause
     * has set up a controller.
     */
    fun setUpdateListener(musicUpdateListener: () -> Unit) {
        this.musicUpdateListener = musicUpdateListener

    }
}
