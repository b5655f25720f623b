/*
 * Bottom sheet that asks the user to confirm deleting a number of files; this class deletes
 * nothing itself. newInstance stores the count in the arguments, and size reads it lazily, with 0
 * as the getInt default. initView formats the count into the message. Pressing delete dismisses
 * the sheet and then invokes onDeleteSuccess.
 */
package vn.syvelix.app.features.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.orDefault
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.databinding.SmartDeleteDialogBinding
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

class SmartDeleteDialog : BaseBottomSheetDialogFragment() {

    private var _binding: SmartDeleteDialogBinding? = null
    /**
     * The binding is usable only between onCreateView and onDestroy, where _binding is set back to
     * null.
     */
    private val binding get() = _binding!!

    private val size by lazy { arguments?.getInt(ARGS_SIZE, 0).orDefault() }

    var onDeleteSuccess: (() -> Unit)? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogDeleteTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SmartDeleteDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            root.setHideKeyboardOnTouchOutside()
            // The count fills the string resource's format argument, for example 3 when created
            // with newInstance(3).
            errorMessage.text = getString(R.string.message_delete_all_file, size)
            setupListener()
        }
    }

    private fun setupListener() {
        // compositeDisposable is inherited from BaseBottomSheetDialogFragment, which owns its
        // lifetime.
        compositeDisposable.addAll(
            binding.btnDelete.click {
                // The sheet is dismissed before the callback runs.
                dialog?.dismiss()
                onDeleteSuccess?.invoke()
            },
        )
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "SmartDeleteDialog"
        private const val ARGS_SIZE = "ARGS_SIZE"

        fun newInstance(size: Int) = SmartDeleteDialog().apply {
            val bundle = Bundle()
            bundle.putInt(ARGS_SIZE, size)
            arguments = bundle
        }
    }
}
