/*
 * Builds a two-button message dialog from three strings kept in the fragment arguments, plus an OK
 * listener the caller sets afterwards. newInstance packs the title, message and OK text into a
 * Bundle, and onCreateDialog reads them back into the inflated binding. onCreateDialog also binds
 * both buttons through click subscriptions and wraps the layout in an AlertDialog with the
 * Transparent style. onDestroy clears the subscriptions. If no listener has been set, OK only
 * dismisses.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.CommonDialogBinding

/**
 * A title, a message, an OK button that runs the OK listener, and a cancel button.
 */
class CommonDialog : DialogFragment() {

    companion object {
        /**
         * newInstance and onCreateDialog share these Bundle keys. If a key changes in only one
         * place, the reader gets null, which shows as empty text.
         */
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_OK = "ARGS_OK"

        /**
         * isCancelable: back and a tap outside close the dialog too.
         */
        fun newInstance(title: String, message: String, okTxt: String, isCancelable: Boolean) = CommonDialog().apply {
            // The strings go into the arguments rather than fields, so a fragment recreated by the
            // system still has its texts.
            arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_MESSAGE, message)
                putString(ARGS_OK, okTxt)
            }
            // This sets DialogFragment's own flag, which covers back and outside taps. Both
            // buttons dismiss whatever its value.
            this.isCancelable = isCancelable
        }
    }

    /**
     * Holds the OK and Cancel subscriptions from onCreateDialog until onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()
    private var onOkListener: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOkListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CommonDialogBinding.inflate(layoutInflater)
        // A missing Bundle or key gives empty text instead of a crash.
        val args = arguments ?: Bundle()
        binding.title.text = args.getString(ARGS_TITLE).orEmpty()
        binding.message.text = args.getString(ARGS_MESSAGE).orEmpty()
        binding.btnOK.text = args.getString(ARGS_OK).orEmpty()
        compositeDisposable.addAll(
            binding.btnOK.click {
                // The listener runs before the dismiss, while the dialog is still attached.
                onOkListener?.invoke()
                dismiss()
            },
            binding.btnCancel.click { dismiss() },
        )
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(binding.root)
            .create()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
