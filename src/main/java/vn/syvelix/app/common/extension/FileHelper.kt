package vn.syvelix.app.common.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import timber.log.Timber
import vn.syvelix.app.common.extension.storageExt.fileByOpenWithCursor

object FileHelper {

    /**
     * The file path behind a uri another app handed over: the file of a file:// uri, the readable
     * file a content:// uri names in its _data column, else a copy of the content in the download
     * folder. "" when none of these can be had.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(uri.path.orEmpty())
            return if (file.isFile) file.absolutePath else ""
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return ""
        val dataPath = try {
            context.fileByOpenWithCursor(uri)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) cursor.getString(column) else null
            }
        } catch (e: RuntimeException) {
            Timber.e(e)
            null
        }
        if (dataPath != null && File(dataPath).isFile) return dataPath
        return CheckPathExt.download(context, uri) { _, _ -> }
    }
}
