/*
 * Asks the user to rate the app with a radio group of five choices, in a sheet that back press or
 * an outside touch cannot cancel. Changing the choice swaps the button and confirmation texts.
 * Pressing the rate button sends 5 or 4 to showRateInAppReview for the two top choices and then
 * dismisses, while any other choice opens FeedbackBottomSheetDialog and leaves this sheet open.
 * Every dismissal records a new rate delay in appPreference.
 */
package vn.syvelix.app.features.utils.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.databinding.BottomsheetDialogRateBinding

class RateBottomSheetDialog : BaseBottomSheetDialogFragment() {

    private var _binding: BottomsheetDialogRateBinding? = null
    private val binding get() = _binding!!

    var showRateInAppReview: ((Float) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetDialogRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether it comes from rating, from Cancel or from the host, so
        // the delay is updated on each path.
        appPreference.updateShowRateDelay()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAction()
    }

    private fun initAction() {
        with(binding) {
            groupRate.setOnCheckedChangeListener { _, checkedId ->
                onCheck(checkedId)
            }
            compositeDisposable.addAll(btnGotoRate.click { onRateApp() },
                btnCancel.click { dismiss() })
        }
    }

    private fun initView() {
        binding.btnGotoRate.text = getString(
            if (appPreference.isNeverShowRate()) R.string.text_goto_rate_thank_you else R.string.text_goto_rate
        )
    }

    /**
     * Angry, Normal and Very angry get the feedback label. Like, Love and any other id, such as -1
     * when the group is cleared, get the rate label, which reads as a thank-you once
     * isNeverShowRate is true.
     */
    private fun onCheck(checkedId: Int) {
        val titleFeedback = if (appPreference.isNeverShowRate()) {
            R.string.text_goto_rate_thank_you
        } else {
            R.string.text_goto_rate
        }
        val btnTxt = when (checkedId) {
            R.id.rabAngry -> Pair(R.string.text_feedback, R.string.text_rate_not_like)

            R.id.rabLike -> Pair(titleFeedback, R.string.text_rate_like)

            R.id.rabLove -> Pair(titleFeedback, R.string.text_rate_like)

            R.id.rabNormal -> Pair(R.string.text_feedback, R.string.text_rate_not_like)

            R.id.rabVeryAngry -> Pair(R.string.text_feedback, R.string.text_rate_not_like)
            else -> Pair(titleFeedback, R.string.text_rate_like)
        }
        binding.btnGotoRate.text = getString(btnTxt.first)
        binding.lblRateConfirm.text = getString(btnTxt.second)
    }

    private fun onRateApp() {
        // With nothing checked the id is -1, which goes to the feedback branch.
        when (binding.groupRate.checkedRadioButtonId) {
            R.id.rabLove -> {
                showRateInAppReview?.invoke(5f)
            }

            R.id.rabLike -> {
                showRateInAppReview?.invoke(4f)
            }

            else -> {
                childFragmentManager.showOnce("FeedbackBottomSheetDialog") {
                    FeedbackBottomSheetDialog.newInstance()
                }
                // Skips the dismiss below, so this sheet stays open while the feedback sheet is
                // shown.
                return
            }
        }
        dismiss()
    }

    companion object {
        const val TAG = "RateBottomSheetDialog"

        fun newInstance(): RateBottomSheetDialog {
            return RateBottomSheetDialog().apply {
                isCancelable = false
            }
        }
    }
}
