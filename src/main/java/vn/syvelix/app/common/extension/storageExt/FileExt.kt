/*
 * Turns filesystem paths into lists of ZipFile or File entries. getFileAPKS walks a tree
 * collecting .apk files, getListFile lists one folder sorted by FileSorter, and getListFiles
 * flattens a tree into its files. All dates are converted to seconds.
 */
package vn.syvelix.app.common.extension.storageExt

import android.content.Context
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.orDefault

/**
 * Recurses depth first into every subdirectory, appending to apkList and returning that same list;
 * the starting path also goes through URLDecoder, so a + in it is read as a space.
 */
private fun getFileAPKS(context: Context, path: String?, apkList: MutableList<ZipFile>): List<ZipFile> {
    var childPath: String?
    var childNames: Array<String>
    path?.let {
        if (it.endsWith(".apk", true)) {
            val file = File(URLDecoder.decode(it, "UTF-8"))
            apkList.add(
                ZipFile(
                    path = file.absolutePath, // - 1
                    name = file.name, // - 2
                    date = file.lastModified() / 1000, // - 5
                    size = file.length(), // - 3
                    parentName = file.parent ?: "",
                )
            )
        }

        if (File(URLDecoder.decode(path, "UTF-8")).isDirectory) {
            childNames = File(URLDecoder.decode(path, "UTF-8")).list() ?: emptyArray()
            for (i in childNames.indices) {
                // Child names are URL-encoded here and the whole path is decoded again before each
                // File is built.
                childPath = path + "/" + URLEncoder.encode(childNames[i], "UTF-8")
                getFileAPKS(context, childPath, apkList)
            }
        }
    }

    return apkList
}

fun getListFile(path: String): MutableList<ZipFile> {
    val file = File(path)
    val files = ArrayList<ZipFile>()
    if (!file.exists()) {
        return files // is empty
    }
    if (!file.isDirectory()) {
        return files
    }
    val children = file.listFiles() ?: arrayOf()
    files.addAll(
        children.map {
            // for a folder the size is the number of its entries
            val size =
                if (!it.isDirectory) {
                    it.length()
                } else {
                    it.listFiles()?.size.orDefault().toLong()
                }

            // Hidden entries are mapped to ZipFile.EMPTY ahead of the isEmpty() filter.
            val zipFile =
                if (!it.isHidden) {
                    ZipFile(
                        path = it.path,
                        name = it.name,
                        date = it.lastModified() / 1000,
                        size = size,
                        parentName = "",
                    )
                } else {
                    ZipFile.EMPTY
                }
            zipFile
        }.filter {
            !it.isEmpty()
        },
    )

    // The default FileSorter puts entries whose isDirectory() is true first, then orders by name
    // ascending, ignoring case.
    Collections.sort(files, FileSorter())

    return files
}

/**
 * Returns only non-directory files, depth first in listFiles order; a missing directory gives an
 * empty list.
 */
fun getListFiles(parentDir: File): List<File> {
    val inFiles = ArrayList<File>()
    if (!parentDir.exists()) return inFiles
    val files = parentDir.listFiles() ?: arrayOf()
    for (file in files) {
        if (file.isDirectory) {
            inFiles.addAll(getListFiles(file))
        } else {
            inFiles.add(file)
        }
    }
    return inFiles
}

fun File.toZipFile(): ZipFile =
    ZipFile.EMPTY.copy(
        path = absolutePath,
        name = this.name,
        size = this.length(),
        date = this.lastModified() / 1000,
    )
