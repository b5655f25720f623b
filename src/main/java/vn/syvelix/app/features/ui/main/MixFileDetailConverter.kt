/*
 * Maps a list of ZipFile into FileViewType rows with mapToMixFileList, passing on the type filter,
 * the click callbacks and an output path.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

class MixFileDetailConverter(
    private val typeFile: TypeFile,
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val onSelectAllClick: Fun3Callback<Int, String, Boolean>,
    private val newOutputPath: String = "",
) : FileConverter<List<ZipFile>> {

    override fun convert(
        data: List<ZipFile>,
    ): List<FileViewType> {
        // newOutputPath defaults to an empty string when the caller gives none, and it is passed
        // first, ahead of typeFile.
        return data.mapToMixFileList(
            newOutputPath,
            typeFile,
            onFileClick,
            onSelectClick,
            onSelectAllClick,
        )
    }
}
