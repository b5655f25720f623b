package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.syvelix.app.R
import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.DialogDoneActionRateBinding

/**
 * Asks for a rating once an action is done: rate runs the in-app review, "not really" opens the
 * feedback sheet, the close icon just closes.
 */
class DoneActionRateDialog : DialogFragment() {

    companion object {
        fun newInstance() = DoneActionRateDialog()
    }

    private val compositeDisposable = CompositeDisposable()
    private val appPreference: AppPreference by inject()
    private var showRateInAppReview: (() -> Unit)? = null

    fun setShowRateInAppReview(action: () -> Unit) {
        showRateInAppReview = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogDoneActionRateBinding.inflate(layoutInflater)
        compositeDisposable.addAll(
            binding.btnGotoRate.click {
                showRateInAppReview?.invoke()
                dismiss()
            },
            binding.btnNotReally.click {
                parentFragmentManager.showOnce("FeedbackBottomSheetDialog") {
                    FeedbackBottomSheetDialog.newInstance()
                }
                dismiss()
            },
            binding.btnCancel.click { dismiss() },
        )
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(binding.root)
            .create()
    }

    /**
     * Every way out counts as the rate prompt shown, so the next one waits its delay.
     */
    override fun onDismiss(dialog: DialogInterface) {
        appPreference.updateShowRateDelay()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
