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

    abstract fun tagsDao(): PlaylistDAO

    companion object {
        private const val DB_NAME = "playlist.db"
        /**
         * This migration covers 5 to 6 and is not registered in the builder.
         */
        val MIGRATION_1_2 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes, nothing to migrate
            }
        }
        @Volatile
        private var instance: DatabaseClient? = null
        private val LOCK = Any()

        /**
         * Double-checked locking with the volatile field gives one shared database per process.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context): DatabaseClient {

            return Room.databaseBuilder(
                context,
                DatabaseClient::class.java,
                DB_NAME
            ).build()
        }
    }
}
