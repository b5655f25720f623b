/*
 * Converts search results, a list of ZipFile, into FileViewType rows via mapToSearchFile, passing
 * only the file-click and selection callbacks.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class SearchFileConverter(
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
) : FileConverter<List<ZipFile>> {
    override fun convert(data: List<ZipFile>): List<FileViewType> {
        return data.mapToSearchFile(
            onFileClick,
            onSelectClick,
        )
    }
}
