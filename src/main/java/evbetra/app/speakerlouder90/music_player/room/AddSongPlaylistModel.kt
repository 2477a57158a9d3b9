/*
 * Room row linking a MediaStore audio id and path to a playlist id; id 0 lets Room assign one.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AddSongPlaylistModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var playListId: Int,
    var audioId: Long,
    var path: String,
    var  created: Long,
    var  updated: Long,
)
