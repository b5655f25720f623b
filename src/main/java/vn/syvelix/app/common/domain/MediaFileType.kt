/*
 * Lists two media file modes, LIST and GROUP, which carry no extra data.
 */
package vn.syvelix.app.common.domain

enum class MediaFileType {
    LIST, GROUP
}
