package vn.syvelix.app.common.data.local.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "file")
data class FileEntity(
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
    @ColumnInfo(name = "duration")
    val duration: Long,
    @ColumnInfo(name = "parent_name")
    val parentName: String,
    @ColumnInfo(name = "save_at")
    val saveAt: Long = System.currentTimeMillis()
) {

    companion object {
        /**
         * This empty placeholder's saveAt is read once, when the companion is first initialised,
         * and is not refreshed each time it is used.
         */
        val DEFAULT = FileEntity(path = "", name = "", size = 0, date = 0, duration = 0, parentName = "", saveAt = System.currentTimeMillis())
    }
}
