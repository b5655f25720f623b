/*
 * Maps an archive entry to the drawable resource used as its icon by testing the end of its path
 * against groups of extensions in a fixed order. The first matching group wins, and any path that
 * matches none gets a default file icon. The JVM class name is fixed, so Java callers reach this
 * function through ZipFileContentViewHolderKt.
 */
@file:JvmName("ZipFileContentViewHolderKt")

package vn.syvelix.app.features.ui.main.view_holder

import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.R

/**
 * Matching uses a plain, case-sensitive endsWith on the whole path with no dot, so "photo.jpg"
 * returns icon_images while "photo.JPG" falls through to ic_file_default.
 */
fun ArchiveItemsList.ArchiveItem.getThumbnail(): Int {
    return if (itemPath.endsWith("jpg")
        || itemPath.endsWith("png")
        || itemPath.endsWith("jpeg")
        || itemPath.endsWith("avif")
        || itemPath.endsWith("tiff")
        || itemPath.endsWith("gif")
    ) {
        R.drawable.icon_images
    } else if (itemPath.endsWith("3gpp")
        || itemPath.endsWith("ogg")
        || itemPath.endsWith("wav")
        || itemPath.endsWith("mpeg")
        || itemPath.endsWith("aac")
        || itemPath.endsWith("webm")
        || itemPath.endsWith("opus")
        || itemPath.endsWith("midi")
        || itemPath.endsWith("x-midi")
        || itemPath.endsWith("mp3")
        || itemPath.endsWith("mp4")
    ) {
        R.drawable.ic_audio
    } else if (itemPath.endsWith("xls")
        || itemPath.endsWith("xlsx")
    ) {
        R.drawable.ic_xlsx
    } else if (itemPath.endsWith("apk")
    ) {
        R.drawable.icon_apk
    } else if (itemPath.endsWith("ppt")
        || itemPath.endsWith("pptx")
    ) {
        R.drawable.ic_ppt
    } else if (itemPath.endsWith("pdf")
    ) {
        R.drawable.ic_pdf
    } else if (itemPath.endsWith("doc")
        || itemPath.endsWith("docx")
    ) {
        R.drawable.ic_docx
    } else if (itemPath.endsWith("zip")
    ) {
        R.drawable.ic_zip
    } else if (itemPath.endsWith("rar")
    ) {
        R.drawable.ic_rar
    } else if (itemPath.endsWith("tar")
    ) {
        R.drawable.ic_tar
    } else if (itemPath.endsWith("7z")
    ) {
        R.drawable.ic_7zip
    } else if (itemPath.endsWith("csv")
        || itemPath.endsWith("js")
        || itemPath.endsWith("css")
    ) {
        R.drawable.ic_txt
    } else {
        // This branch is reached for any path, including an empty one, that ends in none of the
        // suffixes listed above.
        R.drawable.ic_file_default
    }
}
