/*
 * Shows a bottom sheet for one ZipFile passed through newInstance, with its thumbnail, name, size
 * and date, path, and three action rows. The file is read lazily from the fragment arguments.
 * setupView fills the fixed rows and wires the clicks, then bindView writes the file's details.
 * Each row click hands its OpenOtherAppAction and the file to onActionClick and then dismisses the
 * sheet, so the host decides what the action does.
 */
package vn.syvelix.app.features.utils.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.loadUrlRadius
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.LayoutOpenOtherAppBinding

class LayoutOpenOtherAppDialog : BaseBottomSheetDialogFragment() {

    enum class OpenOtherAppAction {
        SHARE, MYAPP, MORE,
    }

    /**
     * Read from arguments on first use. If the arguments or the entry are missing, or the stored
     * Parcelable is not a ZipFile, ZipFile.EMPTY is used instead.
     */
    private val pdfFile: ZipFile by lazy {
        arguments?.let {
            // API 33 and above use the typed getParcelable overload, while older releases use the
            // untyped one with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_PDF_FILE, ZipFile::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGS_PDF_FILE) as? ZipFile
            }
        } ?: ZipFile.EMPTY
    }

    private var _binding: LayoutOpenOtherAppBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Set by the host after creation. It is a plain field and is not kept in arguments, so a
     * fragment the system recreates has it null, and the rows then only dismiss.
     */
    var onActionClick: ((action: OpenOtherAppAction, file: ZipFile) -> Unit)? =
        null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutOpenOtherAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setupView()
        bindView()
    }

    @SuppressLint("SetTextI18n")
    private fun bindView() {
        if (context == null) return
        with(binding) {
            tvTitleName.text = pdfFile.name
            tvInfoFile.text = String.format(
                "%s | %s", pdfFile.sizeInfo, pdfFile.dateInfo
            )
            tvPdfPath.text = pdfFile.path
        }
    }

    private fun setupView() {
        with(binding) {
            thumbnail.loadUrlRadius(pdfFile)
            llShare.btnActionImage.setImageResource(R.drawable.ic_share_dialog)
            llShare.tvActionName.text = context?.getString(R.string.txt_share) ?: "Share"
            llMyApp.btnActionImage.setImageResource(R.drawable.icon_pdf_app)
            llMyApp.tvActionName.text = "PDF Editor"

            // Set text description for file type
            llMyApp.tvDes.text = when {
                // The suffix match is case-sensitive: "a.docx" gives "Word to PDF", while "A.DOCX"
                // falls through to the default text.
                pdfFile.path.endsWith(".doc") || pdfFile.path.endsWith(".docx") -> {
                    "Word to PDF"
                }

                pdfFile.path.endsWith(".txt") -> {
                    "Txt to PDF"
                }

                pdfFile.path.endsWith(".html") -> {
                    "Html to PDF"
                }

                else -> {
                    "Editor, Converter & Sign"
                }
            }
            llMyApp.iconAds.visible()
            llMoreOtherApp.btnActionImage.setImageResource(R.drawable.ic_more_horizontal_2)
            llMoreOtherApp.tvActionName.text = "More"
            // The click handles go into the base class's compositeDisposable rather than being
            // held by this class.
            compositeDisposable.addAll(
                llShare.root.click {
                    onActionClick?.invoke(OpenOtherAppAction.SHARE, pdfFile)
                    dismiss()
                }, llMyApp.root.click {
                    onActionClick?.invoke(OpenOtherAppAction.MYAPP, pdfFile)
                    dismiss()
                }, llMoreOtherApp.root.click {
                    onActionClick?.invoke(OpenOtherAppAction.MORE, pdfFile)
                    dismiss()
                })
        }
    }

    companion object {
        private const val ARGS_PDF_FILE = "ARGS_PDF_FILE"
        const val TAG = "LayoutOpenOtherAppDialog"
        fun newInstance(pdfFile: ZipFile): LayoutOpenOtherAppDialog {
            return LayoutOpenOtherAppDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_PDF_FILE, pdfFile)
                }
            }
        }
    }
}
