/*
 * Turns a list of input paths into one ZIP, 7z or TAR archive and reports each stage to a
 * ZipCallback; two Int extensions map numeric codes to the level and format enums. zipFile checks
 * the password rule, then scan walks the inputs into named entries, and write totals the regular
 * files' sizes and hands every entry to the writer for the chosen format. All three writers share
 * one copy lambda built in write, so its byte counter runs across the whole archive. The callback
 * sees startArchive, scanProgress per input, setNumFiles and setTotal, getStream and setCompleted
 * per file, setRatioInfo, then setOperationResult.
 */
package vn.dalberen.compress.action

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.tukaani.xz.LZMA2Options
import vn.dalberen.RESULT_DATA_ERROR
import vn.dalberen.RESULT_OK
import vn.dalberen.RESULT_UNSUPPORTED
import vn.dalberen.compress.ZipCallback

/**
 * Only 3, 5 and 7 have their own level; any other value, such as 0 or 9, falls back to NORMAL.
 */
fun Int.toCompressLevel(): CompressLevel = when (this) {
    3 -> CompressLevel.FAST
    5 -> CompressLevel.NORMAL
    7 -> CompressLevel.MAXIMUM
    else -> CompressLevel.NORMAL
}
/**
 * Codes 1 to 3 pick a format; anything else, including 0 or a negative, falls back to ZIP.
 */
fun Int.toSmartCompressType(): SmartCompressType = when (this) {
    1 -> SmartCompressType.ZIP
    2 -> SmartCompressType.SEVEN_ZIP
    3 -> SmartCompressType.TAR
    else -> SmartCompressType.ZIP
}

/**
 * Writes [SmartCompressData.listFilePath] (files, and folders with all they hold) into one new
 * archive at [SmartCompressData.outputPath]. ZIP goes through zip4j (AES-256 when a password is
 * set, Deflate at the chosen level); 7z through commons-compress with LZMA2 at the level's preset
 * (AES-256 when a password is set); TAR through commons-compress, which can't encrypt, so TAR with
 * a password is refused with RESULT_UNSUPPORTED.
 */
object SmartCompress {

    /**
     * Returns the result code, 0 on success, after handing it to setOperationResult. A failed
     * archive is deleted.
     */
    fun zipFile(data: SmartCompressData, callback: ZipCallback): Int {
        val output = File(data.outputPath)
        callback.startArchive(output.name, false)
        // Any exception from scanning or writing, such as a missing input, becomes
        // RESULT_DATA_ERROR with its message passed to the callback.
        val code = try {
            if (data.password.isNotEmpty() && data.smartCompressType == SmartCompressType.TAR) {
                callback.addErrorMessage("TAR can't hold a password: choose ZIP or 7z")
                RESULT_UNSUPPORTED
            } else {
                write(data, output, scan(data.listFilePath, callback), callback)
                RESULT_OK
            }
        } catch (e: Exception) {
            callback.addErrorMessage(e.message ?: e.toString())
            RESULT_DATA_ERROR
        }
        // Removes the partly written archive so a failed run leaves no file at outputPath; for a
        // refused TAR request it runs too, and a missing file just makes delete return false.
        if (code != RESULT_OK) output.delete()
        callback.setOperationResult(code.toLong())
        return code
    }

    /** A file or folder to write and its name in the archive ("/" between parts). */
    private class Entry(val file: File, val name: String)

    /** Every input path and, for folders, all they hold, named from the input's own name down. */
    private fun scan(paths: List<String>, callback: ZipCallback): List<Entry> {
        val entries = mutableListOf<Entry>()
        for (path in paths) {
            val top = File(path)
            if (!top.exists()) throw FileNotFoundException(path)
            // walkTopDown yields the input itself first, so its relative path is empty and it is
            // named by top.name alone; a folder /a/docs holding x/y.txt gives docs, docs/x and
            // docs/x/y.txt, while a file input gives one entry.
            top.walkTopDown().forEach { file ->
                val relative = file.relativeTo(top).invariantSeparatorsPath
                entries += Entry(file, if (relative.isEmpty()) top.name else "${top.name}/$relative")
            }
            // These counts run over entries from every path scanned so far, so each scanProgress
            // call reports running totals rather than this input alone.
            val folders = entries.count { it.file.isDirectory }.toLong()
            callback.scanProgress(folders, entries.size - folders, path)
        }
        return entries
    }

    private fun write(data: SmartCompressData, output: File, entries: List<Entry>, callback: ZipCallback) {
        // Only regular files carry bytes, so folders are left out of the file count and the byte
        // total used for progress.
        val files = entries.filter { it.file.isFile }
        val total = files.sumOf { it.file.length() }
        callback.setNumFiles(files.size.toLong())
        callback.setTotal(total)
        // Creates missing parent folders of the output; a bare file name has no parent, so nothing
        // is made.
        output.parentFile?.mkdirs()
        // done is captured by the copy lambda and never reset between files, so setCompleted
        // receives the archive-wide byte count.
        var done = 0L
        // Copies one file into the archive's current entry, reporting bytes as they go.
        val copy = { entry: Entry, sink: (ByteArray, Int) -> Unit ->
            callback.getStream(entry.name, false)
            entry.file.inputStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                // read returns -1 at end of file; any other count, even 0, is written and added to
                // the progress.
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    sink(buffer, n)
                    done += n
                    callback.setCompleted(done)
                }
            }
        }
        when (data.smartCompressType) {
            SmartCompressType.ZIP -> writeZip(data, output, entries, copy)
            SmartCompressType.SEVEN_ZIP -> write7z(data, output, entries, total, copy)
            SmartCompressType.TAR -> writeTar(output, entries, copy)
        }
        // Runs after the writer's use block has closed the archive, so output.length() is the
        // finished size compared with the input total.
        callback.setRatioInfo(total, output.length())
    }

    private fun writeZip(
        data: SmartCompressData,
        output: File,
        entries: List<Entry>,
        copy: (Entry, (ByteArray, Int) -> Unit) -> Unit
    ) {
        val password = data.password.takeIf { it.isNotEmpty() }?.toCharArray()
        // Picks zip4j's level whose numeric value equals the raw level; if none matches, first
        // throws and zipFile reports RESULT_DATA_ERROR.
        val level = CompressionLevel.values().first { it.level == data.compressLevel.rawValue }
        // The stream holds the password, but each file entry still has to request encryption
        // through its own parameters below.
        ZipOutputStream(FileOutputStream(output), password).use { zip ->
            for (entry in entries) {
                val parameters = ZipParameters().apply {
                    lastModifiedFileTime = entry.file.lastModified()
                    if (entry.file.isDirectory) {
                        // zip4j writes folders stored, empty and never encrypted.
                        fileNameInZip = entry.name + "/"
                        compressionMethod = CompressionMethod.STORE
                        entrySize = 0
                    } else {
                        fileNameInZip = entry.name
                        compressionMethod = CompressionMethod.DEFLATE
                        compressionLevel = level
                        if (password != null) {
                            isEncryptFiles = true
                            encryptionMethod = EncryptionMethod.AES
                            aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
                        }
                    }
                }
                zip.putNextEntry(parameters)
                // Folders get an entry with no data; only regular files are copied through the
                // callback.
                if (entry.file.isFile) copy(entry) { buffer, n -> zip.write(buffer, 0, n) }
                zip.closeEntry()
            }
        }
    }

    private fun write7z(
        data: SmartCompressData,
        output: File,
        entries: List<Entry>,
        total: Long,
        copy: (Entry, (ByteArray, Int) -> Unit) -> Unit
    ) {
        val password = data.password.takeIf { it.isNotEmpty() }?.toCharArray()
        // The raw level serves as the LZMA2 preset; the dictionary is then capped at the larger of
        // the input total and DICT_SIZE_MIN, so 10 KiB of input gets at most a 10 KiB dictionary
        // and zero bytes gets DICT_SIZE_MIN.
        val options = LZMA2Options(data.compressLevel.rawValue).apply {
            // A dictionary larger than all the input gains nothing and costs memory (preset 7
            // asks for 16 MiB, about 190 MiB to encode).
            dictSize = dictSize.toLong().coerceAtMost(maxOf(total, LZMA2Options.DICT_SIZE_MIN.toLong())).toInt()
        }
        // A null password makes an unencrypted archive; the content methods are set before the
        // first entry so every entry uses LZMA2.
        SevenZOutputFile(output, password).use { sevenZ ->
            sevenZ.setContentMethods(listOf(SevenZMethodConfiguration(SevenZMethod.LZMA2, options)))
            for (entry in entries) {
                // createArchiveEntry takes the folder flag and last-modified time from the file
                // itself.
                sevenZ.putArchiveEntry(sevenZ.createArchiveEntry(entry.file, entry.name))
                if (entry.file.isFile) copy(entry) { buffer, n -> sevenZ.write(buffer, 0, n) }
                sevenZ.closeArchiveEntry()
            }
        }
    }

    private fun writeTar(output: File, entries: List<Entry>, copy: (Entry, (ByteArray, Int) -> Unit) -> Unit) {
        TarArchiveOutputStream(FileOutputStream(output)).use { tar ->
            tar.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX)
            tar.setBigNumberMode(TarArchiveOutputStream.BIGNUMBER_POSIX)
            for (entry in entries) {
                // An entry built from a File takes its type, size and modified time from it, and a
                // folder name gets a trailing slash.
                tar.putArchiveEntry(TarArchiveEntry(entry.file, entry.name))
                if (entry.file.isFile) copy(entry) { buffer, n -> tar.write(buffer, 0, n) }
                tar.closeArchiveEntry()
            }
        }
    }
}
