package vn.dalberen.compress.action

/**
 * Data class, so equals and copy() cover every field, password included.
 */
data class SmartCompressData(
    val compressType: SmartCompressType,
    val listPath: List<String>,
    val password: String,
    val outputPath: String,
    val compressLevel: CompressLevel
)
