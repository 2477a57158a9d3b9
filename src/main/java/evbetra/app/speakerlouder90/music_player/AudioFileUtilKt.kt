@file:JvmName("AudioFileUtilKt")

package evbetra.app.speakerlouder90.music_player

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore.Audio.Media

/**
 * Builds the MediaStore content URI for an audio id, e.g. 42 becomes EXTERNAL_CONTENT_URI with
 * "/42" appended.
 */
fun Long.getAudioUri(): Uri {
    return ContentUris.withAppendedId(
        Media.EXTERNAL_CONTENT_URI,
        this
    )
}

/**
 * The receiver here is an album id, not an audio id.
 */
fun Long.getAlbumArt(): Uri {
    val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
    return ContentUris.withAppendedId(
        sArtworkUri,
        this
    )
}
