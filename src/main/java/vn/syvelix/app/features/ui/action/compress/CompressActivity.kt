/*
 * Collects the settings for one compression job and hands them back to the screen that started it
 * as a `CompressData` result. The settings are the output folder, the file name, the archive
 * format, the compression level and an optional password. `createIntent` passes in a list of name
 * hints, and `onCreate` runs `initView`, which sets up pro-only gating, click listeners and the
 * hint list. The file-name field and the format radios keep a live output-path preview current. A
 * new folder comes back through `openStorageActivity`. Pressing compress checks the name, asks
 * `FileUtils.compressFilePath` about the target, may ask for confirmation, then finishes with the
 * result.
 */
package vn.syvelix.app.features.ui.action.compress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.widget.textChanges
import java.io.File
import java.util.ArrayList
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
import vn.syvelix.app.databinding.ActivityCompressBinding
import vn.syvelix.app.features.Constants
import vn.syvelix.app.features.ui.action.ActionHintAdapter
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.internal_storage.InternalStorageActivity
import vn.syvelix.app.features.ui.pro.SuperZipProActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.dialog.CommonDialog
import vn.syvelix.app.features.utils.files.FileUtils

class CompressActivity : BaseActivity() {

    var onCompressEvent: ((String, String, Int, Int) -> Unit)? = null

    private lateinit var binding: ActivityCompressBinding

    /**
     * Starts at `Constants.COMPRESS_PATH` and changes only when the folder picker returns a
     * non-empty path. Both the path preview and `compressFilePath` read it.
     */
    private var folderSave: String = Constants.COMPRESS_PATH

    private val actionHintAdapter by lazy { ActionHintAdapter() }

    /**
     * The first lambda handles the returned intent. A missing or empty `EXTRA_FOLDER_PATH` leaves
     * the folder unchanged. The second lambda does nothing.
     */
    private val openStorageActivity = startActivityForResult(
        {
            val folderPath = it?.getStringExtra("EXTRA_FOLDER_PATH") ?: ""
            if (folderPath.isNotEmpty()) {
                folderSave = folderPath
                binding.selectOutput.setText(folderSave)
                // Moves the cursor to the end of the new folder text.
                binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)
                // Refreshes the preview, because its folder part has just changed.
                showOutputFilePath(binding.fileName.text.toString().trim())
            }
        },
        {}
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadAd()
    }

    override fun onDestroy() {
        // Releases the banner before the activity itself is torn down.
        binding.myAdView.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the pro gating on every resume, so a change in `isProVersion()` made while
        // another screen was on top shows up here.
        enableDisableButton()
    }

    private fun checkFileExistBeforeCompress() {
        // An empty name, or one made only of spaces, only shows a toast.
        if (binding.fileName.text.isNullOrBlank()) {
            ToastUtil.showToast(this@CompressActivity, getString(R.string.msg_enter_filename))
            return
        }

        // The name is trimmed, so "  report  " becomes "report" both here and in the preview.
        val fileName = binding.fileName.text.toString().trim()
        // A name such as ".cfg" only shows an error dialog, and nothing is compressed.
        if (fileName.startsWith(".")) {
            showErrorNameDialog()
            return
        }

        val fileExtension = getCompressType(binding.groupTypeFormat.checkedRadioButtonId).toExtension()
        // When `first` is true, a warning shows the requested name next to `second`'s name, and
        // `second`'s path is used only after OK. When it is false, `second`'s path is used at
        // once.
        val pair: Pair<Boolean, File> = FileUtils.compressFilePath(folderSave, fileName, fileExtension)
        if (pair.first) {
            val dialogTitle = "$fileName.$fileExtension"
            showCommonDialog(dialogTitle, pair.second)
        } else {
            compress(pair.second.absolutePath)
        }
    }

    private fun compress(absolutePath: String) {
        // The password is not trimmed, and an empty field passes an empty string.
        val password = binding.edtPassword.text.toString()
        val compressType = getCompressType(binding.groupTypeFormat.checkedRadioButtonId)
        val compressLevel = getCompressLevel(binding.groupTypeLevel.checkedRadioButtonId)

        // The format and level travel as their `rawValue` integers, not as enum objects.
        val compressData = CompressData(absolutePath, password, compressType.rawValue, compressLevel)
        setResult(RESULT_OK, Intent().apply {
            putExtra(EXTRA_COMPRESS_DATA, compressData)
        })
        // Ending the activity here delivers the result to the caller, which reads it under
        // `EXTRA_COMPRESS_DATA`.
        finish()
    }

    data class CompressData(val outputPath: String, val password: String, val compressTypeValue: Int, val compressLevel: Int) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the read order in `createFromParcel`: two strings, then
            // two ints.
            parcel.writeString(outputPath)
            parcel.writeString(password)
            parcel.writeInt(compressTypeValue)
            parcel.writeInt(compressLevel)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CompressData> {
            override fun createFromParcel(parcel: Parcel): CompressData {
                // The `!!` reads rely on `writeToParcel` always writing non-null strings, since
                // both fields are non-null.
                return CompressData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CompressData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The Fast and Maximum levels are usable only in the pro version. Otherwise their click
     * overlays and pro icons are shown, and those overlays route taps to the upgrade dialog.
     */
    private fun enableDisableButton() {
        binding.radFast.isEnabled = isPremium()
        binding.radMax.isEnabled = isPremium()
        binding.viewClickFast.visibility = if (!isPremium()) View.VISIBLE else View.GONE
        binding.viewClickMaximum.visibility = if (!isPremium()) View.VISIBLE else View.GONE
        binding.icProFast.visibility = if (!isPremium()) View.VISIBLE else View.GONE
        binding.icProMax.visibility = if (!isPremium()) View.VISIBLE else View.GONE
        if (isPremium()) {
            // Backgrounds are cleared only for pro users and are never restored by this method.
            binding.llTar.setBackgroundResource(0)
            binding.llFast.setBackgroundResource(0)
            binding.llMaximum.setBackgroundResource(0)
        }
    }

    /**
     * Any unmatched id falls back to `NORMAL`, including -1 when nothing is checked.
     */
    private fun getCompressLevel(id: Int): Int = when (id) {
        R.id.radFast -> CompressLevel.FAST.rawValue
        R.id.radMax -> CompressLevel.MAXIMUM.rawValue
        R.id.radNormal -> CompressLevel.NORMAL.rawValue
        else -> CompressLevel.NORMAL.rawValue
    }

    /**
     * Any unmatched id falls back to ZIP.
     */
    private fun getCompressType(id: Int): SmartCompressType = when (id) {
        R.id.btn7Zip -> SmartCompressType.SEVEN_ZIP
        R.id.btnTar -> SmartCompressType.TAR
        R.id.btnZip -> SmartCompressType.ZIP
        else -> SmartCompressType.ZIP
    }

    private fun getCurrentHintName(): String = actionHintAdapter.getCurrentHintName()

    private fun handleChangeFolder() {
        // The picker's answer arrives in the `openStorageActivity` callback.
        openStorageActivity.launch(InternalStorageActivity.createIntent(this, InternalStorageActivity.InternalStorageType.EXTRACT))
    }

    private fun initView() {
        binding.toolBar.title.text = getString(R.string.smart_compress)
        binding.root.setHideKeyboardOnTouchOutside(listOf(R.id.iconCancel, R.id.iconEye, R.id.btnCompress))
        // With validation enabled, the button starts disabled, and the name stream below enables
        // it. Otherwise it stays enabled.
        binding.btnCompress.isEnabled  = !appPreference.isEnableValidateButton()
        binding.selectOutput.setText(folderSave)
        binding.selectOutput.setSelection(binding.selectOutput.text.toString().trim().length)
        enableDisableButton()
        setupListener()
        setupRecycler()
    }

    private fun isPremium(): Boolean {
        return appPreference.isProVersion()
    }

    private fun loadAd() {
        binding.myAdView.showAd("YOUR_BANNER_AD_UNIT_ID")
    }

    private fun setupListener() {
        binding.toolBar.title.text = "Config Compress"
        binding.actionView.setCancelClick { finish() }
        compositeDisposable.addAll(
            binding.toolBar.btnBack.click { finish() },
            binding.viewClickFast.click { showUpgradePro() },
            binding.viewClickMaximum.click { showUpgradePro() },
            binding.iconEye.click {
                // Flips the eye icon's selected state together with the password visibility.
                binding.iconEye.isSelected =! binding.iconEye.isSelected
                binding.edtPassword.hideAndShowPassword()
            },
            binding.btnZip.click {
                // Clears and re-checks the group so only this format stays checked, then refreshes
                // the preview because the extension changed.
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btnZip)
                showOutputFilePath(binding.fileName.text.toString().trim())
            },
            binding.btn7Zip.click {
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btn7Zip)
                showOutputFilePath(binding.fileName.text.toString().trim())
            },
            binding.btnTar.click {
                binding.groupTypeFormat.clearCheck()
                binding.groupTypeFormat.check(R.id.btnTar)
                showOutputFilePath(binding.fileName.text.toString().trim())
            },
            binding.radNormal.click {
                // The level choice does not appear in the path, so no preview refresh is needed.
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
                // Emptying the field fires the `TextWatcher`, which updates the preview. The hint
                // selections are reset as well.
                updateView("")
                actionHintAdapter.clearAllState()
            },
            binding.btnCompress.click { checkFileExistBeforeCompress() },
            binding.llChangeFolder.click {
                callAdsBeforeAction("YOUR_ACTION_AD_UNIT_ID") {
                    // The picker is opened only from inside the callback given to
                    // `callAdsBeforeAction`.
                    handleChangeFolder()
                }
            },
            arrayOf(
                binding.fileName.textChanges().map { it.isNotBlank() },
            ).validateAll { isEnable ->
                binding.iconCancel.setVisible(isEnable)
                // The cancel icon always follows whether the name is non-blank. The compress
                // button follows it only while validation is enabled.
                if (appPreference.isEnableValidateButton()) {
                    binding.btnCompress.isEnabled = isEnable
                }
            }
        )
    }

    private fun setupRecycler() {
        binding.recyclerHint.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = actionHintAdapter
        }
        actionHintAdapter.onItemClick = { _, hintItem ->
            actionHintAdapter.updateItem(hintItem)
            updateView(getCurrentHintName())
        }

        // With no hint list, the name defaults to "CMA_Zip_File_" followed by the current time in
        // milliseconds.
        val hints = intent?.getParcelableArrayListExtra<ItemHintAction>(ARGS_LIST_HINT) ?: emptyList()
        val firstHint = hints.firstOrNull()
        binding.fileName.setText(firstHint?.name ?: "CMA_Zip_File_${System.currentTimeMillis()}")
        // `apply` sets the flag on the hint objects themselves. The first hint is marked selected
        // and every other one is cleared.
        actionHintAdapter.addItems(hints.mapIndexed { index, hint -> hint.apply { isSelected = index == 0 } })

        binding.fileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                showOutputFilePath(p0.toString().trim())
            }
        })

        // The default name was set before the watcher was attached, so the first preview is drawn
        // here by hand.
        showOutputFilePath(binding.fileName.text.toString().trim())
    }

    private fun showCommonDialog(dialogTitle: String, file: File) {
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                title = getString(R.string.txt_warning),
                message = getString(R.string.txt_alert_create_name_file, dialogTitle, file.name),
                okTxt = getString(R.string.txt_continue),
                isCancelable = true
            ).apply {
                setOnOkListener {
                    // On OK, the path suggested by `compressFilePath` is used, not the requested
                    // one.
                    compress(file.absolutePath)
                }
            }
        }
    }

    private fun showErrorNameDialog() {
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                title = getString(R.string.txt_warning),
                message = getString(R.string.txt_alert_create_name_file_2),
                okTxt = getString(R.string.ok),
                isCancelable = true
            ).apply {
                // OK adds no action of its own, and the user must pick a different name.
                setOnOkListener {}
            }
        }
    }

    private fun showOutputFilePath(fileNameWithoutExtension: String) {
        // For example, folder "/sdcard/Out", name "report" and 7z give "/sdcard/Out/report.7z".
        // The real target may differ if `compressFilePath` picks another file.
        binding.outputPath.text = String.format("%s/%s.%s", folderSave, fileNameWithoutExtension, getCompressType(binding.groupTypeFormat.checkedRadioButtonId).toExtension())
    }

    private fun showUpgradePro() {
        // For pro users nothing happens, and their overlays are hidden anyway.
        if (!isPremium()) {
            showUpgradeProDialog()
        }
    }

    private fun showUpgradeProDialog() {
        supportFragmentManager.showOnce("CommonDialog") {
            CommonDialog.newInstance(
                title = getString(R.string.txt_pro_title),
                message = getString(R.string.txt_pro_message),
                okTxt = getString(R.string.txt_pro_button),
                isCancelable = true
            ).apply {
                setOnOkListener {
                    startActivity(SuperZipProActivity.createIntent(this@CompressActivity))
                }
            }
        }
    }

    /**
     * The `when` covers every format, so adding a format to `SmartCompressType` breaks compilation
     * until an extension is given here.
     */
    private fun SmartCompressType.toExtension(): String = when (this) {
        SmartCompressType.ZIP -> "zip"
        SmartCompressType.SEVEN_ZIP -> "7z"
        SmartCompressType.TAR -> "tar"
    }

    private fun updateView(fileName: String) {
        // Setting the text triggers the name watcher and the validation stream.
        binding.fileName.setText(fileName)
    }

    companion object {
        private const val ARGS_LIST_HINT = "ARGS_LIST_HINT"
        const val EXTRA_COMPRESS_DATA = "EXTRA_COMPRESS_DATA"

        /**
         * The list is read back in `setupRecycler` under the same key.
         */
        fun createIntent(context: Context, listHint: ArrayList<ItemHintAction>) = Intent(context, CompressActivity::class.java).apply {
            putExtra(ARGS_LIST_HINT, listHint)
        }
    }
}
