/*
 * Shows the details of one ZipFile in a bottom sheet. newInstance puts the file into the fragment
 * arguments, and the lazy zipFile property reads it back on first use. onCreateView inflates the
 * binding, and onViewCreated then fills the labels through initView. onDestroy releases the
 * binding.
 */
package vn.syvelix.app.features.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.databinding.SmartDetailDialogBinding
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

class SmartDetailFileDialog : BaseBottomSheetDialogFragment() {

    /**
     * Non-null accessor over _binding; it throws if used before onCreateView assigns the binding
     * or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private var _binding: SmartDetailDialogBinding? = null

    /**
     * Read once on first access. If the arguments or the parcel are missing, it falls back to
     * ZipFile.EMPTY instead of null.
     */
    private val zipFile: ZipFile by lazy {
        arguments?.getParcelable<ZipFile>(ARGS_ZIP_FILE) ?: ZipFile.EMPTY
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside()
        binding.apply {
            titleFolder.text = if (zipFile.isDirectory()) "Folder" else "File"
            folderName.text = zipFile.name
            sizeFile.text = zipFile.getSizeInfo()
            // The contains label and numberFile are visible only for directories. For a plain file
            // numberFile is hidden, and its text is set to "0 file" anyway.
            contains.isVisible = zipFile.isDirectory()
            numberFile.isVisible = zipFile.isDirectory()
            numberFile.text = if (zipFile.isDirectory()) zipFile.getNumberFileInDir() else "0 file"
            modifiedFile.text = zipFile.dateInfo
            pathFile.text = zipFile.path
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmartDetailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val TAG = "SmartDetailFileDialog"
        private const val ARGS_ZIP_FILE = "ARGS_ZIP_FILE"
        /**
         * Passing the file through the arguments bundle, not a constructor, lets the framework
         * restore it when it re-creates the fragment.
         */
        fun newInstance(zipFile: ZipFile): SmartDetailFileDialog {
            val args = Bundle()
            args.putParcelable(ARGS_ZIP_FILE, zipFile)
            val fragment = SmartDetailFileDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
