/*
 * Wraps the playlist DAO. create and addSongIntoPlaylist read existing rows first and return false
 * instead of inserting a duplicate, while the other methods pass straight through.
 */
package evbetra.app.speakerlouder90.music_player.room

import android.content.Context

/**
 * Call setup before any other member, or playlistDao throws because it is not yet initialised.
 */
object AppDatabase {

    lateinit var playlistDao: PlaylistDAO

    fun setup(context: Context) {

        playlistDao =  DatabaseClient.invoke(context).playlistDao()
    }

    /**
     * Returns false and inserts nothing when getPlaylistNames already contains this name.
     */
    suspend fun create(playlist: CreatePlaylistModel): Boolean {
        return if (!playlistDao.getPlaylistNames().contains(playlist.name)){
            playlistDao.insert(playlist)
            true
        }else{
            false
        }
    }

    suspend fun update(playlist: CreatePlaylistModel){

        playlistDao.update(playlist)
    }



    suspend fun delete(playlist: CreatePlaylistModel){

        playlistDao.delete(playlist)
    }

    suspend fun getAll(): ArrayList<CreatePlaylistModel> {

        return playlistDao.getAll() as ArrayList<CreatePlaylistModel>
    }

    /**
     * One audio id may sit in several playlists but only once in each; a repeat returns false.
     */
    suspend fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel): Boolean {
        return if (!playlistDao.getAllAudioId(addSongPlaylistModel.playListId).contains(addSongPlaylistModel.audioId)){
            playlistDao.addSongIntoPlaylist(addSongPlaylistModel)
            true
        }else{
            false
        }
    }



    suspend fun getPlaylistSong(id: Int): List<AddSongPlaylistModel> {
        return playlistDao.getPlaylistSong(id)
    }

    suspend fun deleteSongFromPlaylist(playlistId: Int,audioId: Long) {

        playlistDao.deletePlaylistSong(playlistId,audioId)
    }

    /**
     * Removes the playlist's song rows first, then the playlist row with that id.
     */
    suspend fun deletePlaylistSongs(id: Int) {

        playlistDao.deletePlaylistSongs(id)
        playlistDao.deletePlaylist(id)
    }
}
