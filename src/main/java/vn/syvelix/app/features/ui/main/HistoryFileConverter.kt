/*
 * Turns a list of ZipFile values into history rows through mapToFileHistory, passing a file-click
 * callback that also receives an ImageView, and a select callback.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class HistoryFileConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>
) : FileConverter<List<ZipFile>> {

    /**
     * Forwards the constructor's callbacks unchanged on each call.
     */
    override fun convert(data: List<ZipFile>): List<FileViewType> {
        return data.mapToFileHistory(
            onFileClick = onFileClick,
            onSelectClick = onSelectClick
        )
    }
}
