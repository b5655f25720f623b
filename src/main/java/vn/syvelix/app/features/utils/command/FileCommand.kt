package vn.syvelix.app.features.utils.command

import android.content.Context
import java.io.File
import java.io.IOException
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.rescanPaths

/**
 * File operations on the device storage (java.io). Each one asks the media scanner to look at the
 * paths it changed, so MediaStore listings follow.
 */
object FileCommand {

    /**
     * Deletes each path, folders with all they hold, and returns how many of the paths are gone.
     */
    fun executeDelete(context: Context, paths: List<String>): Int {
        val deleted = paths.filter { path ->
            val file = File(path)
            file.exists() && file.deleteRecursively()
        }
        context.rescanPaths(deleted)
        return deleted.size
    }

    /**
     * Renames zipFile to newName in its folder; a file keeps its extension ("a.zip" with "b" gives
     * "b.zip"), a folder takes newName as is. Returns (new path, old path). Throws IOException
     * "<old path>: rename: <reason>" when the name is taken or the rename fails.
     */
    fun executeRenameFile(context: Context, zipFile: ZipFile, newName: String): Pair<String, String> {
        val oldFile = File(zipFile.path)
        val extension = oldFile.extension
        val targetName = if (oldFile.isDirectory || extension.isEmpty()) newName else "$newName.$extension"
        val newFile = File(oldFile.parentFile, targetName)
        if (!oldFile.exists()) throw IOException("${oldFile.path}: rename: The file no longer exists")
        if (newFile.exists()) throw IOException("${oldFile.path}: rename: A file with this name already exists")
        if (!oldFile.renameTo(newFile)) throw IOException("${oldFile.path}: rename: Permission denied")
        context.rescanPaths(listOf(newFile.absolutePath, oldFile.absolutePath))
        return Pair(newFile.absolutePath, oldFile.absolutePath)
    }

    /**
     * Moves each file or folder into the folder targetPath under its own name (copy and delete
     * when a plain rename can't cross storages). Throws IOException when a name is taken there or
     * a move fails.
     */
    fun executeMoveCommand(context: Context, files: List<File>, targetPath: String) {
        val targetFolder = File(targetPath)
        if (!targetFolder.isDirectory && !targetFolder.mkdirs()) throw IOException("$targetPath: move: Cannot create the folder")
        val changed = mutableListOf<String>()
        files.forEach { file ->
            val target = File(targetFolder, file.name)
            if (target.absolutePath == file.absolutePath) return@forEach
            if (target.exists()) throw IOException("${target.path}: move: A file with this name already exists")
            if (!file.renameTo(target)) {
                if (!file.copyRecursively(target) || !file.deleteRecursively()) {
                    throw IOException("${file.path}: move: Cannot move the file")
                }
            }
            changed += file.absolutePath
            changed += target.absolutePath
        }
        context.rescanPaths(changed)
    }
}
