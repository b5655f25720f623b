/*
 * Binds a permission-prompt row in the file list: it shows one layout section chosen by
 * isAndroidR() and sends taps on any of its four buttons to the bound item's onSelectClick
 * callback. The view binding is made lazily and reused across rebinds.
 */
package vn.syvelix.app.features.ui.main.view_holder

import android.view.View
import androidx.core.view.isVisible
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.isAndroidR
import vn.syvelix.app.databinding.ItemPermissionBinding
import vn.syvelix.app.features.ui.base.BaseViewHolder
import vn.syvelix.app.features.ui.main.FileViewType

class PermissionViewHolder(itemView: View) :
    BaseViewHolder<FileViewType.PermissionType>(itemView) {

    private val binding by lazy { ItemPermissionBinding.bind(itemView) }

    override fun onBind(data: FileViewType.PermissionType, position: Int) {
        super.onBind(data, position)
        val isAndroidR = isAndroidR()

        // Exactly one of these two sections is visible, and the in-dialog section is always hidden
        // in this row.
        binding.llAndroid13.isVisible = isAndroidR
        binding.llAndroidBelow11InRecycler.isVisible = !isAndroidR
        binding.llAndroidBelow13InDialog.isVisible = false

        binding.btnRequestPermission.click {
            data.onSelectClick.invoke()
        }

        binding.btnSwitch.click {
            data.onSelectClick.invoke()
        }

        binding.btnSwitch2.click {
            data.onSelectClick.invoke()
        }

        binding.btnSwitch3.click {
            data.onSelectClick.invoke()
        }
    }
}
