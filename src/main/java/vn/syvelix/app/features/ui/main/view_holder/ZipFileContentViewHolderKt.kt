@file:JvmName("ZipFileContentViewHolderKt")

package vn.syvelix.app.features.ui.main.view_holder

import vn.dalberen.extract.data.ArchiveItemsList
import vn.syvelix.app.R

/**
 * Picks an icon from the end of the full item path; the first matching branch wins, so "mp4" gets
 * the audio icon.
 */
fun ArchiveItemsList.ArchiveItem.getThumbnail(): Int {
    val extension = this.itemPath
    // Matching is case-sensitive and needs no dot: "a/photo.JPG" falls to the default icon, while
    // any path ending in "png" matches.
    return if (extension.endsWith("jpg")
        || extension.endsWith("png")
        || extension.endsWith("jpeg")
        || extension.endsWith("avif")
        || extension.endsWith("tiff")
        || extension.endsWith("gif")
    ) {
        R.drawable.icon_images
    } else if (extension.endsWith("3gpp")
        || extension.endsWith("ogg")
        || extension.endsWith("wav")
        || extension.endsWith("mpeg")
        || extension.endsWith("aac")
        || extension.endsWith("webm")
        || extension.endsWith("opus")
        || extension.endsWith("midi")
        || extension.endsWith("x-midi")
        || extension.endsWith("mp3")
        || extension.endsWith("mp4")
    ) {
        R.drawable.ic_audio
    } else if (extension.endsWith("xls")
        || extension.endsWith("xlsx")
    ) {
        R.drawable.ic_xlsx
    } else if (extension.endsWith("apk")
    ) {
        R.drawable.icon_apk
    } else if (extension.endsWith("ppt")
        || extension.endsWith("pptx")
    ) {
        R.drawable.ic_ppt
    } else if (extension.endsWith("pdf")
    ) {
        R.drawable.ic_pdf
    } else if (extension.endsWith("doc")
        || extension.endsWith("docx")
    ) {
        R.drawable.ic_docx
    } else if (extension.endsWith("zip")
    ) {
        R.drawable.ic_zip
    } else if (extension.endsWith("rar")
    ) {
        R.drawable.ic_rar
    } else if (extension.endsWith("tar")
    ) {
        R.drawable.ic_tar
    } else if (extension.endsWith("7z")
    ) {
        R.drawable.ic_7zip
    } else if (extension.endsWith("csv")
        || extension.endsWith("js")
        || extension.endsWith("css")
    ) {
        R.drawable.ic_txt
    } else {
        R.drawable.ic_file_default
    }
}
