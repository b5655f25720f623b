/*
 * Collects the settings for extracting an archive (a password, an output folder and a name) and
 * hands them back to the caller as an activity result; the extraction itself does not happen here.
 * The caller builds the launching intent with createIntent, and lazy fields read its extras on
 * first use. onCreate inflates the binding, then initView prefills the fields, wires the listeners
 * and fills the hint list. Pressing extract runs saveLocalBeforeExtract, which may first replace
 * the stored file list, then checkOutputPathBeforeExtract, then possibly a confirmation dialog,
 * and finally extract, which returns an ExtractData parcel. The mutable folderSave is shared: the
 * folder picker writes it, and the path label and the output path read it.
 */
package vn.syvelix.app.features.ui.action.compress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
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
import vn.syvelix.app.databinding.ActivityExtractBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.action.ActionHintAdapter
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.dialog.CommonDialog
import vn.syvelix.app.features.utils.files.FileUtils

class ExtractActivity : BaseActivity() {
    private lateinit var binding: ActivityExtractBinding
    /**
     * Decides in saveLocalBeforeExtract whether the repository's files are replaced before the
     * output check; a missing extra counts as false.
     */
    private val extractFromZipFileDialog: Boolean by lazy {
        intent?.getBooleanExtra(ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG, false) ?: false
    }

    /**
     * When empty, bindPassView hides the error label.
     */
    private val errorMessage: String by lazy {
        intent?.getStringExtra(
            ARGS_ERROR_MESSAGE
        ) ?: ""
    }

    /**
     * Supplies both the default folder (its parent) and a starting file name (its name without
     * extension); for example "/a/b/doc.zip" gives the folder "/a/b" and the name "doc".
     */
    private val outputName: String by lazy {
        intent?.getStringExtra(
            ARGS_OUTPUT_NAME
        ) ?: ""
    }

    /**
     * A non-empty password is prefilled and locks the password field.
     */
    private val password: String by lazy { intent?.getStringExtra(ARGS_PASS) ?: "" }
    private val actionHintAdapter by lazy { ActionHintAdapter() }
    /**
     * The callback reads the picked folder from "EXTRA_FOLDER_PATH"; a missing or empty path
     * leaves folderSave and the label unchanged, and the second lambda ignores the other outcome.
     */
    private val openStorageActivity = this.startActivityForResult(
        { data: Intent? ->
            val folderPath = data?.getStringExtra("EXTRA_FOLDER_PATH") ?: ""
            if (folderPath.isNotEmpty()) {
                folderSave = folderPath
                binding.selectOutput.setText(folderPath)
                binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)

                // The folder changed, so the path label is rebuilt with the current name.
                showOutputFilePath(binding.fileName.text.toString().trim())
            }
        }, {}
    )

    private fun bindPassView() {
        binding.root.post {
            binding.root.hideKeyBoard()
        }

        if (outputName.isNotEmpty()) {
            // A bare name or a blank parent falls back to Constants.EXTRACTED_PATH.
            folderSave = File(outputName).parent
                ?.takeIf { it.isNotBlank() }
                ?: Constants.EXTRACTED_PATH
        }

        binding.selectOutput.setText(folderSave)
        binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)
        // setupRecycler runs after this method and overwrites this name with the first hint or a
        // generated name.
        val fileNameWithOutExtension = File(outputName).nameWithoutExtension
        binding.fileName.setText(fileNameWithOutExtension)

        binding.errorMessage.isVisible = errorMessage.isNotEmpty()
        binding.errorMessage.text = errorMessage
        // The shake runs even when the label is hidden.
        binding.errorMessage.shake()
        // With a prefilled password the eye starts selected and hideAndShowPassword is toggled
        // once, matching the eye state to the field.
        binding.iconEye.isSelected = password.isNotEmpty()
        binding.edtPassword.setText(password)
        binding.edtPassword.isEnabled = password.isEmpty()
        if (password.isNotEmpty()) {
            binding.edtPassword.hideAndShowPassword()
        }
    }

    /**
     * Starts at the default extract path and is replaced by bindPassView (from outputName) and by
     * the folder picker.
     */
    private var folderSave: String =
        Constants.EXTRACTED_PATH

    internal fun handleChangeFolder() {
        openStorageActivity.launch(
            InternalStorageActivity.createIntent(
                context = this,
                internalStorageType = InternalStorageActivity.InternalStorageType.EXTRACT
            )
        )
    }

    private fun checkOutputPathBeforeExtract() {
        val fileName = binding.fileName.text.toString().trim()
        // A name beginning with "." is refused with a warning, and no result is returned.
        if (fileName.startsWith(".")) {
            showErrorNameDialog()
            return
        }
        val pair = FileUtils.extractFolderPath(
            folderSave = folderSave,
            folderName = fileName
        )
        // When the pair's flag is set the user must confirm in a dialog before extract is called
        // with the pair's file; otherwise extraction goes ahead directly.
        if (pair.first) {
            showCommonDialog(fileName, pair.second)
        } else {
            extract(pair.second.absolutePath)
        }
    }

    internal fun extract(outputPath: String) {
        val extractData = ExtractData(
            password = binding.edtPassword.text.toString().trim(),
            outputPath = outputPath
        )
        val intent = Intent().apply {
            putExtra(EXTRA_EXTRACT_DATA, extractData)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initView() {
        binding.actionView.setCancelClick { finish() }
        binding.toolBar.title.text = "Config Extract"
        binding.root.setHideKeyboardOnTouchOutside(
            listOf(
                R.id.iconCancel, R.id.iconEye,
            )
        )
        // When the validation preference is on, the button starts disabled and the text validation
        // in setupListener enables it.
        binding.btnExtract.isEnabled = !appPreference.isEnableValidateButton()
        bindPassView()
        setupListener()
        setupRecycler()
    }

    private fun loadNativeAds() {
        binding.myAdView.showAd("YOUR_NATIVE_AD_UNIT_ID")
    }

    private fun saveLocalBeforeExtract() {
        // An empty name shows a toast and stops.
        if (binding.fileName.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, getString(R.string.msg_enter_filename))
            return
        }
        if (extractFromZipFileDialog) {
            // Replace the stored file list with the archive's files before extracting
            val amcFiles = intent?.getParcelableArrayListExtra<ZipFile>(ARGS_ZIP_FILES)
                ?: emptyList()
            // Deletes all stored files, then inserts this archive's files, with the work on the io
            // scheduler. The output check runs on the main thread only after success; a failure is
            // only logged and the screen stays open.
            compositeDisposable.add(
                fileRepository.deleteAll()
                    .flatMapObservable {
                        fileRepository.insertFiles(amcFiles)
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.iconEye.click {
                binding.iconEye.isSelected = !binding.iconEye.isSelected
                binding.edtPassword.hideAndShowPassword()
            },
            binding.iconCancel.click {
                // Clearing the name also clears the selected hint.
                updateView("")
                actionHintAdapter.clearAllState()
            },
            binding.llChangeFolder.click {
                callAdsBeforeAction("YOUR_CHANGE_FOLDER_AD_UNIT_ID") { handleChangeFolder() }
            },
            binding.btnExtract.click { saveLocalBeforeExtract() },
            arrayOf(binding.fileName.textChanges().map { !it.isBlank() }).validateAll { isEnable ->
                binding.iconCancel.setVisible(isEnable)
                if (appPreference.isEnableValidateButton()) {
                    binding.btnExtract.isEnabled = isEnable
                }
            }
        )
    }

    private fun setupRecycler() {
        binding.recyclerHint.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = actionHintAdapter
        }
        // A tapped hint becomes the selected one, and its name is copied into the name field.
        actionHintAdapter.onItemClick = { _, item ->
            actionHintAdapter.updateItem(item)
            updateView(getCurrentHintName())
        }

        val hints = intent?.getParcelableArrayListExtra<ItemHintAction>(ARGS_LIST_HINT)
            ?: emptyList()
        // With no hints the name defaults to "Extract_" followed by the current time in
        // milliseconds.
        val firstHint = hints.firstOrNull()?.name ?: "Extract_${System.currentTimeMillis()}"
        binding.fileName.setText(firstHint)
        // The hint objects are changed in place so that only the first one is marked selected.
        val list = hints.mapIndexed { index, item ->
            item.isSelected = index == 0
            item
        }
        actionHintAdapter.addItems(list)
        binding.fileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit rebuilds the path label.
            override fun afterTextChanged(s: Editable?) {
                showOutputFilePath(s.toString().trim())
            }
        })

        // The watcher was added after the setText above, so the first label is set here by hand.
        showOutputFilePath(binding.fileName.text.toString().trim())
    }

    internal fun updateView(newName: String) {
        binding.fileName.setText(newName)
    }

    internal fun getCurrentHintName(): String {
        return actionHintAdapter.getCurrentHintName()
    }

    private fun showCommonDialog(folderName: String, file: File) {
        // On OK, extract is called with the file's absolute path; if the dialog is dismissed,
        // nothing is returned and the screen stays open.
        showOnce(supportFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(
                getString(R.string.txt_warning),
                getString(R.string.txt_alert_create_name_file, folderName, file.name),
                getString(R.string.txt_continue),
                true
            )
                .apply {
                    setOnOkListener {
                        extract(file.absolutePath)
                    }
                }
        }
    }

    private fun showErrorNameDialog() {
        showOnce(supportFragmentManager, "CommonDialog") {
            CommonDialog.newInstance(
                getString(R.string.txt_warning),
                getString(R.string.txt_alert_create_name_file_2),
                getString(R.string.ok),
                true
            )
                .apply {
                    // The OK listener does nothing, so the user stays on the screen to change the
                    // name.
                    setOnOkListener {}
                }
        }
    }

    private fun showOutputFilePath(folderName: String) {
        // The label joins folderSave and the given name with "/", for example "/x" and "doc" give
        // "/x/doc"; the parameter receives the file name, not a folder.
        binding.outputPath.text = String.format(
            "%s/%s", folderSave, folderName
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadNativeAds()
    }

    override fun onDestroy() {
        // The ad view is released before the activity's own teardown.
        binding.myAdView.onDestroy()
        super.onDestroy()
    }

    /**
     * The argument keys are private, so callers go through createIntent; EXTRA_EXTRACT_DATA is
     * public so that the caller can read the result.
     */
    companion object {
        private const val ARGS_LIST_HINT = "ARGS_LIST_HINT"
        private const val ARGS_PASS = "ARGS_PASS"
        private const val ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG =
            "ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG"
        private const val ARGS_ERROR_MESSAGE = "ARGS_ERROR_MESSAGE"
        private const val ARGS_OUTPUT_NAME = "ARGS_OUTPUT_NAME"
        private const val ARGS_ZIP_FILES = "ARGS_ZIP_FILES"
        const val EXTRA_EXTRACT_DATA = "EXTRA_EXTRACT_DATA"
        fun createIntent(
            context: Context,
            amcFiles: ArrayList<ZipFile>,
            listHint: ArrayList<ItemHintAction>,
            password: String,
            extractFromZipFileDialog: Boolean,
            errorMessage: String,
            outputName: String
        ) =
            Intent(context, ExtractActivity::class.java).apply {
                putExtra(ARGS_ZIP_FILES, amcFiles)
                putExtra(ARGS_LIST_HINT, listHint)
                putExtra(ARGS_PASS, password)
                putExtra(ARGS_EXTRACT_FROM_ZIP_FILE_DIALOG, extractFromZipFileDialog)
                putExtra(ARGS_ERROR_MESSAGE, errorMessage)
                putExtra(ARGS_OUTPUT_NAME, outputName)
            }
    }

    /**
     * Parcelable written by hand: the parcel constructor must read the fields in the same order
     * writeToParcel writes them, password then outputPath, and a null read back throws because of
     * the !!.
     */
    data class ExtractData(val password: String, val outputPath: String) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(password)
            parcel.writeString(outputPath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExtractData> {
            override fun createFromParcel(parcel: Parcel): ExtractData {
                return ExtractData(parcel)
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<ExtractData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
