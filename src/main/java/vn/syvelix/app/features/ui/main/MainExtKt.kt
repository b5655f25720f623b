/*
 * Turns lists of ZipFile, or archive entries, into the row models a FileAdapter displays, with one
 * builder per screen. Most builders map each file to one FileViewType row. Some first group the
 * files by parent name, by date text or into same-name groups, and put a title row ahead of each
 * group. Every builder ends with one or two padding rows whose colour matches the screen.
 * Callbacks pass unchanged into the rows, so row clicks reach the caller's handlers; the file also
 * builds WorkManager Data for compress and extract jobs, sends the app to the home screen and sets
 * grid spans for media lists.
 */
package vn.syvelix.app.features.ui.main

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Data
import com.safedk.android.utils.Logger
import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.CategoryEvent
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.ScreenType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.groupFileSameName
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.utils.action.Fun1Callback
import vn.syvelix.app.features.utils.action.Fun2Callback
import vn.syvelix.app.features.utils.action.Fun3Callback
import vn.syvelix.app.features.utils.action.Fun4Callback
import vn.syvelix.app.features.utils.action.VoidCallback

/**
 * Starts the home activity with ACTION_MAIN and CATEGORY_HOME, which brings the launcher to the
 * front; this activity is not finished by this code.
 */
fun Activity.bringToBackground() {
    val startMain = Intent(Intent.ACTION_MAIN)
    startMain.addCategory(Intent.CATEGORY_HOME)
    // Goes through the wrapper at the end of the file, which logs a debug line before calling
    // startActivity.
    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, startMain)
}

fun List<ZipFile>.mapToDetailFile(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onRenameFile: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // Rows keep the input order, and each DetailType takes the rename callback before the click
    // callback.
    list.addAll(map { FileViewType.DetailType(it, onRenameFile, onFileClick) })
    // The trailing padding row is always added, so an empty input still yields a one-row list.
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToFileHistory(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map { FileViewType.HistoryFileType(it, onFileClick, onSelectClick) })
    list.add(FileViewType.PaddingBottomType(R.color.colorBgApp))
    return list
}

fun List<ZipFile>.mapToFileSelected(
    onRemoveFile: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map { FileViewType.FileSelectedType(it, onRemoveFile) })
    // Two identical padding rows are appended, so n files give n + 2 rows.
    list.add(FileViewType.PaddingBottomType(R.color.colorPaddingBottom))
    list.add(FileViewType.PaddingBottomType(R.color.colorPaddingBottom))
    return list
}

fun List<ZipFile>.mapToFileStorage(
    newOutputPath: String,
    currentPath: String,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map {
        // The flag is true only for the row whose path equals newOutputPath exactly.
        FileViewType.StorageFileType(
            it,
            newOutputPath == it.path,
            onFileClick,
            onSelectClick
        )
    })
    // Sorting runs before the padding row is added, so every element is still a StorageFileType
    // and the cast holds, while padding stays last. Rows are put newest first only for the
    // extracted-files path, and lists of zero or one row are left as they are.
    if (currentPath == Constants.EXTRACTED_PATH && list.size > 1) {
        list.sortByDescending {
            (it as FileViewType.StorageFileType).zipFile.date
        }
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToFileStorageActivity(
    scrollToPath: String,
    internalStorageType: InternalStorageActivity.InternalStorageType,
    currentPath: String,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<ZipFile, Int, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map {
        // scrollToPath marks the matching row. Unlike the other builders, onSelectClick here takes
        // the ZipFile as its first type argument.
        FileViewType.StorageFileActivityType(
            scrollToPath == it.path,
            internalStorageType,
            it,
            onFileClick,
            onSelectClick
        )
    })
    // Same ordering as mapToFileStorage: the sort comes before the padding row, so the cast to
    // StorageFileActivityType holds.
    if (currentPath == Constants.EXTRACTED_PATH && list.size > 1) {
        list.sortByDescending {
            (it as FileViewType.StorageFileActivityType).zipFile.date
        }
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToMediaGroup(
    typeFile: TypeFile,
    showing: Boolean,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onSelectAllClick: Fun4Callback<Int, String, Boolean, Boolean>,
    onActionExpand: Fun3Callback<Int, String, Boolean>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // groupBy keeps the groups in the order each parentName first appears, and keeps files within
    // a group in input order.
    val group = groupBy { file ->
        file.parentName
    }
    group.forEach { (parentName, files) ->
        val total = files.size
        // The title counts as all selected only when every file in the group is selected. For
        // example, 3 files with 2 selected give false, and 3 with 3 give true.
        val totalSelect = files.filter { it.isSelected }.size
        // The group path comes from its first file, and groupBy never produces an empty group.
        list.add(
            FileViewType.TitleGroupType(
                parentName,
                files.firstOrNull()?.path ?: "",
                files.size,
                total == totalSelect,
                showing,
                onActionExpand,
                onSelectAllClick,
            ),
        )
        list.addAll(files.map { file ->
            when (typeFile) {
                // Only IMAGE produces image rows; every other TypeFile is shown as video rows, and
                // each media row gets true as its second argument.
                TypeFile.IMAGE -> FileViewType.ImageType(file, true, onFileClick, onSelectClick)
                else -> FileViewType.VideoType(file, true, onFileClick, onSelectClick)
            }
        })
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToMediaList(
    typeFile: TypeFile,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onSelectAllClick: Fun3Callback<Int, String, Boolean>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // Files whose toDateTime text is equal share one title row, with groups in first-seen order.
    val group = groupBy { file ->
        file.toDateTime()
    }
    group.forEach { (date, files) ->
        val total = files.size
        val totalSelect = files.filter { it.isSelected }.size
        // Each date group gets a title carrying its size and whether all of its files are
        // selected, computed as in mapToMediaGroup.
        list.add(FileViewType.TitleType(date, files.size, total == totalSelect, onSelectAllClick))
        list.addAll(files.map { file ->
            when (typeFile) {
                TypeFile.IMAGE -> FileViewType.ImageType(file, true, onFileClick, onSelectClick)
                else -> FileViewType.VideoType(file, true, onFileClick, onSelectClick)
            }
        })
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToMixFileList(
    newOutputPath: String,
    typeFile: TypeFile,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onSelectAllClick: Fun3Callback<Int, String, Boolean>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    val group = groupBy { file ->
        file.toDateTime()
    }
    group.forEach { (date, files) ->
        val total = files.size
        val totalSelect = files.filter { it.isSelected }.size
        list.add(FileViewType.TitleType(date, files.size, total == totalSelect, onSelectAllClick))
        list.addAll(files.map { file ->
            when (typeFile) {
                // Only archived rows get the newOutputPath match flag.
                TypeFile.ARCHIVED -> FileViewType.ArchivedType(
                    file,
                    newOutputPath == file.path,
                    onFileClick,
                    onSelectClick
                )
                TypeFile.AUDIO -> FileViewType.AudioType(file, onFileClick, onSelectClick)
                TypeFile.DOCUMENT -> FileViewType.DocumentType(file, onFileClick, onSelectClick)
                TypeFile.APK -> FileViewType.APKType(file, onFileClick, onSelectClick)
                else -> FileViewType.AudioType(file, onFileClick, onSelectClick)
            }
        })
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToRecentList(
    isPermissionOK: Boolean,
    isPro: Boolean,
    selectedAll: Boolean,
    isRecentTimeClick: Boolean,
    recentTimeType: RecentTimeType,
    openStorageScreen: VoidCallback,
    openHistoryScreen: VoidCallback,
    onActionCategoryClick: Fun1Callback<CategoryEvent>,
    onActionRecentTypeClick: Fun2Callback<RecentTimeType, Boolean>,
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onPermissionClick: VoidCallback,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // When isRecentTimeClick is true, the storage, category and header rows are left out, and the
    // result starts directly with file rows.
    if (!isRecentTimeClick) {
        list.add(FileViewType.StorageType(openStorageScreen, openHistoryScreen))
        list.add(FileViewType.CategoryType(isPro, onActionCategoryClick))
        // Without permission, a PermissionType row takes the header's place, and no bottom padding
        // is added at the end.
        if (isPermissionOK) {
            // The header receives size, the number of files in this list.
            list.add(
                FileViewType.RecentHeaderType(
                    recentTimeType,
                    size,
                    selectedAll,
                    onActionRecentTypeClick,
                )
            )
        } else {
            list.add(FileViewType.PermissionType(onPermissionClick))
        }
    }
    // File rows are added whatever the permission state.
    list.addAll(map { FileViewType.RecentType(it, onFileClick, onSelectClick) })
    if (isPermissionOK) {
        list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    }
    return list
}

fun List<ZipFile>.mapToRenameFile(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onRenameFile: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map { FileViewType.RenameType(it, onRenameFile, onFileClick) })
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToRenameSameFileCompress(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onActionExpand: Fun3Callback<Int, String, Boolean>,
    onDeleteAllGroupSameFile: Fun2Callback<Int, String>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // groupFileSameName decides which files share a group. Each group gets a title row that starts
    // unverified and expanded, in SCREEN mode, followed by one rename row per file.
    val group = groupFileSameName()
    group.forEach { (name, files) ->
        list.add(
            FileViewType.TitleSameFileType(
                name,
                files.size,
                verified = false,
                showing = true,
                ScreenType.SCREEN,
                onActionExpand,
                onDeleteAllGroupSameFile
            ),
        )
        list.addAll(files.map { file -> FileViewType.RenameSameFileType(file, onFileClick, onSelectClick) })
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToSameFileCompress(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
    onActionExpand: Fun3Callback<Int, String, Boolean>,
    onDeleteAllGroupSameFile: Fun2Callback<Int, String>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    // Each group becomes a title row followed by its files. The title starts shown and carries
    // the group size.
    val group = groupFileSameName()
    // Differs from the rename variant only in using ScreenType.DIALOG for titles and SameFileType
    // for the file rows.
    group.forEach { (name, files) ->
        list.add(
            FileViewType.TitleSameFileType(
                name,
                files.size,
                verified = false,
                showing = true,
                ScreenType.DIALOG,
                onActionExpand,
                onDeleteAllGroupSameFile
            ),
        )
        list.addAll(files.map { file -> FileViewType.SameFileType(file, onFileClick, onSelectClick) })
    }
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

fun List<ZipFile>.mapToSearchFile(
    onFileClick: Fun2Callback<ZipFile, ImageView>,
    onSelectClick: Fun3Callback<Int, ZipFile, Int>,
): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map { FileViewType.SearchType(it, onFileClick, onSelectClick) })
    list.add(FileViewType.PaddingBottomType(R.color.colorBgRecent))
    return list
}

/**
 * Takes archive entries rather than ZipFiles and makes one row per entry, ending with a
 * colorPaddingBottom padding row.
 */
fun List<ArchiveItemsList.ArchiveItem>.mapToZipFileContent(): List<FileViewType> {
    val list = arrayListOf<FileViewType>()
    list.addAll(map { FileViewType.ZipFileContentType(it) })
    list.add(FileViewType.PaddingBottomType(R.color.colorPaddingBottom))
    return list
}

fun putDataCompress(
    password: String,
    smartCompressType: Int,
    compressLevel: Int,
    outputPath: String,
): Data {
    // Whatever reads this Data must use these exact keys. DATA_PASSWORD and DATA_OUTPUT_PATH are
    // shared with putDataExtract.
    return Data.Builder()
        .putString("DATA_PASSWORD", password)
        .putInt("DATA_COMPRESS_LEVEL", compressLevel)
        .putInt("DATA_COMPRESS_TYPE", smartCompressType)
        .putString("DATA_OUTPUT_PATH", outputPath)
        .build()
}

fun putDataExtract(
    password: String,
    outputPath: String,
): Data {
    // Carries only the password and output path, with no compress level or type.
    return Data.Builder()
        .putString("DATA_PASSWORD", password)
        .putString("DATA_OUTPUT_PATH", outputPath)
        .build()
}

/**
 * Returns without doing anything on a null intent. Otherwise it forwards to
 * Activity.startActivity, which can still throw ActivityNotFoundException if nothing handles the
 * intent.
 */
fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    activity.startActivity(intent)
}

fun GridLayoutManager.spanSizeLookupMediaFile(
    fileAdapter: FileAdapter
) {
    // Images take one column, videos two, everything else the full row
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // The span comes from the view type of the adapter row at position. If the grid's span
            // count is 4, a line holds four images or two videos.
            return when (fileAdapter.getItemViewType(position)) {
                ViewType.IMAGE.type -> 1
                ViewType.VIDEO.type -> 2
                // TITLE and every other view type, padding rows among them, both get 4.
                ViewType.TITLE.type -> 4
                else -> 4
            }
        }
    }
}
