/*
 * Converts a list of ZipFile into FileViewType rows through mapToRenameSameFileCompress, carrying
 * callbacks for file clicks, selection, group expansion and deleting a whole group.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class RenameSameFileCompressConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val onActionExpand: Fun3Callback<Int, String, Boolean>,
    private val onDeleteAllGroupSameFile: Fun2Callback<Int, String>,
) : FileConverter<List<ZipFile>> {
    override fun convert(
        data: List<ZipFile>,
    ): List<FileViewType> {
        // The constructor has the same shape as SameFileCompressConverter; only the mapping
        // function differs.
        return data.mapToRenameSameFileCompress(
            onFileClick,
            onSelectClick,
            onActionExpand,
            onDeleteAllGroupSameFile,
        )
    }
}
