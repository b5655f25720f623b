/*
 * Collects free text and hands it to a mail app as an ACTION_SENDTO mailto intent, with the app
 * email as recipient and "feedback - app name" as subject. onCreateView creates the binding.
 * onViewCreated binds the send button through the compositeDisposable inherited from
 * BaseBottomSheetDialogFragment. sendFeedback validates the text, launches the intent and closes
 * the sheet. The binding exists only from onCreateView to onDestroyView.
 */
package vn.syvelix.app.features.utils.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.BottomsheetDialogFeedbackBinding
import vn.syvelix.app.features.utils.ToastUtil

/**
 * Takes a feedback text and hands it to a mail app, addressed to R.string.app_email.
 */
class FeedbackBottomSheetDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = FeedbackBottomSheetDialog()
    }

    private var _binding: BottomsheetDialogFeedbackBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because onDestroyView sets _binding back to
     * null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetDialogFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compositeDisposable.add(binding.btnFeedback.click { sendFeedback() })
    }

    private fun sendFeedback() {
        // Whitespace-only input trims to empty and is refused with a toast, and the sheet stays
        // open for another try.
        val text = binding.txtFeedback.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            ToastUtil.showToast(context, R.string.error_feedback_empty)
            return
        }
        // A mailto URI with ACTION_SENDTO targets apps that handle mail addresses rather than any
        // app that accepts a share.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.app_email)))
            putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.feedback)} - ${getString(R.string.app_name)}")
            putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            ToastUtil.showToast(context, getString(R.string.app_email))
        }
        dismiss()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
