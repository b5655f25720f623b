/*
 * Reads and changes the file table through Room. The list queries return Rx Singles sorted newest
 * date first, while deletes, renames, counts and the insert-or-delete toggle run blocking and
 * match rows by exact path.
 */
package vn.syvelix.app.common.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Single

@Dao
abstract class FileDao : BaseDao<FileEntity> {

    @Query("SELECT * FROM file ORDER BY date DESC")
    abstract fun findAll(): Single<List<FileEntity>>

    @Query("SELECT path FROM file ORDER BY date DESC")
    abstract fun findAllPaths(): Single<List<String>>

    @Query("DELETE FROM file WHERE path = :path")
    abstract fun deleteFile(path: String)

    @Query("DELETE FROM file WHERE path IN (:pathList)")
    abstract fun deleteFiles(pathList: List<String>)

    /**
     * WHERE 1 is always true, so every row is removed.
     */
    @Query("DELETE FROM file WHERE 1")
    abstract fun deleteAll()

    /**
     * Matches the row by id, so a renamed file can get a new name and path in one update.
     */
    @Query("UPDATE file SET name = :name, path = :path WHERE id = :id")
    abstract fun updateName(name: String, path: String, id: Int)

    /**
     * Unlike findAll, this runs synchronously and applies no ordering.
     */
    @Query("SELECT * FROM file")
    abstract fun rx2FindAll(): List<FileEntity>

    // Inserts the file if it is not stored yet, otherwise removes it; returns true when inserted
    @Transaction
    open fun insertOrDelete(file: FileEntity): Boolean {
        // Example: the first call for a path finds nothing, inserts it and returns true; a second
        // call finds the row, deletes it and returns false. @Transaction keeps the lookup and the
        // write together.
        val isNew = findByPath(file.path) == null
        if (isNew) {
            insert(file)
        } else {
            deleteFile(file.path)
        }
        return isNew
    }

    /**
     * Matches the path exactly, the same way deleteFile does.
     */
    @Query("SELECT * FROM file WHERE path = :path")
    abstract fun findByPath(path: String): FileEntity?

    open fun isExist(path: String): Boolean = findByPath(path) != null

    /**
     * The path index is not unique, so IGNORE only skips rows whose nonzero id is already taken.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(files: List<FileEntity>)

    @Query("SELECT count(*) FROM file")
    abstract fun countAll(): Int
}
