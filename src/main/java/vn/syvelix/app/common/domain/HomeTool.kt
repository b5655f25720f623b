package vn.syvelix.app.common.domain

import androidx.annotation.DrawableRes

/**
 * Describes a home tool by numeric type, drawable resource, title and content text.
 */
data class HomeTool(
    val type: Int,
    @param:DrawableRes val resId: Int,
    val title: String,
    val content: String,
)
