/*
 * Room database, version 2, storing both playlist tables in playlist.db. invoke hands out one
 * shared instance per process and builds it under a lock only on first use.
 */
package evbetra.app.speakerlouder90.music_player.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [CreatePlaylistModel::class, AddSongPlaylistModel::class],
    exportSchema = false, version = 2
)
abstract class DatabaseClient : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDAO

    companion object {
        private const val DB_NAME = "playlist.db"
        /**
         * Takes a database made at version 1 to version 2; the builder registers it.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Empty, so a version 1 file is marked version 2 with its tables unchanged.
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes, nothing to migrate
            }
        }
        /**
         * Volatile so a thread reading instance outside the lock sees the database another thread
         * stored.
         */
        @Volatile
        private var instance: DatabaseClient? = null
        private val LOCK = Any()

        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            // Checked again inside the lock because another thread may have built it while this
            // one waited.
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context): DatabaseClient {

            return Room.databaseBuilder(
                context,
                DatabaseClient::class.java,
                DB_NAME
            ).addMigrations(MIGRATION_1_2).build()
        }
    }
}
