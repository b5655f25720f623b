/*
 * Converts a list of ZipFile items into list rows for the storage activity screen by passing the
 * scroll target, storage type, current path and both click callbacks to mapToFileStorageActivity.
 */
package vn.syvelix.app.features.ui.main

import android.widget.ImageView
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback

/**
 * Because currentPath has a default but comes before parameters without defaults, callers must use
 * named arguments to leave it out.
 */
class StorageFileActivityConverter(
    private val scrollToPath: String,
    private val internalStorageType: InternalStorageActivity.InternalStorageType,
    private val currentPath: String = Constants.INTERNAL_STORAGE_PATH,
    private val onFileClick: Fun2Callback<ZipFile, ImageView>,
    private val onSelectClick: Fun3Callback<ZipFile, Int, Int>
) : FileConverter<List<ZipFile>> {

    override fun convert(data: List<ZipFile>): List<FileViewType> =
        data.mapToFileStorageActivity(
            scrollToPath,
            internalStorageType,
            currentPath,
            onFileClick,
            onSelectClick
        )
}
