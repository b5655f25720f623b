/*
 * Binds a spacer row at the list bottom whose only job is to paint its view in a color chosen by
 * the data item.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import vn.syvelix.app.databinding.ItemPaddingBottomBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class PaddingBottomViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.PaddingBottomType>(itemView) {
    private val binding: ItemPaddingBottomBinding by lazy {
        ItemPaddingBottomBinding.bind(
            itemView
        )
    }

    override fun onBind(data: FileViewType.PaddingBottomType, position: Int) {
        super.onBind(data, position)

        // data.resColor is a color resource id, resolved through ContextCompat against the item
        // view's context before it is applied as the background.
        binding.view.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                data.resColor
            )
        )
    }
}
