/*
 * Wraps one file-system entry, identified by path, as a parcelable list item with a mutable
 * selection flag on top of the RxFile fields. Display text for size, date, item count and duration
 * is computed on each read by the formatting extensions. Directory, MIME and name checks build a
 * new File from path every time, so they follow the disk rather than the stored fields.
 */
package vn.syvelix.app.common.domain

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.formatFileDate
import vn.syvelix.app.common.extension.formatFileHistoryDate
import vn.syvelix.app.common.extension.formatSize
import vn.syvelix.app.common.extension.formatVideoTime
import vn.syvelix.app.common.extension.getMimeType
import vn.syvelix.app.common.extension.isMimeTypeArchive
import vn.syvelix.app.common.extension.listMimeType7z
import vn.syvelix.app.common.extension.listMimeTypeArchives
import vn.syvelix.app.common.extension.listMimeTypeAudio
import vn.syvelix.app.common.extension.listMimeTypeExcel
import vn.syvelix.app.common.extension.listMimeTypePPT
import vn.syvelix.app.common.extension.listMimeTypePdf
import vn.syvelix.app.common.extension.listMimeTypeRar
import vn.syvelix.app.common.extension.listMimeTypeTar
import vn.syvelix.app.common.extension.listMimeTypeTxt
import vn.syvelix.app.common.extension.listMimeTypeWord
import vn.syvelix.app.common.extension.listMimeTypeZip
import vn.syvelix.app.common.extension.toTimeAgoRecent
import vn.syvelix.app.features.Constants

/**
 * isSelected is a constructor property, so it takes part in equals and hashCode and is written
 * into the parcel with the other fields.
 */
@Parcelize
data class ZipFile(
    override val path: String,
    override val name: String,
    override val date: Long,
    override val size: Long,
    override val duration: Long = 0,
    override val parentName: String = "",
    var isSelected: Boolean = false,
) : RxFile(path, name, date, size, duration,parentName) {
    val dateInfo: String
        get() = date.formatFileDate()

    /**
     * Scales date by 1000 before formatting, as toDateTime does.
     */
    val dateInfoHistory: String
        get() = (date * 1000).formatFileHistoryDate()

    /**
     * For directories size holds the item count: a directory with size 3 gives "3 items", an empty
     * one gives "0 item", and any non-directory also gives "0 item".
     */
    val countInFile: String
        get() = "${if (isDirectory()) if (size != 0L) "$size items" else "0 item" else "0 item"}"

    companion object {
        /**
         * Blank placeholder instance; isEmpty() reports true for it because its path is empty.
         */
        val EMPTY: ZipFile = ZipFile("", "", 0L, 0L, 0L,"", false)
    }

    fun getFile(): File {
        return File(path)
    }

    // Callers read these both as functions and as properties
    @get:JvmName("fileProperty") val file: File get() = getFile()
    @get:JvmName("sizeInfoProperty") val sizeInfo: String get() = getSizeInfo()
    @get:JvmName("isDirectoryProperty") val isDirectory: Boolean get() = isDirectory()
    @get:JvmName("isArchiveProperty") val isArchive: Boolean get() = isArchive()
    @set:JvmName("setSelectedProperty") var selected: Boolean get() = isSelected; set(value) { isSelected = value }

    val fileInfoText: String get() {
        return "%s | %s".format(getSizeInfo(), dateInfo)
    }

    /**
     * Returns either a drawable resource id or, when nothing matches, the path string itself, so
     * callers must accept both types. Checks run top to bottom and the first hit wins: a directory
     * returns before any MIME lookup, and "/docs/report.xlsx" with an unrecognised MIME type still
     * gets ic_xlsx from its suffix.
     */
    val imageThumbnail: Any get() {
        val file = getFile()
        if (file.isDirectory) return R.drawable.ic_folder
        val mimeType = file.getMimeType()

        return when {
            listMimeTypePdf().contains(mimeType) || path.endsWith("pdf") -> R.drawable.ic_pdf
            listMimeTypeAudio().contains(mimeType) -> R.drawable.icon_audio_file

            listMimeTypeExcel().contains(mimeType) || path.endsWith("xls") || path.endsWith("xlsx") -> R.drawable.ic_xlsx
            listMimeTypePPT().contains(mimeType) || path.endsWith("ppt") || path.endsWith("pptx") -> R.drawable.ic_ppt
            listMimeTypeWord().contains(mimeType) || path.endsWith("doc") || path.endsWith("docx") -> R.drawable.ic_docx
            listMimeTypeTxt().contains(mimeType) || path.endsWith("txt") -> R.drawable.ic_txt
            listMimeTypeRar().contains(mimeType) || path.endsWith("rar") -> R.drawable.ic_rar
            listMimeTypeTar().contains(mimeType) || path.endsWith("tar") -> R.drawable.ic_tar
            listMimeType7z().contains(mimeType) || path.endsWith("7z") -> R.drawable.ic_7zip
            listMimeTypeZip().contains(mimeType) || path.endsWith("zip") -> R.drawable.ic_zip
            listMimeTypeArchives().contains(mimeType) -> R.drawable.ic_archive
            mimeType.isMimeTypeArchive(path) -> R.drawable.ic_archive
            else -> path
        }
    }

    val isFolder: Boolean get() {
        val file = getFile()
        return file.isDirectory
    }

    /**
     * Falls back to the on-disk file name when name is blank, so name "" with path "/a/b.zip"
     * gives "b.zip".
     */
    val nameFile: String get() {
        var result: CharSequence = name

        if (result.isBlank()) {
            result = getFile().name
        }

        return result.toString()
    }

    /**
     * Non-directories give an empty string; directories give size as the item count.
     */
    fun getNumberFileInDir(): String {
        return if (!isDirectory()) "" else "$size"
    }

    fun getSizeInfo(): String {
        return size.formatSize()
    }

    val timeVideo: String get() {
        return duration.formatVideoTime()
    }

    val isApkFile: Boolean get() {
        val file = getFile()
        return file.extension == "apk"
    }

    fun isArchive(): Boolean {
        val mimeType = getFile().getMimeType()
        return mimeType.isMimeTypeArchive(path)
    }

    /**
     * Queries the file system on every call, and a path that does not exist gives false.
     */
    fun isDirectory(): Boolean {
        val file: File = File(path)
        return file.isDirectory
    }

    /**
     * Single-quotes the path and adds a trailing slash for directories, so "/a/dir" becomes
     * "'/a/dir/'".
     */
    fun correctForDeletePath(): String {
        return if (isDirectory()) "'$path/'" else "'$path'"
    }

    fun isEmpty(): Boolean = path.isEmpty()

    /**
     * The date argument is compared with the relative-time label from toDateTime(), not with a raw
     * timestamp; either that label or an equal parentName puts this item in the group.
     */
    fun isGroupSelect(date: String, parentName: String): Boolean = toDateTime() == date || parentName == this.parentName

    fun nameWithoutExtension(): String = getFile().nameWithoutExtension

    /**
     * Empty string when the path has no parent component.
     */
    fun parentPath(): String = File(path).parent ?: ""

    fun selected() {
        isSelected = true
    }

    /**
     * Replaces every occurrence of the internal storage prefix with "...".
     */
    fun shortPath(): String {
        return path.replace(Constants.INTERNAL_STORAGE_PATH, "...")
    }

    // date is kept in seconds, DateTime expects milliseconds
    fun toDateTime() = DateTime(date * 1000).toTimeAgoRecent()

    fun unSelected() {
        isSelected = false
    }

    fun updateAllSelectedState() {
        isSelected = true
    }

    /**
     * Passing true clears this item's selection and false sets it.
     */
    fun updateAllState(isAllFileSelected: Boolean) {
        if (isAllFileSelected) updateAllUnSelectedState() else updateAllSelectedState()
    }

    fun updateAllUnSelectedState() {
        isSelected = false
    }

    fun updateState() {
        isSelected = !isSelected
    }
}
