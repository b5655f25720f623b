/*
 * Turns a list of ZipFile into FileViewType rows for a media detail screen, choosing between a
 * flat list and a grouped layout by isFromListTab.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback

class MediaFileDetailConverter(
    private val typeFile: TypeFile,
    private val showing: Boolean,
    private val isFromListTab: Boolean,
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    private val onSelectAllClick: Fun4Callback<Int, String, Boolean, Boolean>,
    private val onActionExpand: Fun3Callback<Int, String, Boolean>,
) : FileConverter<List<ZipFile>> {

    override fun convert(
        data: List<ZipFile>,
    ): List<FileViewType> {
        // The list layout takes a three-argument select-all callback, so this adapter fixes the
        // fourth argument of onSelectAllClick to false; showing and onActionExpand are used only
        // by the grouped branch.
        return if (isFromListTab) data.mapToMediaList(
            typeFile,
            onFileClick,
            onSelectClick,
            Fun3Callback { position, date, isAdd ->
                onSelectAllClick(position, date, isAdd, false)
            },
        ) else data.mapToMediaGroup(
            typeFile,
            showing,
            onFileClick,
            onSelectClick,
            onSelectAllClick,
            onActionExpand,
        )
    }
}
