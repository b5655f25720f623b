package vn.syvelix.app.common.domain

/**
 * Lists file categories as plain constants with no attached values.
 */
enum class CategoryEvent {
    ARCHIVED, EXTRACTED, DOCUMENT, AUDIO, IMAGE, APK, VIDEO, DOWNLOAD
}
