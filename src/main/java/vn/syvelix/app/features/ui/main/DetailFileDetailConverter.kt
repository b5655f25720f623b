/*
 * Turns a list of ZipFile values into detail rows by passing the stored file-click and rename
 * callbacks to mapToDetailFile.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class DetailFileDetailConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onRenameClick: Fun3Callback<Int, ZipFile, Int>
) : FileConverter<List<ZipFile>> {

    /**
     * Every convert call reuses the same callback instances, so rows built in later calls report
     * to the same handlers.
     */
    override fun convert(data: List<ZipFile>): List<FileViewType> {
        return data.mapToDetailFile(
            onFileClick = onFileClick,
            onRenameFile = onRenameClick
        )
    }
}
