/*
 * Holds one compression request; an empty password means no encryption.
 */
package vn.dalberen.compress.action

data class SmartCompressData(
    val smartCompressType: SmartCompressType,
    val listFilePath: List<String>,
    val password: String,
    val outputPath: String,
    val compressLevel: CompressLevel
)
