/*
 * Room row for one playlist; name uniqueness is checked by AppDatabase.create, not by the table,
 * and id 0 lets Room assign a key.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class  CreatePlaylistModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String,
    var created: Long,
    var updated: Long
): Serializable
