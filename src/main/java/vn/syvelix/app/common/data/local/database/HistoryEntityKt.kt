@file:JvmName("HistoryEntityKt")

package vn.syvelix.app.common.data.local.database

import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.domain.ZipFile
import java.io.File

/**
 * Size and modified time are read from disk now; a missing file gives 0 for both.
 */
fun String.pathToActionEntity(actionEvent: ActionEvent): HistoryEntity {
    val file = File(this)
    return HistoryEntity(
        path = file.absolutePath,
        name = file.name,
        // for a folder the size is the number of its entries, as the rows show "N items"
        size = if (file.isDirectory) file.listFiles()?.size?.toLong() ?: 0L else file.length(),
        date = file.lastModified() / 1000,
        type = actionEvent.rawValue
    )
}

/**
 * Type is dropped and dura keeps ZipFile's default.
 */
fun HistoryEntity.toZipFile(): ZipFile {
    return ZipFile(
        path = path,
        name = name,
        date = date,
        size = size,
        parentName = ""
    )
}
