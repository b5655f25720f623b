package vn.syvelix.app.common.domain

import android.graphics.drawable.Drawable

/**
 * Pairs a display name with an icon drawable that may be null.
 */
data class ApkFile(val drawable: Drawable?, val name: String)
