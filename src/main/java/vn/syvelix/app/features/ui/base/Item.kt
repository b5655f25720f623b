/*
 * Adapter entry with a view type and string id; generateId returns random UUID text.
 */
package vn.syvelix.app.features.ui.base

import java.util.UUID

interface Item {
    val viewType: BaseViewType
    val id: String

    companion object {
        fun generateId() = UUID.randomUUID().toString()
    }
}
