/*
 * Binds one language row by showing the flag image and name from data.languageData and a check
 * mark from the wrapper's isSelected flag. Taps on the row or on the check icon both call
 * data.onLanguageClick.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.ItemLanguageBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class LanguageViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.LanguageType>(itemView) {
    private val binding: ItemLanguageBinding by lazy { ItemLanguageBinding.bind(itemView) }

    override fun onBind(data: FileViewType.LanguageType, position: Int) {
        super.onBind(data, position)

        val languageData = data.languageData

        // The selected state comes from the wrapper, not from languageData, so the list owner
        // decides which language appears checked.
        binding.iconCheck.isSelected = data.isSelected

        binding.iconFlag.setImageResource(languageData.img)
        binding.nameFlag.setText(languageData.title)

        // Each tap only reports the language, and the check mark here is not toggled locally.
        binding.root.click {
            data.onLanguageClick(languageData)
        }

        binding.iconCheck.click {
            data.onLanguageClick(languageData)
        }
    }
}
