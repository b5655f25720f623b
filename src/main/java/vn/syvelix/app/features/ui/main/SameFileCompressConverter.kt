/*
 * Maps a list of ZipFile into FileViewType rows via mapToSameFileCompress; the four callbacks are
 * stored at construction and passed through unchanged on each convert call.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class SameFileCompressConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val onActionExpand: Fun3Callback<Int, String, Boolean>,
    private val onDeleteAllGroupSameFile: Fun2Callback<Int, String>,
) : FileConverter<List<ZipFile>> {
    override fun convert(
        data: List<ZipFile>,
    ): List<FileViewType> {
        // onDeleteAllGroupSameFile receives an Int and a String, and onActionExpand takes the same
        // two plus a Boolean.
        return data.mapToSameFileCompress(
            onFileClick,
            onSelectClick,
            onActionExpand,
            onDeleteAllGroupSameFile,
        )
    }
}
