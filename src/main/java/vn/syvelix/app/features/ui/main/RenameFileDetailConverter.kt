/*
 * Converts a list of ZipFile into FileViewType rows for the rename screen via mapToRenameFile,
 * with one callback for opening a file and one for rename clicks.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class RenameFileDetailConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onRenameClick: Fun3Callback<Int, ZipFile, Int>,
) : FileConverter<List<ZipFile>> {

    override fun convert(
        data: List<ZipFile>,
    ): List<FileViewType> {
        return data.mapToRenameFile(
            onFileClick,
            onRenameClick,
        )
    }
}
