/*
 * Helpers that act only on the FileAdapter rows of type StorageFileType and their ZipFiles,
 * ignoring every other kind of row.
 */
package vn.syvelix.app.features.ui.internal_storage

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType

fun FileAdapter.getAllStorageFile(): List<ZipFile> {
    return items.filterIsInstance<FileViewType.StorageFileType>().map { it.zipFile }
}

fun FileAdapter.isSelectedAllStorageFile(): Boolean {
    val list = getAllStorageFile()
    val size = list.size
    // An adapter with no storage rows counts as not all selected.
    if (size > 0) {
        val listSelected = list.filter { it.isSelected }
        if (listSelected.size == size) return true
    }
    return false
}

fun FileAdapter.updateAllItemStorage() {
    items.filterIsInstance<FileViewType.StorageFileType>().forEach {
        it.zipFile.updateState()
    }

    // The whole range is redrawn, including rows that are not storage rows.
    notifyItemRangeChanged(0, itemCount)
}
