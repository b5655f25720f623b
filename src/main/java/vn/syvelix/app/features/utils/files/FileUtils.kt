/*
 * Finds a file or folder path under a parent directory that does not exist yet, appending _0, _1
 * and so on, and reports whether the name had to change.
 */
package vn.syvelix.app.features.utils.files

import java.io.File

object FileUtils {

    private const val ALL_MIME_TYPES = "*/*"

    fun compressFilePath(folderSave: String, fileName: String, extension: String): Pair<Boolean, File> {
        var text = "$fileName.$extension"
        var file = File(folderSave, text)
        var isChange = false
        var index = 0
        // Example: if report.pdf and report_0.pdf exist, this returns report_1.pdf with true.
        while (file.exists()) {
            isChange = true
            text = "$fileName" + "_" + index + ".$extension"
            file = File(folderSave, text)
            index++
        }
        return Pair(isChange, file)

    }


    /**
     * Same numbering scheme for folders, without an extension.
     */
    fun extractFolderPath(folderSave: String, folderName: String): Pair<Boolean, File> {
        var fileAddress = File(folderSave, folderName)
        var isChange = false
        var index = 0
        while (fileAddress.exists()) {
            fileAddress = File(folderSave, folderName + "_" + index)
            isChange = true
            index++
        }

        return Pair(isChange, fileAddress)
    }


}
