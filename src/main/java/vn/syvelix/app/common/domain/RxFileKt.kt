/*
 * Extension functions that turn categories, integer codes and file types into fragments, document
 * types, rename scopes and titles. JvmName fixes the Java class name as RxFileKt for Java callers.
 */
@file:JvmName("RxFileKt")

package vn.syvelix.app.common.domain

import androidx.fragment.app.Fragment
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.document_file.DocumentFileFragment
import vn.syvelix.app.features.ui.internal_storage.InternalStorageFragment
import vn.syvelix.app.features.ui.media_file.MediaFileFragment
import vn.syvelix.app.features.ui.mix_file.MixFileFragment

/**
 * Images and videos open the media fragment, and audio, APK and archives open the mixed fragment.
 * Download and extracted open the storage fragment at a fixed path.
 */
fun CategoryEvent.openFragment(): Fragment = when (this) {
    CategoryEvent.IMAGE -> MediaFileFragment.newInstance(TypeFile.IMAGE)
    CategoryEvent.VIDEO -> MediaFileFragment.newInstance(TypeFile.VIDEO)
    CategoryEvent.DOCUMENT -> DocumentFileFragment.newInstance()
    CategoryEvent.AUDIO -> MixFileFragment.newInstance(TypeFile.AUDIO)
    CategoryEvent.APK -> MixFileFragment.newInstance(TypeFile.APK)
    CategoryEvent.ARCHIVED -> MixFileFragment.newInstance(TypeFile.ARCHIVED)
    CategoryEvent.DOWNLOAD -> InternalStorageFragment.newInstance(
        "Download", Constants.INTERNAL_STORAGE_DOWNLOAD
    )

    CategoryEvent.EXTRACTED -> {
        InternalStorageFragment.newInstance(
            "Decompressed",
            Constants.EXTRACTED_PATH
        )
    }
}

/**
 * Codes 1 to 5 each pick one document type. Any other value, such as 0 or 6, falls back to ALL.
 */
fun Int.toDocumentType() = when (this) {
    1 -> DocumentType.PDF
    2 -> DocumentType.WORD
    3 -> DocumentType.EXCEL
    4 -> DocumentType.PPT
    5 -> DocumentType.OTHER
    else -> DocumentType.ALL
}

fun Int.toRenameFileType() = when (this) {
    1 -> RenameFileType.SAME_FILE
    else -> RenameFileType.ALL
}

/**
 * RECENT_FILE has no branch of its own, so it falls to the else case.
 */
fun TypeFile.toTitle() = when (this) {
    TypeFile.IMAGE -> "Images"
    TypeFile.VIDEO -> "Videos"
    TypeFile.AUDIO -> "Audios"
    TypeFile.DOCUMENT -> "Documents"
    TypeFile.ARCHIVED -> "Archives"
    TypeFile.APK -> "Apks"
    else -> ""
}
