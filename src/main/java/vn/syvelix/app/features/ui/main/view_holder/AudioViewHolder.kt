/*
 * Fills the mixed-file row for an audio entry with checkbox state, a timeVideo | size | date line,
 * a fixed audio icon and the name. Select and open taps are wired like the other row types, but
 * the select callback is tagged with the audio type code.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemMixFileBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType
import vn.syvelix.app.features.ui.main.ViewType

class AudioViewHolder(itemView: View) : BaseViewHolder<FileViewType.AudioType>(itemView) {
    private val binding by lazy { ItemMixFileBinding.bind(itemView) }

    override fun onBind(data: FileViewType.AudioType, position: Int) {
        super.onBind(data, position)
        data.zipFile.apply {
            binding.iconCheckbox.setSelected(this.isSelected)
            binding.tvInfo.text = String.format("%s | %s | %s", timeVideo, sizeInfo, dateInfo)
            binding.iconFile.setImageResource(R.drawable.ic_audio)
            binding.tvNameFile.text = this.name
            // Listeners are set again on each bind so they capture this row's current position and
            // entry rather than those of an earlier item.
            binding.iconCheckbox.click { data.onSelectClick.invoke(position, this, ViewType.AUDIO.type) }
            binding.btnOpenFile.click { data.onFileClick.invoke(this, binding.iconFile) }
        }
    }
}
