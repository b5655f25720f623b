/*
 * Shows the progress of a compress or extract job in a full-height bottom sheet, then switches it
 * to a completed state. The host pushes progress through updateProgressCompress or
 * updateProgressExtract, then calls updateUICompleted, which stores outputPath and actionEvent.
 * btnRunBackground hands those two values to bringToBackgroundEvent. Every update method returns
 * silently while no view binding exists.
 */
package vn.syvelix.app.features.ui.action

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import vn.syvelix.app.common.domain.ActionEvent
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.isPostNotificationAllow
import vn.syvelix.app.common.extension.openAppNotificationSettings
import vn.syvelix.app.common.extension.postNotification
import vn.syvelix.app.databinding.SmartProcessingDialogBinding
import vn.syvelix.app.features.service.BaseWorker
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment
import vn.syvelix.app.features.utils.spannable.LinkTouchMovementMethod

class SmartProcessingDialog : BaseBottomSheetDialogFragment() {

    /**
     * Throws while _binding is null, which is why each public update method checks _binding first.
     */
    private val binding get() = _binding!!
    private var _binding: SmartProcessingDialogBinding? = null
    /**
     * The host sets this callback. While it is null, button clicks do nothing.
     */
    var bringToBackgroundEvent: ((String, ActionEvent) -> Unit)? = null
    var outputPath: String = ""
    var actionEvent: ActionEvent = ActionEvent.COMPRESS

    private fun initView() {
        binding.apply {
            // The notification hint is shown only when posting notifications is not allowed, and
            // tapping it opens the app's notification settings.
            postNotification.isVisible = !context.isPostNotificationAllow()
            postNotification.movementMethod = LinkTouchMovementMethod()
            postNotification.postNotification {
                context?.openAppNotificationSettings()
            }
            // The click subscription is added to compositeDisposable. The lambda reads outputPath
            // and actionEvent when the click happens, not when it is registered, so later updates
            // are what the callback receives.
            compositeDisposable.add(
                btnRunBackground.click {
                    bringToBackgroundEvent?.invoke(outputPath, actionEvent)
                }
            )
        }


    }

    private fun loadNativeAds() {
        binding.myAdView.showAdSuperWithLoad("ca-app-pub-0000000000000000/0000000000")
    }

    /**
     * Stretches the sheet's container to match its parent's height, so the sheet can fill the
     * screen.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The design_bottom_sheet view is looked up only after the dialog is shown. Dragging is
        // switched off so the user cannot pull the sheet down, and STATE_EXPANDED opens it at full
        // height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmartProcessingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadNativeAds()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Shows the processing layout and hides the completed one. count and size make up the
     * "(count/size)" prefix.
     */
    fun updateProgressCompress(progress: Int, fileName: String, count: Int, size: Int) {
        if(_binding==null)
            return
        binding.apply {
            llCompleted.isVisible = false
            llProcessing.isVisible = true
            // Clearing outputPath means that a button click during processing passes an empty
            // path, together with the last stored actionEvent.
            outputPath = ""
            prgProcessing.progress = progress
            this.fileName.text = fileName
            // A count of COUNT_FAKE_FOR_DELAY drops the "(count/size)" prefix and shows only the
            // percentage, e.g. progress 40 gives "40%" instead of "(3/10)  40%".
            if (count == BaseWorker.COUNT_FAKE_FOR_DELAY) {
                currentProgress.text = "$progress%"
            } else {
                currentProgress.text = "($count/$size)  $progress%"
            }
        }
    }

    /**
     * Same as updateProgressCompress, but the text always shows the percentage alone, for example
     * "40%".
     */
    fun updateProgressExtract(progress: Int, fileName: String) {
        if(_binding==null)
            return
        binding.apply {
            llCompleted.isVisible = false
            llProcessing.isVisible = true
            outputPath = ""
            prgProcessing.progress = progress
            this.fileName.text = fileName
            currentProgress.text = "$progress%"

        }
    }

    /**
     * Stores the result for bringToBackgroundEvent, then shows the completed layout. The same
     * button's label changes to txt_done, and its click still goes through the callback registered
     * in initView.
     */
    fun updateUICompleted(outputPath: String, actionEvent: ActionEvent) {
        if(_binding==null)
            return
        this.outputPath = outputPath
        this.actionEvent = actionEvent
        binding.apply {
            llCompleted.isVisible = true
            llProcessing.isVisible = false
            txtLineView.setTextLineView(getString(vn.syvelix.app.R.string.txt_click_done))
            btnRunBackground.text = getString(vn.syvelix.app.R.string.txt_done)
        }
    }

    companion object {
        const val TAG = "SmartProcessingDialog"
        /**
         * The arguments bundle stays empty. Callers configure the dialog through its public
         * properties and update methods instead.
         */
        fun newInstance(): SmartProcessingDialog {
            val args = Bundle()

            val fragment = SmartProcessingDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
