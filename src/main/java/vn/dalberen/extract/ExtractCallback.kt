package vn.dalberen.extract

/**
 * What SmartExtract reports while it unpacks an archive. The Long returns follow 7-Zip's
 * callbacks (0 = go on); this engine reads none of them.
 */
interface ExtractCallback {
    /** The bytes that setCompleted counts up to. */
    fun setTotal(total: Long): Long

    /** Bytes done so far, out of setTotal's value. */
    fun setCompleted(value: Long): Long

    /** The entry about to be written, and how many entries are done before it. */
    fun setCurrentFilePath(filePath: String?, numFilesCur: Long): Long

    /**
     * The final result code (0 = success), the entries written, and whether the archive holds
     * encrypted data.
     */
    fun setOperationResult(operationResult: Int, numFilesCur: Long, encrypted: Boolean): Long

    /** Why the extraction failed. */
    fun addErrorMessage(message: String?)

    /** Asked for the password when extractFile got none and guiIsPasswordSet is true. */
    fun cryptoGetTextPassword(password: String?): String

    fun guiGetPassword(): String

    fun guiIsPasswordSet(): Boolean
}
