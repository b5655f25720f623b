/*
 * Builds MediaStore queries on a Context and returns the raw Cursor from contentResolver.query,
 * which may be null and stays open for the caller to read and close. Each projection adds
 * bucket_display_name only when isAndroidQ() holds, so column positions shift by one between
 * platform levels and readers must allow for that. Mime type filters come from the listMimeType
 * helpers, expanded into one ? per entry and bound as selectionArgs in the same order.
 */
package vn.syvelix.app.common.extension.storageExt

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.util.Calendar
import vn.syvelix.app.common.domain.DocumentType
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.extension.isAndroid13
import vn.syvelix.app.common.extension.isAndroidQ
import vn.syvelix.app.common.extension.listMimeTypeImage
import vn.syvelix.app.common.extension.listMimeTypeDocument
import vn.syvelix.app.common.extension.listMimeTypeExcel
import vn.syvelix.app.common.extension.listMimeTypeNeedShowRecent
import vn.syvelix.app.common.extension.listMimeTypeOther
import vn.syvelix.app.common.extension.listMimeTypePPT
import vn.syvelix.app.common.extension.listMimeTypePdf
import vn.syvelix.app.common.extension.listMimeTypeWord

/**
 * Matches external files whose _data ends in .apk or whose mime_type equals the single bound
 * argument, so either the extension or the package mime type is enough; SQLite LIKE ignores ASCII
 * case, so .APK matches too.
 */
fun Context.apkFileCursor(): Cursor? =
        run {
            // On Q and above _data sits at index 5 after bucket_display_name at 4; below Q it sits
            // at index 4.
            val projection = if (isAndroidQ()) {
                arrayOf("_id", "_display_name", "_size", "date_added", "bucket_display_name", "_data")
            } else {
                arrayOf("_id", "_display_name", "_size", "date_added", "_data")
            }
            val selectionArgs = arrayOf("application/vnd.android.package-archive")
            // The LIKE pattern is literal SQL text, so the only placeholder is the mime type one
            // and selectionArgs must hold exactly one value.
            val selection = ("_data" + " LIKE '%.apk'")
                .plus(" OR ")
                .plus("mime_type =? ")

            contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC",
            )
        }

fun Context.archiveFileCursor(): Cursor? =
        run {
            val projection = if (isAndroidQ()) {
                arrayOf("_id", "_display_name", "_size", "date_added", "bucket_display_name", "_data")
            } else {
                arrayOf("_id", "_display_name", "_size", "date_added", "_data")
            }
            val selectionArgs = arrayOf(
                "application/java-archive",
                "application/x-tar",
                "application/x-bzip",
                "application/x-bzip2",
                "application/zip",
                "application/rar",
                "application/vnd.rar",
                "application/gzip",
                "application/x-7z-compressed",
            )
            // The nine hand-written placeholders must equal the entries in selectionArgs, since
            // each ? binds one of them in order.
            val selection = "mime_type IN(?,?,?,?,?,?,?,?,?)"

            contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC",
            )
        }

/**
 * Takes every audio row with no selection, newest added first; on Q and above only the primary
 * external volume is read.
 */
fun Context.audioFileCursor(): Cursor? =
        run {
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            // DURATION sits at index 2 in both arrays, so when the bucket column is present it
            // takes index 5 and DATA moves from 5 to 6.
            val projection = if (isAndroidQ()) {
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Audio.Media.DATA,
                )
            } else {
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.SIZE,
                    MediaStore.Audio.Media.DATE_ADDED,
                    MediaStore.Audio.Media.DATA,
                )
            }
            contentResolver.query(
                collection,
                projection,
                null,
                null,
                MediaStore.Audio.Media.DATE_ADDED + "  DESC",
            )
        }

fun Context.documentFileCursor(documentType: DocumentType): Cursor? =
    run {
        val projection = if (isAndroidQ()) {
            arrayOf("_id", "_display_name", "_size", "date_added", "bucket_display_name", "_data")
        } else {
            arrayOf("_id", "_display_name", "_size", "date_added", "_data")
        }
        // The when must cover each DocumentType value, and the chosen array both sizes the IN
        // clause and is bound as selectionArgs, which keeps placeholders and arguments in step.
        val listMimeTypeByType = when (documentType) {
            DocumentType.ALL -> listMimeTypeDocument()
            DocumentType.PDF -> listMimeTypePdf()
            DocumentType.WORD -> listMimeTypeWord()
            DocumentType.EXCEL -> listMimeTypeExcel()
            DocumentType.PPT -> listMimeTypePPT()
            DocumentType.OTHER -> listMimeTypeOther()
        }

        // Every entry maps to ?, so a three entry list gives " IN(?,?,?)"; the Android/data/
        // exclusion that follows is literal text and takes no argument.
        val inTypeQuery = listMimeTypeByType.joinToString(",", " IN(", ")") { "?" }
        val selectionName = ("_data").plus(" NOT LIKE '%").plus("Android/data/").plus("%'") + " AND " + "mime_type".plus(inTypeQuery)
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selectionName,
            listMimeTypeByType,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC",
        )
    }

/**
 * Asks the provider behind uri for its display name and _data path, with no filter or sort order.
 */
fun Context.fileByOpenWithCursor(uri: Uri): Cursor? {
    val projection = arrayOf(OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
    return contentResolver.query(uri, projection, null, null, null)
}

/**
 * Unlike the audio and video queries, this one reads EXTERNAL_CONTENT_URI on every platform level
 * and filters by the image mime list.
 */
fun Context.imageFileCursor(): Cursor? =
        run {
            val projection = if (isAndroidQ()) {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                )
            } else {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATA,
                )
            }
            val listMimeType = listMimeTypeImage()
            val inMimeTypeQuery = listMimeType.joinToString(",", " IN(", ")") { "?" }
            val selection = "mime_type".plus(inMimeTypeQuery)

            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                listMimeType,
                MediaStore.Images.Media.DATE_ADDED + "  DESC",
            )
        }

fun Context.recentFileCursor(recentTimeType: RecentTimeType): Cursor? =
    run {
        val projection = if (isAndroidQ()) {
            arrayOf(
                MediaStore.Files.FileColumns._ID, // 0
                OpenableColumns.DISPLAY_NAME, // 1
                OpenableColumns.SIZE, // 2
                MediaStore.Files.FileColumns.DATE_MODIFIED, // 3
                MediaStore.Files.FileColumns.MIME_TYPE, // 4
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, // 5
                MediaStore.Files.FileColumns.DATA, // 6
            )
        } else {
            arrayOf(
                MediaStore.Files.FileColumns._ID, // 0
                OpenableColumns.DISPLAY_NAME, // 1
                OpenableColumns.SIZE, // 2
                MediaStore.Files.FileColumns.DATE_MODIFIED, // 3
                MediaStore.Files.FileColumns.MIME_TYPE, // 4
                MediaStore.Files.FileColumns.DATA, // 5
            )
        }

        // Only LAST_14_DAY and LAST_30_DAY change the window; every other RecentTimeType falls
        // back to 7 days.
        val dateRecent = when (recentTimeType) {
            RecentTimeType.LAST_14_DAY -> 14
            RecentTimeType.LAST_30_DAY -> 30
            else -> 7
        }
        val calendar = Calendar.getInstance() // creates calendar
        // Stepping back whole calendar days keeps the current time of day, so the cutoff is that
        // many days before now, not the start of a day.
        calendar.add(Calendar.DAY_OF_MONTH, -dateRecent)
        // DATE_MODIFIED holds seconds, so the milliseconds are divided by 1000; for example
        // 1,700,000,000,000 ms minus seven days (604,800,000 ms) gives a cutoff of 1,699,395,200.
        val timeModified = calendar.time.time / 1000
        val listMimeType = listMimeTypeNeedShowRecent()
        val inMimeTypeQuery = listMimeType.joinToString(",", " IN(", ")") { "?" }

        // selection
        val selectionName = ("_data").plus(" NOT LIKE '%").plus("Android/data/").plus("%'")
        // Names starting with a dot are excluded only on Android 13 and above, where this clause
        // joins the selection.
        val selectName = ("_display_name").plus(" NOT LIKE '").plus(".").plus("%'")
        val selectionMimeType = "mime_type".plus(inMimeTypeQuery)
        // The cutoff is a Long written into the SQL text, so selectionArgs still hold only the
        // mime types for the IN placeholders.
        val selectTimeModified = MediaStore.Files.FileColumns.DATE_MODIFIED + " >=" + timeModified
        val selection = if (isAndroid13()) "$selectionName AND $selectionMimeType AND $selectTimeModified AND $selectName"
        else "$selectionName AND $selectionMimeType AND $selectTimeModified"

        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            listMimeType,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC",
        )
    }

fun Context.searchFileCursor(searchText: String): Cursor? =
    run {
        val projection = if (isAndroidQ()) {
            arrayOf(
                MediaStore.Files.FileColumns._ID, // 0
                OpenableColumns.DISPLAY_NAME, // 1
                OpenableColumns.SIZE, // 2
                MediaStore.Files.FileColumns.DATE_MODIFIED, // 3
                MediaStore.Files.FileColumns.MIME_TYPE, // 4
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, // 5
                MediaStore.Files.FileColumns.DATA, // 6
            )
        } else {
            arrayOf(
                MediaStore.Files.FileColumns._ID, // 0
                OpenableColumns.DISPLAY_NAME, // 1
                OpenableColumns.SIZE, // 2
                MediaStore.Files.FileColumns.DATE_MODIFIED, // 3
                MediaStore.Files.FileColumns.MIME_TYPE, // 4
                MediaStore.Files.FileColumns.DATA, // 5
            )
        }

        val listMimeType = listMimeTypeNeedShowRecent()
        val inMimeTypeQuery = listMimeType.joinToString(",", " IN(", ")") { "?" }

        // selection
        val selectionName = ("_data").plus(" NOT LIKE '%").plus("Android/data/").plus("%'")
        val selectionMimeType = "mime_type".plus(inMimeTypeQuery)
        // the search text is bound as the last selection argument
        val selectionSearchName = OpenableColumns.DISPLAY_NAME + " LIKE ?"
        val selection = "$selectionName AND $selectionMimeType AND $selectionSearchName"

        // Adding the pattern builds a new array one entry longer than the mime list, matching the
        // order of placeholders; an empty searchText becomes %% and matches every non-null display
        // name.
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            listMimeType + "%$searchText%",
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC",
        )
    }

/**
 * Takes every video row, newest added first; on Q and above it reads VOLUME_EXTERNAL, which spans
 * all external volumes, while the audio query reads only the primary one.
 */
fun Context.videoFileCursor(): Cursor? =
        run {
            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Video.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL,
                    )
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
            val projection = if (isAndroidQ()) {
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATA,
                )
            } else {
                arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DATA,
                )
            }
            contentResolver.query(
                collection,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + "  DESC",
            )
        }
