/*
 * Holds the placeholder row for the empty type; it overrides nothing, so binding comes entirely
 * from BaseViewHolder.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.databinding.ItemEmptyBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class EmptyViewHolder(itemView: View) : BaseViewHolder<FileViewType.EmptyType>(itemView) {
    private val binding by lazy { ItemEmptyBinding.bind(itemView) }
}
