/*
 * Declares the Room insert, update and delete calls that both DAOs inherit for their entity types.
 */
package vn.syvelix.app.common.data.local.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

interface BaseDao<T> {

    @Insert
    fun insert(vararg obj: T)

    @Insert
    fun insert(obj: T)

    @Update
    fun update(obj: T)

    @Delete
    fun delete(obj: T)
}
