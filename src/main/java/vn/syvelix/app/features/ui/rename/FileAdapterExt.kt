/*
 * Collects the zip files of same-name rename rows, live or deleted, that match fileName.
 */
package vn.syvelix.app.features.ui.rename

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType

fun FileAdapter.getZipFileSameNameInGroup(fileName: String): List<ZipFile> {
    // Deleted groups are searched too, so removed rows still match.
    return (this.deletedItems.values.flatten() + this.items)
        .filterIsInstance<FileViewType.RenameSameFileType>()
        .filter {
            it.zipFile.name == fileName
        }.map { it.zipFile }
}
