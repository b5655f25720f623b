/*
 * Null-safe checks that classify a path string by suffix or match it to the internal storage root.
 */
package vn.syvelix.app.common.extension.storageExt

import vn.syvelix.app.features.Constants

/**
 * The suffix check is case sensitive, so "a.PDF" is false.
 */
fun String?.isPdf() =
    if (this == null) {
        false
    } else {
        this.endsWith(".pdf")
    }

fun String?.isRootPath() = this == Constants.INTERNAL_STORAGE_PATH

fun String?.isTypeDocument() =
    if (this == null) {
        false
    } else {
        this.endsWith(".pdf") ||
            this.endsWith(".doc") ||
            this.endsWith(".docx") ||
            this.endsWith(".txt") ||
            this.endsWith(".html")
    }
