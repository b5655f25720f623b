/*
 * Shows a bottom sheet where the user picks an archive name, format, compression level, optional
 * password and output folder, then passes these to the onCompressEvent callback. onCreateView
 * inflates the binding, and onViewCreated runs initView, which sets the folder, locks the premium
 * levels, wires the listeners and fills the hint list. Edits to the name, format or folder rebuild
 * the preview path from the shared folderSave. The compress button checks the name, asks FileUtils
 * for the target file, may ask the user to confirm, then calls back and dismisses.
 */
package vn.syvelix.app.features.ui.action

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding4.widget.textChanges
import java.io.File
import vn.dalberen.compress.action.CompressLevel
import vn.dalberen.compress.action.SmartCompressType
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ItemHintAction
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.hideAndShowPassword
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.common.extension.setVisible
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.common.extension.validateAll
import vn.syvelix.app.databinding.SmartCompressDialogBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity.InternalStorageType
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment
import vn.syvelix.app.features.utils.dialog.CommonDialog
import vn.syvelix.app.features.utils.files.FileUtils

/**
 * Create it through newInstance so the hints live in arguments. onCompressEvent is a plain field,
 * so a host must assign it again after the fragment is recreated.
 */
class SmartCompressDialog : BaseBottomSheetDialogFragment() {

    private var _binding: SmartCompressDialogBinding? = null

    /**
     * This throws when used before onCreateView or after onDestroy, which is why onCreateDialog
     * and onResume check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * The storage picker replaces this value, and both the preview text and the final archive path
     * are built from it.
     */
    private var folderSave = Constants.COMPRESS_PATH

    /**
     * Receives the target path, the password as typed without trimming, and the raw values of the
     * chosen type and level.
     */
    var onCompressEvent: ((filePath: String, password: String, type: Int, level: Int) -> Unit)? =
        null

    private val actionHintAdapter by lazy { ActionHintAdapter() }

    private val openStorageActivity = startActivityForResult({
        // A missing or empty folder extra leaves folderSave and the preview as they were.
        val folderPath = it?.getStringExtra("EXTRA_FOLDER_PATH").orEmpty()
        if (folderPath.isNotEmpty()) {
            folderSave = folderPath
            binding.selectOutput.setText(folderPath)
            binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)

            // Update output path
            showOutputFilePath(binding.fileName.text.toString().trim())
        }
    }, {})

    /**
     * Names starting with a dot are rejected. Otherwise the extension comes from the checked
     * format, e.g. "report" with 7z checked gives "report.7z". A true first flag opens a
     * confirmation dialog for the returned file, and a false one compresses to it at once.
     */
    private fun checkFileExistBeforeCompress() {
        val fileName = binding.fileName.text.toString().trim()
        if (fileName.startsWith(".")) {
            showErrorNameDialog()
            return
        }
        val extension = toExtension(getCompressType(binding.groupTypeFormat.checkedRadioButtonId))
        val pair = FileUtils.compressFilePath(folderSave, fileName, extension)
        if (pair.first) {
            showCommonDialog("$fileName.$extension", pair.second)
        } else {
            compress(pair.second.absolutePath)
        }
    }

    /**
     * Type and level are read again here from the radio groups, so the values sent are the ones
     * checked at the moment of the tap.
     */
    private fun compress(path: String) {
        val password = binding.edtPassword.text.toString()
        val type = getCompressType(binding.groupTypeFormat.checkedRadioButtonId)
        val level = getCompressLevel(binding.groupTypeLevel.checkedRadioButtonId)
        onCompressEvent?.invoke(path, password, type.rawValue, level)
        dialog?.dismiss()
    }

    /**
     * Without premium, the fast and maximum radios are disabled and the overlay views on top of
     * them take the taps and lead to showUpgradePro. Backgrounds are only cleared, never restored.
     * onResume calls this again so a purchase made elsewhere unlocks the levels.
     */
    private fun enableDisableButton() {
        binding.radFast.isEnabled = isPremium()
        binding.radMax.isEnabled = isPremium()

        binding.viewClickFast.isVisible = !isPremium()
        binding.viewClickMaximum.isVisible = !isPremium()

        binding.icProFast.isVisible = !isPremium()
        binding.icProMax.isVisible = !isPremium()

        if (isPremium()) {
            binding.llTar.setBackgroundResource(0)
            binding.llFast.setBackgroundResource(0)
            binding.llMaximum.setBackgroundResource(0)
        }
    }

    /**
     * No checked button (-1) or an unknown id falls back to NORMAL.
     */
    private fun getCompressLevel(id: Int): Int {
        return when (id) {
            R.id.radNormal -> CompressLevel.NORMAL.rawValue
            R.id.radFast -> CompressLevel.FAST.rawValue
            R.id.radMax -> CompressLevel.MAXIMUM.rawValue
            else -> CompressLevel.NORMAL.rawValue
        }
    }

    /**
     * No checked button falls back to ZIP, which keeps the preview and the extension defined even
     * right after clearCheck.
     */
    private fun getCompressType(id: Int): SmartCompressType {
        return when (id) {
            R.id.btnZip -> SmartCompressType.ZIP
            R.id.btn7Zip -> SmartCompressType.SEVEN_ZIP
            R.id.btnTar -> SmartCompressType.TAR
            else -> SmartCompressType.ZIP
        }
    }

    private fun getCurrentHintName(): String {
        return actionHintAdapter.getCurrentHintName()
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside(listOf(R.id.iconCancel, R.id.iconEye, R.id.btnCompress))

        // Set folder save
        binding.selectOutput.setText(folderSave)
        binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)

        // setupListener subscribes to textChanges before setupRecycler fills the name, so the
        // initial empty emission and the prefilled name both pass through the validation.
        enableDisableButton()

        setupListener()

        setupRecycler()
    }

    private fun isPremium() = appPreference.isProVersion

    private fun setupListener() {
        // All subscriptions join compositeDisposable. Each radio handler calls clearCheck and then
        // check, so only the tapped id stays checked.
        compositeDisposable.addAll(binding.viewClickFast.click { showUpgradePro() },
            binding.viewClickMaximum.click { showUpgradePro() },

            binding.iconEye.click {
                binding.iconEye.isSelected = !binding.iconEye.isSelected
                binding.edtPassword.hideAndShowPassword()
            },

            binding.btnZip.click {
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btnZip)

                // Update output path
                showOutputFilePath(binding.fileName.text.toString().trim())
            },

            binding.btn7Zip.click {
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btn7Zip)

                // Update output path
                showOutputFilePath(binding.fileName.text.toString().trim())
            },

            binding.btnTar.click {
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btnTar)

                // Update output path
                showOutputFilePath(binding.fileName.text.toString().trim())
            },

            binding.radNormal.click {
                binding.groupTypeLevel.clearCheck()
                binding.groupTypeLevel.check(R.id.radNormal)
            },

            binding.radFast.click {
                binding.groupTypeLevel.clearCheck()
                binding.groupTypeLevel.check(R.id.radFast)
            },

            binding.radMax.click {
                binding.groupTypeLevel.clearCheck()
                binding.groupTypeLevel.check(R.id.radMax)
            },

            binding.iconCancel.click {
                // Clears the name, which disables compress through the validation below, and
                // deselects every hint.
                updateView("")
                actionHintAdapter.clearAllState()
            },

            binding.btnCompress.click {
                checkFileExistBeforeCompress()
            },

            binding.llChangeFolder.click {
                // With no context attached, nothing is launched.
                context?.let {
                    val intent = InternalStorageActivity.createIntent(it, InternalStorageType.EXTRACT)
                    openStorageActivity.launch(intent)
                }
            },

            arrayOf(binding.fileName.textChanges().map { it.isNotBlank() }).validateAll {
                binding.iconCancel.setVisible(it)
                binding.btnCompress.isEnabled = it
            })
    }

    private fun setupRecycler() {
        binding.recyclerHint.layoutManager =
            LinearLayoutManager(binding.recyclerHint.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerHint.adapter = actionHintAdapter
        // Tapping a hint selects it and copies its name into the field. The TextWatcher then
        // refreshes the preview.
        actionHintAdapter.onItemClick = { _, item ->
            actionHintAdapter.updateItem(item)

            // Update view
            updateView(getCurrentHintName())
        }

        val listHint = arguments?.getParcelableArrayList<ItemHintAction>(ARGS_LIST_HINT).orEmpty()
        // With no hints, the name defaults to a prefix followed by the current epoch milliseconds.
        binding.fileName.setText(listHint.firstOrNull()?.name ?: "CMA_Zip_File_${System.currentTimeMillis()}")
        // Mutates the given items so only index 0 is marked selected.
        actionHintAdapter.addItems(listHint.mapIndexed { index, item ->
            item.apply { isSelected = index == 0 }
        })
        // Added after the setText above, so that initial text does not reach this watcher. The
        // explicit call at the end covers it.
        binding.fileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                showOutputFilePath(s.toString().trim())
            }
        })

        showOutputFilePath(binding.fileName.text.toString().trim())
    }

    /**
     * folderName holds the full file name with extension. On continue, the file returned by
     * FileUtils is used as the target.
     */
    private fun showCommonDialog(folderName: String, file: File) {
        val context = context ?: return
        // All three dialogs in this class share the same tag.
        showOnce(childFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(title = context.getString(R.string.txt_warning),
                message = context.getString(R.string.txt_alert_create_name_file, folderName, file.name),
                okTxt = context.getString(R.string.txt_continue),
                isCancelable = true).apply {
                setOnOkListener {
                    compress(file.absolutePath)
                }
            }
        }
    }

    private fun showErrorNameDialog() {
        val context = context ?: return
        showOnce(childFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(title = context.getString(R.string.txt_warning),
                message = context.getString(R.string.txt_alert_create_name_file_2),
                okTxt = context.getString(R.string.ok),
                isCancelable = true).apply {
                // The dialog only informs. OK does nothing further and the user edits the name.
                setOnOkListener {
                }
            }
        }
    }

    private fun showOutputFilePath(folderName: String) {
        // For example, folderSave "Out", name "photos" and TAR checked show "Out/photos.tar", the
        // same shape checkFileExistBeforeCompress uses.
        binding.outputPath.text = "%s/%s.%s".format(folderSave, folderName, toExtension(getCompressType(binding.groupTypeFormat.checkedRadioButtonId)))
    }

    private fun showUpgradePro() {
        // Premium users tapping an overlay get nothing, since the radios under it are already
        // enabled.
        if (!isPremium()) {
            showUpgradeProDialog()
        }
    }

    private fun showUpgradeProDialog() {
        val context = context ?: return
        showOnce(childFragmentManager, "CommonDialog") {
            val dialog = CommonDialog.newInstance(title = context.getString(R.string.txt_pro_title),
                message = context.getString(R.string.txt_pro_message),
                okTxt = context.getString(R.string.txt_pro_button),
                isCancelable = true)
            dialog.setOnOkListener {
                val intent = SuperZipProActivity.createIntent(context)
                // Started from the dialog so the pro screen opens on top of this flow.
                dialog.startActivity(intent)
            }
            dialog
        }
    }

    private fun toExtension(type: SmartCompressType): String {
        // An exhaustive when over the enum, so adding a SmartCompressType value will not compile
        // until it gets an extension here.
        return when (type) {
            SmartCompressType.ZIP -> "zip"
            SmartCompressType.SEVEN_ZIP -> "7z"
            SmartCompressType.TAR -> "tar"
        }
    }

    private fun updateView(item: String) {
        binding.fileName.setText(item)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the sheet is shown, when the content has usually been measured.
        dialog.setOnShowListener {
            if (_binding == null) return@setOnShowListener
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val contentDialogHeight = binding.contentDialog.height
                // The peek height matches the content height. Zero or less, as before layout,
                // falls back to 800 pixels.
                BottomSheetBehavior.from(bottomSheetInternal).peekHeight = if (contentDialogHeight <= 0) {
                    // If actual height of item is 0, get default height
                    800
                } else contentDialogHeight
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SmartCompressDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The binding is released only in onDestroy, so it outlives the view between onDestroyView
        // and onDestroy.
        _binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (_binding != null) enableDisableButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {

        const val TAG = "SmartCompressDialog"

        private const val ARGS_LIST_HINT = "ARGS_LIST_HINT"

        fun newInstance(listHint: ArrayList<ItemHintAction>) = SmartCompressDialog().apply {
            arguments = Bundle().apply {
                // The hints must be Parcelable to go into the bundle, and they survive recreation
                // there.
                putParcelableArrayList(ARGS_LIST_HINT, listHint)
            }
        }
    }
}
