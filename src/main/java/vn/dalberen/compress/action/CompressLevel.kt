package vn.dalberen.compress.action

/**
 * The levels 7-Zip names 3, 5 and 7; ZIP uses them as Deflate levels, 7z as LZMA2 presets.
 */
enum class CompressLevel(val rawValue: Int) {
    FAST(3),
    NORMAL(5),
    MAXIMUM(7)
}
