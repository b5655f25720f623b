/*
 * Round-trips files through SmartCompress and SmartExtract in a temporary folder and checks what
 * the engine reports through its callbacks. inputs builds a fixed tree and compress writes one
 * archive. expected maps archive paths to file bytes, and assertExtracts unpacks an archive and
 * compares it byte for byte. The tests cover each writable format with and without a password,
 * password errors, damaged or refused inputs, and reading tar.gz plus single gz, bz2 and xz
 * streams made with Commons Compress. Seeded Random keeps every file's content the same on each
 * run.
 */
package vn.dalberen

import java.io.File
import java.io.OutputStream
import kotlin.random.Random
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.CompressorStreamFactory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import unnamed.isErrorPass
import unnamed.isSuccess
import vn.dalberen.compress.ZipCallback
import vn.dalberen.compress.action.CompressLevel
import vn.dalberen.compress.action.SmartCompress
import vn.dalberen.compress.action.SmartCompressData
import vn.dalberen.compress.action.SmartCompressType
import vn.dalberen.extract.ExtractCallback
import vn.dalberen.extract.action.SmartExtract

class SmartArchiveTest {
    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards, so archive names
     * only need to be unique within one test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /** Records what the engine reports, for both directions. */
    private class Recorder(private val pass: String = "") : ZipCallback, ExtractCallback {
        // total, numFiles and result start at -1 and -100 rather than 0. That way the zero and
        // count checks below fail if the matching callback never runs.
        var total = -1L
        var completed = 0L
        var streams = 0
        var numFiles = -1L
        var result = -100L
        var error = ""
        // The numeric hooks all return 0L. Only the password hooks depend on pass, so a Recorder
        // built without one supplies no password.
        override fun startArchive(name: String?, updating: Boolean) = 0L
        override fun checkBreak() = 0L
        override fun scanProgress(numFolders: Long, numFiles: Long, path: String?) = 0L
        override fun setNumFiles(numFiles: Long) = 0L.also { this.numFiles = numFiles }
        override fun setTotal(total: Long) = 0L.also { this.total = total }
        override fun setCompleted(completeValue: Long) = 0L.also { completed = completeValue }
        override fun setRatioInfo(inSize: Long, outSize: Long) = 0L
        override fun getStream(path: String, isAnti: Boolean) = 0L.also { streams++ }
        override fun setOperationResult(operationResult: Long) = 0L.also { result = operationResult }
        override fun openCheckBreak() = 0L
        override fun openSetCompleted(numFiles: Long, numBytes: Long) = 0L
        override fun addErrorMessage(path: String?) { error = path ?: "" }
        override fun setCurrentFilePath(filePath: String?, numFilesCur: Long) = 0L
        // The extract-side overload gets an Int and stores it as a Long, so both directions fill
        // the same result field.
        override fun setOperationResult(operationResult: Int, numFilesCur: Long, encrypted: Boolean) =
            0L.also { result = operationResult.toLong() }
        override fun cryptoGetTextPassword(password: String?) = pass
        override fun guiGetPassword() = pass
        override fun guiIsPasswordSet() = pass.isNotEmpty()
    }

    /** A folder with a nested file and two loose files; returns the input paths. */
    private fun inputs(): List<File> {
        val root = tmp.newFolder("in")
        val dir = File(root, "docs/sub").apply { mkdirs() }
        File(dir, "deep.bin").writeBytes(Random(1).nextBytes(70_000))
        File(root, "docs/note.txt").writeText("hello ".repeat(5000))
        val a = File(root, "a.txt").apply { writeText("alpha ".repeat(300)) }
        val b = File(root, "b.bin").apply { writeBytes(Random(2).nextBytes(40_000)) }
        // docs is passed as a folder, so the compressor must walk its subtree itself.
        return listOf(File(root, "docs"), a, b)
    }

    private fun compress(type: SmartCompressType, pass: String, level: CompressLevel, files: List<File>, name: String): Pair<File, Recorder> {
        val out = File(tmp.root, name)
        val rec = Recorder()
        // The password travels in SmartCompressData; this Recorder has none of its own.
        val code = SmartCompress.zipFile(SmartCompressData(type, files.map { it.path }, pass, out.path, level), rec)
        // The returned code and the last setOperationResult must agree.
        assertEquals(code.toLong(), rec.result)
        return out to rec
    }

    /** Every file under the inputs, by its path in the archive, with its bytes. */
    private fun expected(files: List<File>): Map<String, ByteArray> = files.flatMap { top ->
        top.walkTopDown().filter { it.isFile }.map { top.name + it.path.removePrefix(top.path) to it.readBytes() }
    }.toMap()

    private fun assertExtracts(archive: File, pass: String, want: Map<String, ByteArray>) {
        // Each extraction gets its own output folder, named after the archive.
        val out = File(tmp.root, archive.name + ".out")
        val rec = Recorder()
        val code = SmartExtract.extractFile(archive.path, out.path, pass, rec)
        // On failure, the message is the last path passed to addErrorMessage.
        assertTrue(rec.error, code.isSuccess())
        assertEquals(0L, rec.result)
        // Progress must have reached the end: the last setCompleted equals setTotal.
        assertEquals(rec.total, rec.completed)
        // invariantSeparatorsPath always uses '/', so these keys line up with the expected map.
        val got = out.walkTopDown().filter { it.isFile }.associate { it.relativeTo(out).invariantSeparatorsPath to it.readBytes() }
        assertEquals(want.keys, got.keys)
        want.forEach { (k, v) -> assertArrayEquals(k, v, got[k]) }
    }

    @Test
    fun compressListExtractEveryFormat() {
        val files = inputs()
        val want = expected(files)
        // Passwords appear only with ZIP and 7z, because TAR refuses one (see
        // failuresGiveNonSuccessCodes).
        val cases = listOf(
            Triple(SmartCompressType.ZIP, "", CompressLevel.FAST),
            Triple(SmartCompressType.ZIP, "pa55", CompressLevel.MAXIMUM),
            Triple(SmartCompressType.SEVEN_ZIP, "", CompressLevel.NORMAL),
            Triple(SmartCompressType.SEVEN_ZIP, "pa55", CompressLevel.MAXIMUM),
            Triple(SmartCompressType.TAR, "", CompressLevel.NORMAL),
        )
        for ((i, case) in cases.withIndex()) {
            val (type, pass, level) = case
            // The index in the name keeps the two ZIP and two 7z cases from overwriting each
            // other.
            val (archive, rec) = compress(type, pass, level, files, "out$i.$type")
            assertEquals(RESULT_OK.toLong(), rec.result)
            // Four files go in, and each file gets exactly one getStream; folders get none.
            assertEquals(4L, rec.numFiles)
            assertEquals(4, rec.streams)
            // completed counts uncompressed bytes: 70,000 + 30,000 + 1,800 + 40,000 = 141,800.
            assertEquals(want.values.sumOf { it.size.toLong() }, rec.completed)
            val listing = SmartExtract.getListFileInArchive(archive.path, pass)
            assertFalse(listing.errorPass)
            // The listing holds the four files plus the two folders. trimEnd('/') lets folder
            // paths match whether or not they end in a slash.
            assertEquals(want.keys + setOf("docs", "docs/sub"), listing.list.map { it.itemPath.trimEnd('/') }.toSet())
            // single also requires that docs/sub appears exactly once.
            assertTrue(listing.list.single { it.itemPath.trimEnd('/') == "docs/sub" }.isFolder)
            assertExtracts(archive, pass, want)
        }
        // The level reaches the compressor: MAXIMUM packs smaller than FAST.
        val words = listOf("zip", "seven", "tar", "level", "pack", "file", "data", "byte")
        val rnd = Random(3)
        val text = listOf(File(tmp.root, "words.txt").apply { writeText(List(40_000) { words[rnd.nextInt(words.size)] }.joinToString(" ")) })
        val fast = compress(SmartCompressType.ZIP, "", CompressLevel.FAST, text, "fast.zip").first
        val max = compress(SmartCompressType.ZIP, "", CompressLevel.MAXIMUM, text, "max.zip").first
        assertTrue(max.length() < fast.length())
    }

    @Test
    fun missingOrWrongPasswordIsErrorPass() {
        val files = inputs()
        // TAR is left out because it cannot hold a password.
        for (type in listOf(SmartCompressType.ZIP, SmartCompressType.SEVEN_ZIP)) {
            val archive = compress(type, "right", CompressLevel.NORMAL, files, "locked.$type").first
            // Listing also needs the right password: both an empty and a wrong one must set
            // errorPass.
            assertTrue(SmartExtract.getListFileInArchive(archive.path, "").errorPass)
            assertTrue(SmartExtract.getListFileInArchive(archive.path, "wrong").errorPass)
            val rec = Recorder()
            val code = SmartExtract.extractFile(archive.path, File(tmp.root, "x$type").path, "wrong", rec)
            assertTrue(isErrorPass(code))
            assertEquals(code.toLong(), rec.result)
            // Without a password of its own, extractFile asks the callback for one.
            assertTrue(SmartExtract.extractFile(archive.path, File(tmp.root, "y$type").path, "", Recorder("right")).isSuccess())
        }
    }

    @Test
    fun failuresGiveNonSuccessCodes() {
        val files = inputs()
        // TAR can't hold a password: refused, and no archive is left.
        val (tar, rec) = compress(SmartCompressType.TAR, "pw", CompressLevel.NORMAL, files, "pw.tar")
        // rec.result is enough here, since compress already checked that it equals the returned
        // code.
        assertFalse(isSuccess(rec.result.toInt()))
        assertFalse(tar.exists())
        // Damaged archives: a truncated ZIP and 7z, and a file that is no archive at all.
        val zip = compress(SmartCompressType.ZIP, "", CompressLevel.NORMAL, files, "ok.zip").first
        val sevenZ = compress(SmartCompressType.SEVEN_ZIP, "", CompressLevel.NORMAL, files, "ok.7z").first
        // Each valid archive is cut to half its length with copyOf.
        val broken = listOf(zip, sevenZ).map { f ->
            File(tmp.root, "cut-" + f.name).apply { writeBytes(f.readBytes().copyOf(f.length().toInt() / 2)) }
        } + File(tmp.root, "junk.zip").apply { writeText("not an archive") } +
            File(tmp.root, "junk.rar").apply { writeBytes("Rar!\u001A\u0007\u0000".toByteArray() + ByteArray(40)) }
        for (f in broken) {
            val r = Recorder()
            val code = SmartExtract.extractFile(f.path, File(tmp.root, f.name + ".out").path, "", r)
            // Damage must not be reported as a password error either.
            assertFalse(f.name, isSuccess(code) || isErrorPass(code))
            assertEquals(code.toLong(), r.result)
        }
        // A missing input fails the compression.
        assertFalse(compress(SmartCompressType.ZIP, "", CompressLevel.NORMAL, listOf(File(tmp.root, "none")), "none.zip").second.result.toInt().isSuccess())
    }

    @Test
    fun extractsCompressedTarAndSingleFiles() {
        // 18 characters × 2,000 = 36,000 bytes of repetitive text.
        val data = "compressed stream ".repeat(2000).toByteArray()
        // Wraps the file stream in the named Commons Compress compressor. use closes it, which
        // ends the compressed stream and the file.
        fun compressed(name: String, algorithm: String, write: (OutputStream) -> Unit) =
            File(tmp.root, name).apply {
                CompressorStreamFactory().createCompressorOutputStream(algorithm, outputStream()).use(write)
            }
        val tarGz = compressed("pack.tar.gz", CompressorStreamFactory.GZIP) { out ->
            TarArchiveOutputStream(out).apply {
                // The explicit folder entry makes the listing show dir/ before dir/data.txt.
                putArchiveEntry(TarArchiveEntry("dir/").apply { size = 0 })
                closeArchiveEntry()
                putArchiveEntry(TarArchiveEntry("dir/data.txt").apply { size = data.size.toLong() })
                write(data)
                closeArchiveEntry()
                // finish writes the tar end blocks; the underlying streams are closed by use in
                // compressed.
                finish()
            }
        }
        // Here the listing must keep archive order and the folder's trailing slash.
        assertEquals(listOf("dir/", "dir/data.txt"), SmartExtract.getListFileInArchive(tarGz.path, "").list.map { it.itemPath })
        assertExtracts(tarGz, "", mapOf("dir/data.txt" to data))
        for ((ext, algorithm) in listOf("gz" to CompressorStreamFactory.GZIP, "bz2" to CompressorStreamFactory.BZIP2, "xz" to CompressorStreamFactory.XZ)) {
            val single = compressed("data.txt.$ext", algorithm) { it.write(data) }
            // A bare compressed stream lists one entry, named after the file without its last
            // extension: data.txt.gz gives data.txt.
            assertEquals(listOf("data.txt"), SmartExtract.getListFileInArchive(single.path, "").list.map { it.itemPath })
            assertExtracts(single, "", mapOf("data.txt" to data))
        }
    }
}
