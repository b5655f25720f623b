/*
 * Turns a list of ZipFile values into selected-file rows, handing only the remove callback to
 * mapToFileSelected.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun3Callback

class FileSelectedDetailConverter(
    private val onRemoveFile: Fun3Callback<Int, ZipFile, Int>
) : FileConverter<List<ZipFile>> {

    override fun convert(data: List<ZipFile>): List<FileViewType> {
        return data.mapToFileSelected(onRemoveFile = onRemoveFile)
    }
}
