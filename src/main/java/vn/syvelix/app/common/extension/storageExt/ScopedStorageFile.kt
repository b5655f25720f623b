/*
 * Turns MediaStore query cursors into lists of ZipFile records for the file browser. The
 * create*Cursor functions pick a query from a TypeFile, DocumentType or RecentTimeType, or return
 * null when the type has no matching query. Each list reader looks up its column indexes once,
 * then walks every row, reading nullable columns, replacing nulls through orEmpty and filling in a
 * missing name or parent folder from the DATA path. A null cursor gives an empty list, and the
 * cursor is closed once the loop ends.
 */
package vn.syvelix.app.common.extension.storageExt

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.TypeFile
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.orEmpty

/**
 * Passes the document filter straight to documentFileCursor, so getAllStorageFile can treat
 * documents like any other file type.
 */
fun Context.createDocumentFileCursor(
    documentType: DocumentType
): Cursor? {
    return documentFileCursor(documentType)
}

fun Context.createFileCursor(
    typeFile: TypeFile
): Cursor? {
    // Only ARCHIVED and APK have a query here; every other type yields null, which
    // getAllStorageFile turns into an empty list.
    return when (typeFile) {
        TypeFile.ARCHIVED -> archiveFileCursor()
        TypeFile.APK -> apkFileCursor()
        else -> null
    }
}

fun Context.createMediaCursor(
    typeFile: TypeFile
): Cursor? {
    // Only IMAGE, VIDEO and AUDIO map to a cursor; any other TypeFile gives null, and the media
    // readers then return an empty list.
    return when (typeFile) {
        TypeFile.IMAGE -> imageFileCursor()
        TypeFile.VIDEO -> videoFileCursor()
        TypeFile.AUDIO -> audioFileCursor()
        else -> null
    }
}

/**
 * Passes the time window straight to recentFileCursor; the window itself is chosen by the caller.
 */
fun Context.createRecentFileCursor(
    recentTimeType: RecentTimeType
): Cursor? {
    return recentFileCursor(recentTimeType)
}

fun Context.getAllMediaAudioFile(
    typeFile: TypeFile
): List<ZipFile> {
    // A null cursor ends the call at once with an empty list, before any column lookup.
    val cursor = createMediaCursor(typeFile)
        ?: return emptyList()

    val storageFileData = mutableListOf<ZipFile>()

    // Column indexes are fetched once outside the loop because they are the same for every row of
    // one cursor.
    val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val durationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)
    val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    val dateAddedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
    val folderNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

    // A new cursor sits before its first row, so moveToNext both advances and ends the loop; a
    // cursor with no rows yields an empty list.
    while (cursor.moveToNext()) {
        // Each column is checked with isNull first so that a missing value stays null and orEmpty
        // can supply the fallback, rather than reading a raw default from the cursor.
        val displayName: String? = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
        val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val date: Long? = if (cursor.isNull(dateAddedColumn)) null else cursor.getLong(dateAddedColumn)
        val data: String? = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
        val folderName: String? = if (cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)

        // When BUCKET_DISPLAY_NAME is null or empty, parentName falls back to the parent of the
        // DATA path, e.g. "/storage/emulated/0/Music/a.mp3" gives "/storage/emulated/0/Music", a
        // full path rather than a bare folder name; an empty DATA path gives an empty parent.
        val storageFile = ZipFile(
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            size = size.orEmpty(),
            date = date.orEmpty(),
            duration = duration.orEmpty(),
            parentName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
        )
        storageFileData.add(storageFile)
    }
    cursor.close()
    return storageFileData
}

fun Context.getAllMediaImageFile(
    typeFile: TypeFile
): List<ZipFile> {
    val cursor = createMediaCursor(typeFile)
        ?: return emptyList()

    val storageFileData = mutableListOf<ZipFile>()

    val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    val dateAddedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    val folderNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

    while (cursor.count > 0 && cursor.moveToNext()) {
        val displayName: String? = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val date: Long? = if (cursor.isNull(dateAddedColumn)) null else cursor.getLong(dateAddedColumn)
        val data: String? = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
        val folderName: String? = if (cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)

        // Images carry no duration, so that argument is left to its default.
        val storageFile = ZipFile(
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            size = size.orEmpty(),
            date = date.orEmpty(),
            parentName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
        )
        storageFileData.add(storageFile)
    }
    cursor.close()
    return storageFileData
}

fun Context.getAllMediaVideoFile(
    typeFile: TypeFile
): List<ZipFile> {
    val cursor = createMediaCursor(typeFile)
        ?: return emptyList()

    val storageFileData = mutableListOf<ZipFile>()

    val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val durationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION)
    val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    val dateAddedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
    val folderNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)

    while (cursor.count > 0 && cursor.moveToNext()) {
        val displayName: String? = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
        val duration: Long? = if (cursor.isNull(durationColumn)) null else cursor.getLong(durationColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val date: Long? = if (cursor.isNull(dateAddedColumn)) null else cursor.getLong(dateAddedColumn)
        val data: String? = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
        val folderName: String? = if (cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)

        // Same record shape as the audio reader, including duration.
        val storageFile = ZipFile(
            path = data.orEmpty(),
            name = displayName.orEmpty(),
            size = size.orEmpty(),
            date = date.orEmpty(),
            duration = duration.orEmpty(),
            parentName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
        )
        storageFileData.add(storageFile)
    }
    cursor.close()
    return storageFileData
}

fun Context.getAllStorageFile(
    typeFile: TypeFile,
    documentType: DocumentType = DocumentType.ALL,
    recentTimeType: RecentTimeType = RecentTimeType.LAST_7_DAY,
): List<ZipFile> {
    // DOCUMENT and RECENT_FILE use their own filter arguments; every other type goes through
    // createFileCursor, so media types reach the null branch and return an empty list.
    val cursor: Cursor? = when (typeFile) {
        TypeFile.DOCUMENT -> createDocumentFileCursor(documentType)
        TypeFile.RECENT_FILE -> createRecentFileCursor(recentTimeType)
        else -> createFileCursor(typeFile)
    }
    val storageFileData = mutableListOf<ZipFile>()
    cursor ?: return storageFileData

    val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    // Recent files are ordered by change time, so their date comes from DATE_MODIFIED; all other
    // types report DATE_ADDED in the same date field.
    val dateModifiedColumn = if (typeFile == TypeFile.RECENT_FILE) {
        cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
    } else {
        cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
    }
    val folderNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

    while (cursor.moveToNext()) {
        val displayName: String? = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val dateModified: Long? = if (cursor.isNull(dateModifiedColumn)) null else cursor.getLong(dateModifiedColumn)
        val data: String? = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)
        val folderName: String? = if (cursor.isNull(folderNameColumn)) null else cursor.getString(folderNameColumn)

        // When DISPLAY_NAME is missing or empty, the name is the last segment of the path, e.g.
        // "/sdcard/Download/x.zip" gives "x.zip".
        val storageFile = ZipFile(
            path = data.orEmpty(),
            name = displayName.orEmpty().ifEmpty { File(data.orEmpty()).name },
            size = size.orEmpty(),
            date = dateModified.orEmpty(),
            parentName = folderName.orEmpty().ifEmpty { File(data.orEmpty()).parent.orEmpty() },
        )
        storageFileData.add(storageFile)
    }
    cursor.close()
    return storageFileData
}

fun Context.searchFile(
    searchText: String
): List<ZipFile> {
    // The search text is passed to searchFileCursor, which decides how rows are matched.
    val cursor = searchFileCursor(searchText)
    val storageFileData = mutableListOf<ZipFile>()
    cursor ?: return storageFileData

    val displayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
    val sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
    // Search results use DATE_MODIFIED for the date, the same as recent files.
    val dateModifiedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)
    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

    while (cursor.moveToNext()) {
        val displayName: String? = if (cursor.isNull(displayNameColumn)) null else cursor.getString(displayNameColumn)
        val size: Long? = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
        val dateModified: Long? = if (cursor.isNull(dateModifiedColumn)) null else cursor.getLong(dateModifiedColumn)
        val data: String? = if (cursor.isNull(dataColumn)) null else cursor.getString(dataColumn)

        // No bucket column is read for search results, so parentName is always empty here.
        val storageFile = ZipFile(
            path = data.orEmpty(),
            name = displayName.orEmpty().ifEmpty { File(data.orEmpty()).name },
            size = size.orEmpty(),
            date = dateModified.orEmpty(),
            parentName = "",
        )
        storageFileData.add(storageFile)
    }
    cursor.close()
    return storageFileData
}

// Takes the part of the uri after its authority as a path and returns it only if it points to an archive.
private fun getArchiveByPath(uri: Uri): ZipFile {
    val path = uri.authority?.let { openAt ->
        if (openAt.isNotEmpty()) {
            val key = uri.toString().split(openAt).getOrNull(1)
            // A copy of EMPTY holding only the key is built to let isArchive judge the path before
            // the real record is made.
            if (key != null && ZipFile.EMPTY.copy(key).isArchive()) {
                // The returned record holds the extracted path and its last segment as the file
                // name.
                ZipFile.EMPTY.copy(key, File(key).name)
            } else {
                null
            }
        } else null
    }
    return path ?: ZipFile.EMPTY
}
