/*
 * Three tool kinds, each paired with a fixed rawValue from 0 to 2.
 */
package vn.syvelix.app.common.domain

enum class ToolTypeNew(val rawValue: Int) {
    EXTRACTED(0),
    COMPRESSED(1),
    DOWNLOADED(2)
}
