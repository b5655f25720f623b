/*
 * Orders ZipFile entries for listings. dirsOnTop 0 puts directories first and 1 puts them last;
 * other values skip grouping. sort selects name, date, size or extension. asc multiplies the
 * result, so 1 sorts ascending and -1 descending, and unknown sort values compare as equal.
 */
package vn.syvelix.app.common.extension.storageExt

import java.util.Comparator
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.orEmpty

class FileSorter(
    private var dirsOnTop:Int = 0,
    private var sort:Int = 0,
    private var asc:Int = 1,
) : Comparator<ZipFile> {
    private fun isDirectory(file: ZipFile): Boolean = file.isDirectory()

    override fun compare(file1: ZipFile, file2: ZipFile): Int {
        when (dirsOnTop) {
            0 ->
                when {
                    isDirectory(file1) && !isDirectory(file2) -> return -1
                    isDirectory(file2) && !isDirectory(file1) -> return 1
                    else -> {}
                }
            1 ->
                when {
                    isDirectory(file1) && !isDirectory(file2) -> return 1
                    isDirectory(file2) && !isDirectory(file1) -> return -1
                    else -> {}
                }
        }
        when (sort) {
            // Name order ignores case, so "b.txt" and "B.TXT" compare as equal.
            0 -> return asc * (file1.name.orEmpty().compareTo(file2.name.orEmpty(), true))
            1 -> return asc * (file1.date.orEmpty().compareTo(file2.date.orEmpty()))
            2 ->
                return asc * if (!file1.isDirectory() && !file2.isDirectory()) {
                    (file1.size.orEmpty().compareTo(file2.size.orEmpty()))
                } else {
                    (file1.size.orEmpty().compareTo(file2.size.orEmpty()))
                }
            3 -> {
                if (!file1.isDirectory() && !file2.isDirectory()) {
                    val ext1 = getExtension(file1.name.orEmpty())
                    val ext2 = getExtension(file2.name.orEmpty())

                    var result = asc * ext1.compareTo(ext2)
                    if (result == 0) {
                        result = asc * ((file1.name.orEmpty()).compareTo(file2.name.orEmpty(), true))
                    }

                    return result
                } else {
                    // When either entry is a directory, the names are compared ignoring case and
                    // asc is not applied.
                    return file1.name.orEmpty().compareTo(file2.name.orEmpty(), true)
                }
            }
        }
        return 0
    }

    companion object {
        /**
         * Takes the text after the last dot in lowercase; with no dot lastIndexOf gives -1, so
         * "README" yields the whole name "readme".
         */
        private fun getExtension(name: String): String = (name.substring(name.lastIndexOf(".") + 1).lowercase())
    }
}
