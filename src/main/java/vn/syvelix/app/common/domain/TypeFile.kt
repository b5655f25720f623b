/*
 * File categories. toTitle gives each a title except RECENT_FILE.
 */
package vn.syvelix.app.common.domain

enum class TypeFile {
    AUDIO, DOCUMENT, RECENT_FILE,
    IMAGE, VIDEO, ARCHIVED,
    APK
}
