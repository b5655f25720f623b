/*
 * Reads and changes the history table through Room. Full lists sort by file date, while
 * single-type lists sort by latest save_at. insertHistory adds a path only when it is absent and
 * otherwise just refreshes save_at, which moves that entry to the top of its type list.
 */
package vn.syvelix.app.common.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single

@Dao
abstract class HistoryFileDao : BaseDao<HistoryEntity> {

    @Query("SELECT * FROM history ORDER BY date DESC")
    abstract fun findAll(): Single<List<HistoryEntity>>

    /**
     * extract is the column holding HistoryEntity.type.
     */
    @Query("SELECT * FROM history WHERE extract = :type ORDER BY save_at DESC")
    abstract fun findAllWithType(type: Int): Single<List<HistoryEntity>>

    /**
     * path is indexed but not unique, so IGNORE only skips rows whose id clashes.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(historyEntity: List<HistoryEntity>)

    // Inserts a new entry, or refreshes the save time of an existing one; returns whether it existed
    @Transaction
    open fun insertHistory(file: HistoryEntity): Boolean {
        // The existence check and updateSaveAt both match the path exactly.
        val exist = isExist(file.path)
        // Example: the first call for a path inserts the row and returns false; a repeat call
        // keeps the row, updates only save_at and returns true.
        if (!exist) {
            insert(file)
        } else {
            updateSaveAt(file.path)
        }
        return exist
    }

    /**
     * saveAt defaults to the time of the call and is written to every row with that path.
     */
    @Query("UPDATE history SET save_at = :saveAt WHERE path = :path")
    abstract fun updateSaveAt(path: String, saveAt: Long = System.currentTimeMillis())

    /**
     * Returns null when no row has this exact path.
     */
    @Query("SELECT * FROM history WHERE path = :path")
    abstract fun findByPath(path: String): HistoryEntity?

    @Query("DELETE FROM history WHERE path = :path")
    abstract fun deleteHistory(path: String)

    open fun isExist(path: String): Boolean = findByPath(path) != null

    @Query("SELECT count(*) FROM history")
    abstract fun countAll(): Int
}
