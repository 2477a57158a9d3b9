/*
 * Room data access for playlists: CreatePlaylistModel rows are the playlists, and
 * AddSongPlaylistModel rows tie an audioId to a playListId. Every method suspends, so callers need
 * a coroutine. The two tables are queried separately.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaylistDAO {

    @Query("SELECT name FROM CreatePlaylistModel")
    suspend fun getPlaylistNames(): List<String>

    @Insert
    suspend fun insert(playlist: CreatePlaylistModel)

    @Update
    suspend fun update(playlist: CreatePlaylistModel)

    @Delete
    suspend fun delete(playlist: CreatePlaylistModel)

    @Query("SELECT * FROM CreatePlaylistModel")
    suspend fun getAll(): List<CreatePlaylistModel>

    @Query("SELECT audioId FROM AddSongPlaylistModel WHERE playListId = :playListId")
    suspend fun getAllAudioId(playListId: Int): List<Long>

    @Insert
    suspend fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel)

    @Query("SELECT * FROM AddSongPlaylistModel WHERE playListId = :id")
    suspend fun getPlaylistSong(id: Int): List<AddSongPlaylistModel>

    /**
     * Removes every row matching both ids, so a song added twice to one playlist goes entirely.
     */
    @Query("DELETE FROM AddSongPlaylistModel WHERE playListId = :playlistId AND audioId = :audioId")
    suspend fun deletePlaylistSong(playlistId: Int, audioId: Long)

    @Query("DELETE FROM AddSongPlaylistModel WHERE playListId = :id")
    suspend fun deletePlaylistSongs(id: Int)

    /**
     * Touches only the playlist row; its songs need deletePlaylistSongs as well.
     */
    @Query("DELETE FROM CreatePlaylistModel WHERE id = :id")
    suspend fun deletePlaylist(id: Int)
}
