/*
 * Converts the selected ZipFile items into detail rows by passing the item-click, remove and
 * icon-click callbacks to mapToZipFileSelected.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.service.ExtractFilesWorker
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback

class ZipFileSelectedDetailConverter(
    private val onItemClick: Fun1Callback<ZipFile>,
    private val onRemoveFile: Fun2Callback<Int, ZipFile>,
    private val onIconClick: Fun1Callback<ExtractFilesWorker.ZipOutputData>
) : FileConverter<List<ZipFile>> {

    /**
     * The three callbacks are handed over in constructor order.
     */
    override fun convert(data: List<ZipFile>): List<FileViewType> =
        data.mapToZipFileSelected(onItemClick, onRemoveFile, onIconClick)
}
