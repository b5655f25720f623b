/*
 * Enumerates three display modes, each pairing a raw value with a mode value.
 */
package vn.syvelix.app.common.extension

enum class ModeExt(val rawValue: Int, val modeValue: Int) {
    DARK_MODE(32, 2),
    LIGHT_MODE(16, 1),
    SYSTEM_MODE(0, -1)
}
