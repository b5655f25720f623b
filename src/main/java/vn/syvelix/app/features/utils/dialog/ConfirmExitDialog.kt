/*
 * Shows a confirmation dialog that can only be closed with its two buttons, plus an ad view whose
 * visibility comes from the stored ad configuration. The cancel button only dismisses. The other
 * button runs the host's onTapToExit callback and then dismisses. Button clicks are held as
 * subscriptions in compositeDisposable and cleared in onDestroy. onCreateDialog inflates the
 * layout before any binding access.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.DialogConfirmExitBinding

class ConfirmExitDialog : DialogFragment() {
    companion object {
        const val TAG = "ConfirmExitDialog"

        /**
         * Not cancelable, so back presses and outside taps are ignored and only the two buttons
         * close the dialog.
         */
        fun newInstance() = ConfirmExitDialog().apply {
            isCancelable = false
        }
    }

    private var compositeDisposable = CompositeDisposable()
    private var _binding: DialogConfirmExitBinding? = null
    /**
     * Throws if read before setupView has inflated the layout, or after setupView returned early
     * because no activity was attached.
     */
    private val binding: DialogConfirmExitBinding get() = _binding!!
    private val appPreference: AppPreference by inject()

    /**
     * Lives only in this instance and is not put into arguments, so a dialog recreated by the
     * system has it null and its confirm button just dismisses.
     */
    var onTapToExit: (() -> Unit)? = null

    private fun initAction() {
        compositeDisposable.addAll(
            binding.btnCancel.click {
                dismiss()
            },
            binding.btnDelete.click {
                onTapToExit?.invoke()
                dismiss()
            },
        )
    }

    private fun initView() {
        val isShowAdExit = appPreference.configShowAd.isShowAdExit
        binding.myAdView.isVisible = isShowAdExit
        if (isShowAdExit) {
            binding.myAdView.showAdExit()
        }
    }

    private fun setupView(): View? {
        val context = activity ?: return null
        _binding = DialogConfirmExitBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        // Both init steps read binding, so they must run after inflate.
        initAction()
        initView()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
