package vn.syvelix.app.common.extension

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import timber.log.Timber
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.utils.files.FileUtils

object CheckPathExt {

    /**
     * Copies the content of a content:// or file:// uri into the app's download folder under the
     * name the source gives (a free variant when it is taken) and returns the new path; "" when
     * the resolver gives no stream. progress gets the bytes copied so far and the source size (0
     * when the source tells none).
     */
    fun download(context: Context, uri: Uri, progress: (current: Long, total: Int) -> Unit): String {
        val (name, size) = nameAndSize(context, uri)
        val folder = File(Constants.DOWNLOADED_PATH)
        folder.mkdirs()
        val source = File(name)
        val output = if (source.extension.isEmpty()) FileUtils.extractFolderPath(folder.path, name).second
        else FileUtils.compressFilePath(folder.path, source.nameWithoutExtension, source.extension).second
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        input.use { stream ->
            output.outputStream().use { out ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var copied = 0L
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    copied += read
                    progress(copied, size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
                }
            }
        }
        return output.absolutePath
    }

    private fun nameAndSize(context: Context, uri: Uri): Pair<String, Long> {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(uri.path.orEmpty())
            return Pair(file.name.ifEmpty { defaultName() }, file.length())
        }
        var name = ""
        var size = 0L
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeColumn = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameColumn >= 0 && !cursor.isNull(nameColumn)) name = cursor.getString(nameColumn)
                    if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) size = cursor.getLong(sizeColumn)
                }
            }
        } catch (e: RuntimeException) {
            Timber.e(e)
        }
        name = name.ifEmpty { uri.lastPathSegment.orEmpty() }
        return Pair(name.ifEmpty { defaultName() }, size)
    }

    private fun defaultName() = "${Constants.PREFIX_NAME}_${System.currentTimeMillis().formatDateTime()}"
}
