/*
 * Converts a list of ZipFile items into storage list rows through mapToFileStorage, using the
 * stored paths and click callbacks.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class StorageFileConverter(
    private val currentPath: String = Constants.INTERNAL_STORAGE_PATH,
    private val onFileClick: Fun2Callback<ZipFile, ImageView?>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val newOutputPath: String = ""
) : FileConverter<List<ZipFile>> {

    /**
     * newOutputPath is passed first here, although it is the last constructor parameter.
     */
    override fun convert(data: List<ZipFile>): List<FileViewType> =
        data.mapToFileStorage(newOutputPath, currentPath, onFileClick, onSelectClick)
}
