/*
 * Shared constants for the archive app: storage paths built on the device's external storage root,
 * app folder names, archive MIME types, a theme sentinel and ad slot indices. The non-const paths
 * are computed once, when the object is first accessed.
 */
package vn.syvelix.app.features

import android.os.Environment

object Constants {
    const val PRIVACY_URL = "https://app-docs.example/zip/privacy"
    const val TERMS_URL = "https://app-docs.example/zip/terms"

    const val SIZE_SPLIT_DATABASE = 500

    const val SIZE_SPLIT = 10

    // internal storage
    const val INTERNAL_STORAGE_TITLE = "Internal storage"
    /**
     * orEmpty guards against a null platform value, and ifEmpty substitutes the usual primary
     * storage path when the result is empty.
     */
    val INTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().absolutePath.let {
        it.orEmpty().ifEmpty { "/storage/emulated/0" }
    }

    /**
     * DOWNLOAD is a const declared below, so it is inlined and already available here; with the
     * fallback root this gives "/storage/emulated/0/Download".
     */
    val INTERNAL_STORAGE_DOWNLOAD = "$INTERNAL_STORAGE_PATH/$DOWNLOAD"

    // directory name
    private const val APP_NAME_FOLDER = "CMA_Zip"
    const val PREFIX_NAME = "CMA"

    private const val APP_NAME_FOLDER_EXTRACTED = "Decompressed"
    private const val APP_NAME_FOLDER_COMPRESSED = "Compressed"
    private const val APP_NAME_FOLDER_DOWNLOADED = "Downloaded"

    // directories on internal storage
    val EXTRACTED_PATH = "$INTERNAL_STORAGE_PATH/$APP_NAME_FOLDER/$APP_NAME_FOLDER_EXTRACTED"
    /**
     * Public copy of the private extracted folder name.
     */
    const val EXTRACTED = "Decompressed"
    /**
     * With the fallback root this resolves to "/storage/emulated/0/CMA_Zip/Compressed"; the
     * extracted and downloaded paths follow the same pattern.
     */
    val COMPRESS_PATH = "$INTERNAL_STORAGE_PATH/$APP_NAME_FOLDER/$APP_NAME_FOLDER_COMPRESSED"
    val DOWNLOADED_PATH = "$INTERNAL_STORAGE_PATH/$APP_NAME_FOLDER/$APP_NAME_FOLDER_DOWNLOADED"

    const val DOWNLOAD = "Download"

    //mime Type

    const val MIME_TYPE_7Z = "application/x-7z-compressed"
    const val MIME_TYPE_ZIP = "application/zip"
    const val MIME_TYPE_GZIP = "application/gzip"
    const val MIME_TYPE_JAR = "application/java-archive"
    const val MIME_TYPE_BZIP_2 = "application/x-bzip2"
    const val MIME_TYPE_BZIP = "application/x-bzip"
    const val MIME_TYPE_TAR = "application/x-tar"
    const val MIME_TYPE_WIM = "wim"
    const val MIME_TYPE_RAR = "application/rar"
    const val MIME_TYPE_VND_RAR = "application/vnd.rar"
    const val MIME_TYPE_RAR_COMPRESSED = "application/x-rar-compressed"

    //mode config
    const val MODE_THEME_NOT_CONFIG = -69

    //position ad
    const val POSITION_ADS_RECENT_FILE = 0
    const val POSITION_ADS_DETAILS = 1
    const val POSITION_ADS_INTERNAL_STORAGE = 2
    const val POSITION_ADS_ARCHIVED = 3
    const val POSITION_ADS_DOCUMENT = 3


}
