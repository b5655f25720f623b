/*
 * Three archive types, each paired with a fixed integer rawValue counting up from 1.
 */
package vn.dalberen.compress.action

enum class SmartCompressType(val rawValue: Int) {
    ZIP(1),
    SEVEN_ZIP(2),
    TAR(3)
}
