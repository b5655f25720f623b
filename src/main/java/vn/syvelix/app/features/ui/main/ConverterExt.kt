/*
 * Turns each ZipFile in the list into one selectable row, giving every row the same three
 * callbacks and a fresh, empty extraction state.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.service.ExtractFilesWorker
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback

fun List<ZipFile>.mapToZipFileSelected(
    onItemClick: Fun1Callback<ZipFile>,
    onRemoveFile: Fun2Callback<Int, ZipFile>,
    onIconClick: Fun1Callback<ExtractFilesWorker.ZipOutputData>
): List<FileViewType> {
    // Each row starts at progress 0 with ZipOutputData.EMPTY, so no output is shown for any file
    // yet. An empty input list gives an empty row list.
    return this.map { zipFile ->
        FileViewType.ZipFileSelectedType(
            zipFile = zipFile,
            progress = 0,
            zipOutputData = ExtractFilesWorker.ZipOutputData.EMPTY,
            onIconClick = onIconClick,
            onRemoveFileClick = onRemoveFile,
            onItemClick = onItemClick
        )
    }
}
