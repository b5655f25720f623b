/*
 * Builds a dialog explaining storage permission that the user cannot dismiss by the back key or an
 * outside tap, and reports the choice through two optional callbacks. getInstance creates the
 * fragment, and onCreateDialog wraps the view from setupView in an AlertDialog using the
 * Transparent style. Callers set onCancel and onOkClick; every button runs its callback and then
 * dismisses the dialog.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.isAndroidR
import vn.syvelix.app.common.extension.textPermission1InDialog
import vn.syvelix.app.common.extension.textPermission2InDialog
import vn.syvelix.app.common.extension.textPermission3InDialog
import vn.syvelix.app.common.extension.textPermission4InDialog
import vn.syvelix.app.databinding.DialogStoragePermissionBinding

class StoragePermissionDialog : DialogFragment() {
    /**
     * A null callback is skipped, and the dialog still dismisses.
     */
    var onCancel: (() -> Unit)? = null
    var onOkClick: (() -> Unit)? = null

    private fun setupView(): View? {
        // Returns null when the fragment has no activity, so no binding or listeners are created.
        val context = activity ?: return null
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogStoragePermissionBinding.inflate(inflater, null, false)

        // Exactly one section shows: llAndroid13 when isAndroidR is true, otherwise
        // llAndroidBelow13InDialog; llAndroidBelow11InRecycler is hidden in both cases.
        if (isAndroidR()) {
            binding.itemPermission.llAndroid13.visibility = View.VISIBLE
            binding.itemPermission.llAndroidBelow11InRecycler.visibility = View.GONE
            binding.itemPermission.llAndroidBelow13InDialog.visibility = View.GONE
        } else {
            binding.itemPermission.llAndroid13.visibility = View.GONE
            binding.itemPermission.llAndroidBelow11InRecycler.visibility = View.GONE
            binding.itemPermission.llAndroidBelow13InDialog.visibility = View.VISIBLE
        }
        // Falls back to an empty label if the fragment's context is null.
        binding.itemPermission.btnRequestPermission.text =
            this@StoragePermissionDialog.context?.getString(R.string.txt_setting) ?: ""

        binding.itemPermission.text1.textPermission1InDialog()
        binding.itemPermission.text2.textPermission2InDialog()
        binding.itemPermission.text3.textPermission3InDialog()
        binding.itemPermission.text4.textPermission4InDialog()


        // Only this button calls onCancel; the request button and all three switch buttons call
        // onOkClick.
        binding.btnCancel.click {
            onCancel?.invoke()
            dialog?.dismiss()
        }

        binding.itemPermission.btnRequestPermission.click {
            onOkClick?.invoke()
            dialog?.dismiss()
        }

        binding.itemPermission.btnSwitch.click {
            onOkClick?.invoke()
            dialog?.dismiss()

        }

        binding.itemPermission.btnSwitch2.click {
            onOkClick?.invoke()
            dialog?.dismiss()

        }
        binding.itemPermission.btnSwitch3.click {
            onOkClick?.invoke()
            dialog?.dismiss()

        }

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws if the fragment is not attached.
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    companion object {
        const val TAG = "StoragePermissionDialog"
        fun getInstance(): StoragePermissionDialog {
            val args = Bundle()
            val fragment = StoragePermissionDialog()
            fragment.arguments = args
            // Disables dismissal by the back key and outside taps, so the user must pick a button.
            fragment.isCancelable = false
            return fragment
        }
    }
}
