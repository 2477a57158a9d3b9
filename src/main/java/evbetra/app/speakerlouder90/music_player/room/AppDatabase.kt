package evbetra.app.speakerlouder90.music_player.room

import android.content.Context

/**
 * Call setup before any other member, or taskDAO throws because it is not yet initialised.
 */
object AppDatabase {

    lateinit var taskDAO: PlaylistDAO

    fun setup(context: Context) {

        taskDAO =  DatabaseClient.invoke(context).tagsDao()
    }

    /**
     * Names must be unique: returns false without inserting when the name already exists.
     */
    suspend fun create(taskModel: CreatePlaylistModel): Boolean {
        return if (!taskDAO.getPlaylistNames().contains(taskModel.name)){
            taskDAO.insert(taskModel)
            true
        }else{
            false
        }
    }

    suspend fun update(taskModel: CreatePlaylistModel){

        taskDAO.update(taskModel)
    }



    suspend fun delete(taskModel: CreatePlaylistModel){

        taskDAO.delete(taskModel)
    }

    suspend fun getAll(): ArrayList<CreatePlaylistModel> {

        // The cast assumes the DAO returns an ArrayList; another List type would throw here.
        return taskDAO.getAll() as ArrayList<CreatePlaylistModel>
    }

    /**
     * A song is added only once per playlist; returns false if the audio id is already present.
     */
    suspend fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel): Boolean {
        return if (!taskDAO.getAllAudioId(addSongPlaylistModel.playListId).contains(addSongPlaylistModel.audioId)){
            taskDAO.addSongIntoPlaylist(addSongPlaylistModel)
            true
        }else{
            false
        }
    }



    suspend fun getPlaylistSong(id: Int): List<AddSongPlaylistModel> {
        return taskDAO.getPlaylistSong(id)
    }

    suspend fun deleteSongFromPlaylist(playlistId: Int,audioId: Long) {

        taskDAO.deletePlaylistSong(playlistId,audioId)
    }

    /**
     * Songs are removed first, then the playlist row itself.
     */
    suspend fun deletePlaylistSongs(id: Int) {

        taskDAO.deletePlaylistSongs(id)
        taskDAO.deletePlaylist(id)
    }
}
