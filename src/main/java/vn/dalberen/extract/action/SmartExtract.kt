package vn.dalberen.extract.action

import com.github.junrar.Archive
import com.github.junrar.exception.UnsupportedRarV5Exception
import com.github.junrar.rarfile.FileHeader as RarHeader
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import org.apache.commons.compress.archivers.ArchiveStreamFactory
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.archivers.sevenz.SevenZMethod
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.CompressorException
import org.apache.commons.compress.compressors.CompressorStreamFactory
import org.apache.commons.compress.PasswordRequiredException
import vn.dalberen.RESULT_DATA_ERROR
import vn.dalberen.RESULT_OK
import vn.dalberen.RESULT_UNSUPPORTED
import vn.dalberen.RESULT_WRONG_PASSWORD
import vn.dalberen.extract.ExtractCallback
import vn.dalberen.extract.data.ArchiveItemsList

/**
 * Lists and unpacks archives, told apart by their first bytes: ZIP through zip4j, 7z through
 * commons-compress (AES included), RAR 1.5-4 through junrar, and TAR, gz/tgz, bz2 and xz through
 * commons-compress with org.tukaani xz (a compressed file that holds no TAR unpacks to one file).
 */
object SmartExtract {

    /**
     * Lists [path]'s entries in archive order. The first encrypted file is read through, so a
     * missing or wrong [pass] gives errorPass, with the entries still listed where the headers
     * are readable (the read-only preview shows them); any other failure gives an empty list.
     */
    fun getListFileInArchive(path: String, pass: String): ArchiveItemsList {
        val items = mutableListOf<ArchiveItemsList.ArchiveItem>()
        var encrypted = false
        var errorPass = false
        return try {
            open(File(path), pass).use { reader ->
                var checked = false
                while (true) {
                    val item = reader.next() ?: break
                    encrypted = item.encrypted
                    if (item.encrypted && !item.isFolder && !checked) {
                        errorPass = runCatching { reader.write(Discard) }.isFailure
                        checked = true
                    }
                    items += ArchiveItemsList.ArchiveItem(item.path, item.isFolder, formatDate(item.date), item.packedSize)
                }
            }
            ArchiveItemsList(items, errorPass)
        } catch (e: Exception) {
            ArchiveItemsList(emptyList(), codeOf(e, encrypted) == RESULT_WRONG_PASSWORD)
        }
    }

    /**
     * Unpacks [archivePath] into the folder [outputPath] (made if missing) and returns the result
     * code, 0 on success, after handing it to setOperationResult. Without a [password] the callback
     * is asked for one if it has one set.
     */
    fun extractFile(archivePath: String, outputPath: String, password: String, callback: ExtractCallback): Int {
        val pass = if (password.isEmpty() && callback.guiIsPasswordSet()) callback.cryptoGetTextPassword(password) else password
        val root = File(outputPath)
        var count = 0L
        var encrypted = false
        var currentEncrypted = false
        val code = try {
            open(File(archivePath), pass).use { reader ->
                root.mkdirs()
                callback.setTotal(reader.total)
                var written = 0L
                while (true) {
                    val item = reader.next() ?: break
                    currentEncrypted = item.encrypted
                    encrypted = encrypted || item.encrypted
                    callback.setCurrentFilePath(item.path, count)
                    val target = File(root, item.path)
                    val rootPath = root.canonicalPath
                    val targetPath = target.canonicalPath
                    if (targetPath != rootPath && !targetPath.startsWith(rootPath + File.separator)) {
                        throw IOException("Entry outside the output folder: ${item.path}")
                    }
                    if (item.isFolder) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        Progress(target.outputStream()) { n ->
                            written += n
                            callback.setCompleted(reader.done ?: written)
                        }.use { reader.write(it) }
                    }
                    item.date?.let { target.setLastModified(it.time) }
                    count++
                }
            }
            RESULT_OK
        } catch (e: Exception) {
            callback.addErrorMessage(e.message ?: e.toString())
            codeOf(e, currentEncrypted)
        }
        callback.setOperationResult(code, count, encrypted || code == RESULT_WRONG_PASSWORD)
        return code
    }

    /** A missing or failed password, or a failure inside encrypted data, is a password error. */
    private fun codeOf(e: Exception, encrypted: Boolean): Int = when {
        e is PasswordRequiredException || encrypted -> RESULT_WRONG_PASSWORD
        e is ZipException && e.type == ZipException.Type.WRONG_PASSWORD -> RESULT_WRONG_PASSWORD
        e is UnsupportedRarV5Exception || e is UnsupportedFormatException -> RESULT_UNSUPPORTED
        else -> RESULT_DATA_ERROR
    }

    private fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) } ?: ""

    /** Drops what is written to it (OutputStream.nullOutputStream needs Android 13). */
    private object Discard : OutputStream() {
        override fun write(b: Int) = Unit

        override fun write(b: ByteArray, off: Int, len: Int) = Unit
    }

    private class UnsupportedFormatException(name: String) : IOException("Not an archive this app opens: $name")

    /** Counts the bytes written through it. */
    private class Progress(out: OutputStream, private val onWrite: (Int) -> Unit) : FilterOutputStream(out) {
        override fun write(b: Int) {
            out.write(b)
            onWrite(1)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            out.write(b, off, len)
            onWrite(len)
        }
    }

    private class Item(
        val path: String,
        val isFolder: Boolean,
        val date: Date?,
        val packedSize: Long,
        val encrypted: Boolean
    )

    /** An archive open for reading, one entry at a time. */
    private abstract class Reader : Closeable {
        /** What progress counts up to: all entries' sizes, or the archive's length for streams. */
        abstract val total: Long

        /** Archive bytes read so far when progress counts those, else null (bytes written count). */
        open val done: Long? = null

        /** The next entry, or null after the last. */
        abstract fun next(): Item?

        /** Writes the entry next() last returned. */
        abstract fun write(out: OutputStream)
    }

    private fun open(file: File, pass: String): Reader {
        val magic = ByteArray(8).also { bytes -> FileInputStream(file).use { it.read(bytes) } }
        fun starts(vararg b: Int) = b.indices.all { magic[it] == b[it].toByte() }
        return when {
            starts(0x50, 0x4B, 0x03, 0x04) || starts(0x50, 0x4B, 0x05, 0x06) -> ZipReader(file, pass)
            starts(0x37, 0x7A, 0xBC, 0xAF, 0x27, 0x1C) -> try {
                SevenZReader(file, pass)
            } catch (e: Exception) {
                // A wrong password for encrypted headers fails as bad data: it is a password
                // error if the archive can't be opened without one.
                val needsPassword = try {
                    SevenZFile.builder().setFile(file).get().close()
                    false
                } catch (p: PasswordRequiredException) {
                    true
                } catch (other: Exception) {
                    false
                }
                throw if (needsPassword && e !is PasswordRequiredException) PasswordRequiredException(file.name) else e
            }
            starts(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07) -> try {
                RarReader(file, pass)
            } catch (e: Exception) {
                // RAR 1.5-4 main header flag 0x80: the headers are encrypted.
                throw if (magic[6] == 0.toByte() && file.readHeaderFlags() and 0x80 != 0) PasswordRequiredException(file.name) else e
            }
            else -> StreamReader(file)
        }
    }

    /** The low byte of the flags of a RAR 4 main header (after the 7-byte marker and 3 bytes). */
    private fun File.readHeaderFlags(): Int = FileInputStream(this).use { input ->
        val header = ByteArray(11)
        if (input.read(header) < 11) 0 else header[10].toInt() and 0xFF
    }

    private class ZipReader(file: File, pass: String) : Reader() {
        private val zip = ZipFile(file, pass.takeIf { it.isNotEmpty() }?.toCharArray())
        private val headers = zip.fileHeaders.iterator()
        private var header: net.lingala.zip4j.model.FileHeader? = null
        override val total = zip.fileHeaders.sumOf { it.uncompressedSize }

        override fun next(): Item? {
            val h = (if (headers.hasNext()) headers.next() else null).also { header = it } ?: return null
            return Item(h.fileName, h.isDirectory, Date(h.lastModifiedTimeEpoch), h.compressedSize, h.isEncrypted)
        }

        override fun write(out: OutputStream) {
            zip.getInputStream(header).use { it.copyTo(out) }
        }

        override fun close() = zip.close()
    }

    private class SevenZReader(file: File, pass: String) : Reader() {
        private val sevenZ = SevenZFile.builder().setFile(file).apply { if (pass.isNotEmpty()) setPassword(pass) }.get()
        override val total = sevenZ.entries.sumOf { it.size }

        override fun next(): Item? {
            val e = sevenZ.nextEntry ?: return null
            val encrypted = e.contentMethods?.any { it.method == SevenZMethod.AES256SHA256 } ?: false
            return Item(e.name, e.isDirectory, if (e.hasLastModifiedDate) e.lastModifiedDate else null, e.size, encrypted)
        }

        override fun write(out: OutputStream) {
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val n = sevenZ.read(buffer)
                if (n < 0) break
                out.write(buffer, 0, n)
            }
        }

        override fun close() = sevenZ.close()
    }

    private class RarReader(file: File, pass: String) : Reader() {
        private val archive = Archive(file, pass.takeIf { it.isNotEmpty() })
        private val headers = archive.fileHeaders.iterator()
        private var header: RarHeader? = null
        override val total = archive.fileHeaders.sumOf { it.fullUnpackSize }

        override fun next(): Item? {
            val h = (if (headers.hasNext()) headers.next() else null).also { header = it } ?: return null
            return Item(h.fileName.replace('\\', '/'), h.isDirectory, h.mTime, h.fullPackSize, h.isEncrypted)
        }

        override fun write(out: OutputStream) = archive.extractFile(header, out)

        override fun close() = archive.close()
    }

    /** TAR, a compressed TAR, or one compressed file (named as the archive less its extension). */
    private class StreamReader(private val file: File) : Reader() {
        private val raw = FileInputStream(file)
        private val input: InputStream
        private val tar: TarArchiveInputStream?
        private var single = true
        override val total = file.length()
        override val done: Long get() = raw.channel.position()

        init {
            try {
                val buffered = BufferedInputStream(raw)
                val compressed = try {
                    BufferedInputStream(CompressorStreamFactory().createCompressorInputStream(buffered))
                } catch (e: CompressorException) {
                    null
                }
                input = compressed ?: buffered
                val isTar = try {
                    ArchiveStreamFactory.detect(input) == ArchiveStreamFactory.TAR
                } catch (e: Exception) {
                    false
                }
                if (!isTar && compressed == null) throw UnsupportedFormatException(file.name)
                tar = if (isTar) TarArchiveInputStream(input) else null
            } catch (e: Exception) {
                raw.close()
                throw e
            }
        }

        override fun next(): Item? {
            if (tar != null) {
                val e = tar.nextEntry ?: return null
                return Item(e.name, e.isDirectory, e.lastModifiedDate, e.size, false)
            }
            if (!single) return null
            single = false
            return Item(file.nameWithoutExtension, false, Date(file.lastModified()), file.length(), false)
        }

        override fun write(out: OutputStream) {
            (tar ?: input).copyTo(out)
        }

        override fun close() = input.close()
    }
}
