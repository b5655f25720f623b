/*
 * Bottom sheet that collects a password plus an output folder and name, then hands them to the
 * caller through onExtractEvent. The arguments bundle built by newInstance feeds the lazy fields,
 * and initView fills the form, wires the clicks and loads the name hints. Pressing extract may
 * first replace the file repository's rows with the given zip entries on the io scheduler, then
 * checks the name and whether the target exists before calling back and dismissing. The mutable
 * folderSave is shared by the folder picker, the name check and the path preview.
 */
package vn.syvelix.app.features.ui.action

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ItemHintAction
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.hideAndShowPassword
import vn.syvelix.app.common.extension.hideKeyBoard
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.common.extension.setVisible
import vn.syvelix.app.common.extension.shake
import vn.syvelix.app.common.extension.showOnce
import vn.syvelix.app.common.extension.startActivityForResult
import vn.syvelix.app.common.extension.validateAll
import vn.syvelix.app.databinding.SmartExtractDialogBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment
import vn.syvelix.app.features.utils.dialog.CommonDialog
import vn.syvelix.app.features.utils.files.FileUtils

class SmartExtractDialog : BaseBottomSheetDialogFragment() {

    private var _binding: SmartExtractDialogBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * False when there are no arguments or the flag is absent.
     */
    private val extractFromZipFileDialog by lazy {
        arguments?.getBoolean(
            ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG, false
        ) ?: false
    }

    private val errorMessage by lazy { arguments?.getString(ARGS_ERROR_MESSAGE) ?: "" }

    private val outputName by lazy { arguments?.getString(ARGS_OUTPUT_NAME) ?: "" }

    private val password by lazy { arguments?.getString(ARGS_PASS) ?: "" }

    private val actionHintAdapter: ActionHintAdapter by lazy { ActionHintAdapter() }

    /**
     * Called with the trimmed password first and the absolute output path second, just before the
     * dialog is dismissed.
     */
    var onExtractEvent: ((String, String) -> Unit)? = null

    /**
     * Starts at the default extract path; bindPassView and the folder picker can replace it, and
     * every path preview and name check reads it.
     */
    private var folderSave: String = Constants.EXTRACTED_PATH

    /**
     * Registered when the fragment is constructed; a result with a missing or empty folder path
     * changes nothing, and the failure callback does nothing.
     */
    private val openStorageActivity: ActivityResultLauncher<Intent> = startActivityForResult({ data ->
        data?.getStringExtra("EXTRA_FOLDER_PATH").orEmpty()
            .takeIf { it.isNotEmpty() }?.also {
                folderSave = it
                binding.selectOutput.setText(it)
                // Puts the cursor at the end of the trimmed path.
                binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)
                showOutputFilePath(binding.fileName.text.toString().trim())
            }
    }, { })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = SmartExtractDialogBinding.inflate(inflater, container, false)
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

    private fun bindPassView() {
        // Posted so the keyboard is hidden on a later pass of the UI thread's message queue
        // instead of during setup.
        this.binding.root.post { this.binding.root.hideKeyBoard() }
        if (outputName.isNotEmpty()) {
            // For outputName "/sdcard/Out/a.zip" this gives "/sdcard/Out"; a bare "a.zip" has no
            // parent, so the blank check falls back to the default path.
            val newFolderSave = File(outputName).parent.orEmpty()
            folderSave = if (newFolderSave.isBlank()) Constants.EXTRACTED_PATH else newFolderSave
        }
        binding.selectOutput.setText(folderSave)
        binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)

        // Gives "a" for "a.zip"; setupRecycler runs later and sets the name field again from the
        // hints.
        binding.fileName.setText(File(outputName).nameWithoutExtension)
        // The message, if any, is shown and shaken to draw attention.
        binding.errorMessage.isVisible = errorMessage.isNotEmpty()
        binding.errorMessage.text = errorMessage
        binding.errorMessage.shake()

        // A supplied password is filled in and locked; the eye is marked selected and the
        // visibility toggled once for that case.
        binding.iconEye.isSelected = password.isNotEmpty()
        binding.edtPassword.setText(password)
        binding.edtPassword.isEnabled = password.isEmpty()
        if (password.isNotEmpty()) {
            binding.edtPassword.hideAndShowPassword()
        }
    }

    private fun checkOutputPathBeforeExtract() {
        val fileName = binding.fileName.text.toString().trim()
        // Names starting with "." are rejected
        if (fileName.startsWith(".")) {
            showErrorNameDialog()
        } else {
            // The pair says whether something already exists for this name in folderSave, and
            // gives the File to write to.
            val(hasExistFile, result) = FileUtils.extractFolderPath(folderSave, fileName)
            if (hasExistFile) {
                // An existing target needs confirmation before extracting into it.
                showCommonDialog(fileName, result)
            } else {
                extract(result.absolutePath)
            }
        }
    }

    private fun extract(outputPath: String) {
        val passwordExtract = binding.edtPassword.text.toString().trim()
        onExtractEvent?.invoke(passwordExtract, outputPath)
        dialog?.dismiss()
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside(
            listOf(
                R.id.iconCancel, R.id.iconEye
            )
        )

        // bindPassView must run before setupRecycler, because setupRecycler sets the name field
        // again and then draws the path preview from it.
        bindPassView()
        setupListener()
        setupRecycler()
    }

    private fun saveLocalBeforeExtract() {
        // deleteAll finishes before the zip list is inserted, so the stored rows are exactly that
        // list; the path check runs on the main thread only on success, and an error is only
        // logged, so nothing is extracted.
        if (extractFromZipFileDialog) {
            val listFile =
                arguments?.getParcelableArrayList<ZipFile>(ARGS_ZIP_FILES).orEmpty()
            compositeDisposable.add(
                fileRepository.deleteAll()
                    .flatMapObservable { fileRepository.insertFiles(listFile) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        checkOutputPathBeforeExtract()
                    }, {
                        Timber.e(it)
                    })
            )
        } else {
            checkOutputPathBeforeExtract()
        }
    }

    /**
     * Every click and text subscription goes into compositeDisposable, which is the base class's
     * to dispose.
     */
    private fun setupListener() = compositeDisposable.addAll(
        binding.iconEye.click {
            binding.iconEye.isSelected = !binding.iconEye.isSelected
            binding.edtPassword.hideAndShowPassword()
        },

        binding.iconCancel.click {
            // Clearing the name makes it blank, which hides this icon and disables the extract
            // button through the text stream below.
            updateView("")
            actionHintAdapter.clearAllState()
        },

        binding.btnExtract.click {
            saveLocalBeforeExtract()
        },
        binding.llChangeFolder.click {
            context?.let {
                openStorageActivity.launch(
                    InternalStorageActivity.createIntent(
                        it, InternalStorageActivity.InternalStorageType.EXTRACT
                    )
                )
            }
        },
        arrayOf(binding.fileName.textChanges().map { it.isNotBlank() }).validateAll {
            binding.iconCancel.setVisible(it)
            binding.btnExtract.isEnabled = it
        })

    private fun setupRecycler() {
        binding.recyclerHint.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = actionHintAdapter
        }

        actionHintAdapter.apply {
            // Selecting a hint marks it in the adapter and copies its name into the name field.
            onItemClick = { _, itemActionHint ->
                actionHintAdapter.updateItem(itemActionHint)
                updateView(currentHintName)
            }
        }
        val listHint = arguments?.getParcelableArrayList<ItemHintAction>(ARGS_LIST_HINT).orEmpty()
        // With no hints the name becomes "CMA_Extract_File_" plus the current milliseconds, for
        // example CMA_Extract_File_1234.
        binding.fileName.setText(listHint.firstOrNull()?.name ?: "CMA_Extract_File_${System.currentTimeMillis()}")
        // The first hint is marked selected in place, matching the name just set.
        actionHintAdapter.addItems(listHint.mapIndexed { index, action -> action.apply { isSelected = index == 0 } })

        // Keeps the path preview in step with every edit of the name.
        binding.fileName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                showOutputFilePath(s.toString().trim())
            }
        })
        // The setText above ran before this watcher was attached, so the first preview is drawn by
        // hand.
        showOutputFilePath(binding.fileName.text.toString().trim())
    }

    private fun showCommonDialog(folderName: String, file: File) {
        val context = context ?: return
        // Both warning dialogs use the same tag, so only one can be showing at a time.
        childFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                context.getString(R.string.txt_warning),
                context.getString(R.string.txt_alert_create_name_file, folderName, file.name),
                context.getString(R.string.txt_continue),
                true
            ).apply {
                // Continuing extracts into the File that FileUtils returned.
                setOnOkListener { extract(file.absolutePath) }
            }
        }
    }

    private fun showErrorNameDialog() {
        val context = context ?: return
        childFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                context.getString(R.string.txt_warning),
                context.getString(R.string.txt_alert_create_name_file_2),
                context.getString(R.string.ok),
                true
            ).apply {
                // Only closes the warning; the user must edit the name.
                setOnOkListener { }
            }
        }
    }

    private fun showOutputFilePath(folderName: String) {
        // With folderSave "/x/Extracted" and name "doc" the preview reads "/x/Extracted/doc".
        binding.outputPath.text = String.format("%s/%s", folderSave, folderName)
    }

    private val currentHintName: String
        get() = actionHintAdapter.getCurrentHintName()

    /**
     * Setting the name fires the text stream and watcher, so the buttons and the preview update
     * too.
     */
    fun updateView(name: String) {
        binding.fileName.setText(name)
    }

    companion object {

        private const val ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG =
            "ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG"
        private const val ARGS_ERROR_MESSAGE = "ARGS_ERROR_MESSAGE"
        private const val ARGS_PASS = "ARGS_PASS"
        private const val ARGS_ZIP_FILES = "ARGS_ZIP_FILES"
        private const val ARGS_LIST_HINT = "ARGS_LIST_HINT"
        private const val ARGS_OUTPUT_NAME = "ARGS_OUTPUT_NAME"

        const val TAG = "SmartExtractDialog"

        /**
         * Every value is stored under its own key; the lazy fields read them back, with false or
         * an empty string when a value is missing.
         */
        fun newInstance(
            zipFiles: ArrayList<ZipFile>,

            listHint: ArrayList<ItemHintAction>,
            password: String,
            extractFromZipFileDialog: Boolean,
            errorMessage: String,
            outputName: String,

            ): SmartExtractDialog = SmartExtractDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARGS_ZIP_FILES, zipFiles)
                putParcelableArrayList(ARGS_LIST_HINT, listHint)
                putString(ARGS_PASS, password)
                putBoolean(ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG, extractFromZipFileDialog)
                putString(ARGS_ERROR_MESSAGE, errorMessage)
                putString(ARGS_OUTPUT_NAME, outputName)
            }
        }
    }
}
