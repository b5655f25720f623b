/*
 * Builds one Room database holding the file and history tables on first use of getInstance and
 * hands that same instance to every later caller.
 */
package vn.syvelix.app.common.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [FileEntity::class, HistoryEntity::class],
    version = 8,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun fileDao(): FileDao
    abstract fun historyDao(): HistoryFileDao

    companion object {
        const val DATABASE_NAME = "extractor_xxx.db"

        /**
         * Volatile lets a thread that reads INSTANCE without the lock see a database another
         * thread has just stored.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase {
            // Uses the application context so the database holds no activity; with destructive
            // fallback, a schema version change that has no migration drops and recreates both
            // tables, losing their rows.
            return Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(context: Context): AppDatabase {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
