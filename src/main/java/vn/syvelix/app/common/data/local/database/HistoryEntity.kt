/*
 * Defines a row of the history table. The type property is stored in a column named extract, the
 * column that the history DAO filters on.
 */
package vn.syvelix.app.common.data.local.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "path", index = true)
    val path: String,
    @ColumnInfo(name = "name", index = true)
    val name: String,
    @ColumnInfo(name = "size")
    val size: Long,
    @ColumnInfo(name = "date")
    val date: Long,
    @ColumnInfo(name = "extract")
    val type: Int,
    @ColumnInfo(name = "save_at")
    val saveAt: Long = System.currentTimeMillis()
) {

    companion object {
        /**
         * The saveAt of this placeholder is fixed when the companion is first initialised.
         */
        val DEFAULT = HistoryEntity(
            path = "",
            name = "",
            size = 0L,
            date = 0L,
            type = -1,
            saveAt = System.currentTimeMillis()
        )
    }
}
