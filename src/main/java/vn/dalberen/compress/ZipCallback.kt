package vn.dalberen.compress

/**
 * What SmartCompress reports while it writes an archive. The Long returns follow 7-Zip's
 * callbacks (0 = go on); this engine reads none of them.
 */
interface ZipCallback {
    /** The archive [name] is about to be written; [updating] is false, archives are always new. */
    fun startArchive(name: String?, updating: Boolean): Long

    /** Declared for cancellation; the engine runs each archive to its end and doesn't call it. */
    fun checkBreak(): Long

    /** After scanning each input path: folders and files found so far, and that path. */
    fun scanProgress(numFolders: Long, numFiles: Long, path: String?): Long

    /** The number of files (not folders) that will be written. */
    fun setNumFiles(numFiles: Long): Long

    /** The bytes of all input files together. */
    fun setTotal(total: Long): Long

    /** Input bytes written so far, out of setTotal's value. */
    fun setCompleted(completeValue: Long): Long

    /** Input and archive sizes once the archive is written. */
    fun setRatioInfo(inSize: Long, outSize: Long): Long

    /** A file's data is about to be read; [path] is its name in the archive. */
    fun getStream(path: String, isAnti: Boolean): Long

    /** The final result code (0 = success), also what zipFile returns. */
    fun setOperationResult(operationResult: Long): Long

    /** Declared for opening an existing archive to update; the engine only writes new ones. */
    fun openCheckBreak(): Long

    /** Declared for opening an existing archive to update; the engine only writes new ones. */
    fun openSetCompleted(numFiles: Long, numBytes: Long): Long

    /** Why the archive failed. */
    fun addErrorMessage(path: String?)
}
