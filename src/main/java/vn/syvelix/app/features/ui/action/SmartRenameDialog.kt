/*
 * A bottom sheet that renames the archive passed in its arguments. initView pre-fills the field
 * with the current name without extension, and the rename button validates the trimmed input
 * before calling executeRenameFile. That method renames on an IO thread, passes both returned
 * paths to rescanPath, then looks up the stored record and updates its name and path. The two
 * callback properties let the host follow progress and success, and failures are shown in the
 * error text via getMessageCorrect.
 */
package vn.syvelix.app.features.ui.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.common.extension.setHideKeyboardOnTouchOutside
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.SmartRenameDialogBinding
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.command.FileCommand
import vn.syvelix.app.features.utils.dialog.BaseBottomSheetDialogFragment

class SmartRenameDialog : BaseBottomSheetDialogFragment() {

    /**
     * Falls back to ZipFile.EMPTY when no arguments or no parcel were supplied.
     */
    private val zipFile by lazy { arguments?.getParcelable<ZipFile>(ARGS_ZIP_FILE) ?: ZipFile.EMPTY }

    private var _binding: SmartRenameDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Called with false when a rename starts and with true once it terminates, whether it
     * succeeded or failed.
     */
    var onRenameProcessing: ((success: Boolean) -> Unit)? = null
    var onRenameSuccess: (() -> Unit)? = null

    private fun bindError(errorMessage: String) {
        binding.errorMessage.visibility = if (errorMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.errorMessage.text = getMessageCorrect(errorMessage)
    }

    private fun executeRenameFile(newName: String) {
        val context = context ?: return
        val oldName = zipFile.file.nameWithoutExtension
        var newPath = zipFile.path.replace(oldName, newName)
        onRenameProcessing?.invoke(false)
        binding.progressBar.visible()
        binding.btnRename.gone()

        compositeDisposable.add(
            Single.fromCallable {
                FileCommand.executeRenameFile(context, zipFile, newName)
            }.flatMap {
                // Rescan both paths of the rename result before continuing
                Single.create<kotlin.Pair<String, String>> { emitter ->
                    context.rescanPath(it.first) {
                        // The pair is emitted only after both rescan callbacks have fired, one
                        // after the other, so the chain waits on both.
                        context.rescanPath(it.second) {
                            emitter.onSuccess(it)
                        }
                    }
                }
            }.flatMap {
                // The path written at the update step comes from the first element of the rename
                // result, while the lookup still uses zipFile.path.
                newPath = it.first
                fileRepository.findByPath(zipFile.path)
            }.flatMap {
                Timber.e("AAAA newPath = $newPath")
                fileRepository.updateName(File(newPath).name, newPath, it.id)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.progressBar.gone()
                    binding.btnRename.visible()
                    onRenameProcessing?.invoke(true)
                }
                .subscribe({
                    Timber.e("AAA rename success")
                    onRenameSuccess?.invoke()
                    // The dialog closes only on success; on error it stays open with the message
                    // shown.
                    dialog?.dismiss()
                }, {
                    bindError(it.message.orEmpty())
                    Timber.e("AAA rename error ${it.message.orEmpty()}")
                    Timber.e(it)
                })
        )
    }

    // Messages that mention the file path keep only the third ':'-separated part
    private fun getMessageCorrect(message: String): String {
        var text = message
        // For example, "rename: /s/a.zip: denied" when zipFile.path is "/s/a.zip" becomes "
        // denied" with its leading space kept; with fewer than three parts the text is empty,
        // although bindError still shows the view because it checks the original message.
        if (message.contains(zipFile.path)) {
            text = message.split(":").getOrNull(2).orEmpty()
        }
        return text
    }

    private fun initView() {
        binding.root.setHideKeyboardOnTouchOutside(listOf(R.id.iconCancel, R.id.btnRename))
        val oldName = zipFile.file.nameWithoutExtension
        // The name is clipped to 99 characters, and the cursor is placed at its end.
        binding.edtRename.setText(oldName.take(99))
        binding.edtRename.setSelection(oldName.take(99).length)
        setupListener()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.iconCancel.click {
                binding.edtRename.setText("")
            },
            binding.btnRename.click {
                val newName = binding.edtRename.text.toString().trim()
                if (newName.isEmpty()) {
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_new_name_error).orEmpty()
                    )
                    return@click
                }

                // Compared with the same 99-character clip, so submitting the unchanged pre-filled
                // name is rejected.
                if (newName == zipFile.file.nameWithoutExtension.take(99)) {
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_new_name_error_2).orEmpty()
                    )
                    return@click
                }

                executeRenameFile(binding.edtRename.text.toString().trim())
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SmartRenameDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The binding is cleared here rather than when the view is destroyed.
        _binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val TAG = "SmartRenameDialog"
        private const val ARGS_ZIP_FILE = "ARGS_ZIP_FILE"
        /**
         * Builds the dialog with the archive stored under ARGS_ZIP_FILE, where the lazy zipFile
         * reads it back.
         */
        fun newInstance(zipFile: ZipFile) = SmartRenameDialog().apply {
            val args = Bundle().apply {
                putParcelable(ARGS_ZIP_FILE, zipFile)
            }
            arguments = args
        }
    }
}
