/*
 * Keeps an in-memory list of the device's audio files read from the MediaStore, plus helpers that
 * turn ids into content Uris. getAudioList fills the shared list through refreshAudioList on first
 * use or on request, clears every item's selection flag, and returns that same list object, so
 * callers see later refreshes.
 */
@file:JvmName("AudioFileUtilKt")

package evbetra.app.speakerlouder90.music_player

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore.Audio.Media
import evbetra.app.speakerlouder90.models.AudioDetailsModel
import evbetra.app.speakerlouder90.util.CommonMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioFileUtil {

    // Hold the list of audio files
    private val audioList = ArrayList<AudioDetailsModel>()

    /**
     * @param refresh Pass true if you want to force refresh the list
     * @return List of audio files
     */
    suspend fun getAudioList(context: Context, refresh: Boolean = false): ArrayList<AudioDetailsModel> = withContext(Dispatchers.IO) {
        // A refresh that finds nothing, such as a null cursor or no qualifying rows, leaves the
        // list empty, so the next call queries again.
        if (refresh || audioList.isEmpty()) {
            // We need to refresh audio because asked or first time
            refreshAudioList(context)
        }
        audioList.onEach { it.isSelected = false }
        return@withContext audioList
    }


    /**
     * To refresh the audio list
     */
    suspend fun refreshAudioList(context: Context) {
        // Runs on the caller's dispatcher; getAudioList is the path that moves it to IO. Clearing
        // first makes a refresh replace the list rather than append to it.
        audioList.clear()
        val uri = Media.EXTERNAL_CONTENT_URI
        val cursor = context.contentResolver.query(
            uri,
            null,
            null,
            null,null
        )
        cursor?.use { cur ->
            while (cur.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // while the display name and album id lookups use getColumnIndex instead.
                val id = cur.getLong(cur.getColumnIndexOrThrow(Media._ID))
                val size = cur.getLong(cur.getColumnIndexOrThrow(Media.SIZE))
                val data = cur.getString(cur.getColumnIndexOrThrow(Media.DATA))
                val dateAdded = cur.getLong(cur.getColumnIndexOrThrow(Media.DATE_ADDED))
                val title = cur.getString(cur.getColumnIndexOrThrow(Media.TITLE))
                val displayName = cur.getString(cur.getColumnIndex(Media.DISPLAY_NAME))
                val album = cur.getString(cur.getColumnIndexOrThrow(Media.ALBUM))
                val artist = cur.getString(cur.getColumnIndexOrThrow(Media.ARTIST))
                val duration = cur.getLong(cur.getColumnIndexOrThrow(Media.DURATION))
                val albumId = cur.getLong(cur.getColumnIndex(Media.ALBUM_ID))
                // The genre column is read only on API 30 (R) and above; older devices store 0.
                val genre : Short = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cur.getShort(cur.getColumnIndexOrThrow(Media.GENRE))
                } else { 0 }
                // Rows with zero size are dropped, as are rows whose duration
                // CommonMethods.longToConvertDuration formats as "0:00".
                if (size > 0) {
                    val model = AudioDetailsModel(
                        id, size, data, dateAdded, title, displayName, album, artist, duration, albumId, genre
                    )
                    if (CommonMethods.longToConvertDuration(duration) != "0:00"){
                        audioList.add(model)
                    }
                }
            }
        }
        withContext(Dispatchers.IO) { }
    }

}

/**
 * Appends the audio row id to the external audio Uri, so 42 gives that Uri followed by /42.
 */
fun Long.getAudioUri(): Uri {
    return ContentUris.withAppendedId(
        Media.EXTERNAL_CONTENT_URI,
        this
    )
}

fun Long.getAlbumArt(): Uri {
    val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
    return ContentUris.withAppendedId(
        sArtworkUri,
        this
    )
}
