package vn.syvelix.app.common.extension

import android.webkit.MimeTypeMap
import java.io.File

/**
 * The MIME type for the path's extension (case ignored), or "" when it has none or is unknown.
 */
fun getMimeType(path: String): String {
    val extension = File(path).extension.lowercase()
    if (extension.isEmpty()) return ""
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
}

@JvmName("getMimeTypeOf")
fun String.getMimeType(): String = getMimeType(this)

fun File.getMimeType(): String = getMimeType(path)

// The lists below are MediaStore mime_type values, passed as selection arguments (one "?" each).

fun listMimeTypeImage(): Array<String> = arrayOf(
    "image/jpeg", "image/png", "image/gif", "image/bmp", "image/x-ms-bmp", "image/webp", "image/heic", "image/heif",
)

fun listMimeTypeAudio(): Array<String> = arrayOf(
    "audio/mpeg", "audio/mp4", "audio/x-wav", "audio/wav", "audio/ogg", "audio/aac", "audio/flac", "audio/x-flac",
    "audio/amr", "audio/3gpp", "audio/midi", "audio/x-ms-wma",
)

fun listMimeTypePdf(): Array<String> = arrayOf("application/pdf")

fun listMimeTypeWord(): Array<String> = arrayOf(
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
)

fun listMimeTypeExcel(): Array<String> = arrayOf(
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
)

fun listMimeTypePPT(): Array<String> = arrayOf(
    "application/vnd.ms-powerpoint",
    "application/vnd.openxmlformats-officedocument.presentationml.presentation",
)

fun listMimeTypeTxt(): Array<String> = arrayOf("text/plain")

/**
 * Documents that are neither PDF nor office files: text, web pages, csv, rtf.
 */
fun listMimeTypeOther(): Array<String> = listMimeTypeTxt() + arrayOf("text/html", "text/csv", "application/rtf")

fun listMimeTypeDocument(): Array<String> =
    listMimeTypePdf() + listMimeTypeWord() + listMimeTypeExcel() + listMimeTypePPT() + listMimeTypeOther()

fun listMimeTypeZip(): Array<String> = arrayOf("application/zip", "application/x-zip-compressed", "application/x-zip")

fun listMimeTypeRar(): Array<String> = arrayOf("application/rar", "application/vnd.rar", "application/x-rar-compressed")

fun listMimeTypeTar(): Array<String> = arrayOf("application/x-tar", "application/x-gtar")

fun listMimeType7z(): Array<String> = arrayOf("application/x-7z-compressed")

fun listMimeTypeArchives(): Array<String> = listMimeTypeZip() + listMimeTypeRar() + listMimeTypeTar() + listMimeType7z() +
    arrayOf("application/gzip", "application/x-gzip", "application/x-bzip", "application/x-bzip2", "application/x-xz", "application/java-archive")

/**
 * What the recent list and the search show: documents, archives and APKs.
 */
fun listMimeTypeNeedShowRecent(): Array<String> =
    listMimeTypeDocument() + listMimeTypeArchives() + arrayOf("application/vnd.android.package-archive")
