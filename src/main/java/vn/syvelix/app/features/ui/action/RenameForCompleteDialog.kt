/*
 * Shows a rename dialog for a ZipFile passed in through the fragment arguments. It prefills the
 * field with the file's name without extension and checks the input when the rename button is
 * pressed. The rename runs on an IO thread, then both returned paths are rescanned before success
 * is reported on the main thread. getInstance stores the file in the arguments, and zipFile lazily
 * reads it back. The click subscriptions and the rename job share compositeDisposable, which is
 * cleared in onDestroy.
 */
package vn.syvelix.app.features.ui.action

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.syvelix.app.R
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.rescanPath
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.NewRenameDialogBinding
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.command.FileCommand

class RenameForCompleteDialog : DialogFragment() {
    private lateinit var binding: NewRenameDialogBinding
    private val compositeDisposable = CompositeDisposable()

    var onRenameSuccess: ((String) -> Unit)? = null

    /**
     * The typed getParcelable overload is used on API 33 and later, and the deprecated untyped
     * call with a safe cast below that; a missing bundle, missing key or wrong type all fall
     * through to ZipFile.EMPTY.
     */
    private val zipFile: ZipFile by lazy {
        arguments?.let {
            val model =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ITEM_SELECTED, ZipFile::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ITEM_SELECTED) as? ZipFile
                }

            model?.let { item -> return@lazy item }
        }

        ZipFile.EMPTY
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }

    private fun setupView(): View? {
        val activity = activity ?: return null
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is inflated with no parent because the AlertDialog attaches the view itself;
        // it must be assigned before setupListener, which reads it.
        binding = NewRenameDialogBinding.inflate(inflater, null, false)
        setupListener()
        return binding.root
    }

    private fun setupListener() {
        binding.edtRename.setText(zipFile.nameWithoutExtension())
        compositeDisposable.addAll(
            binding.btnRename.click {
                val newName = binding.edtRename.text.toString().trim()
                // The input is trimmed first, so a name of only spaces counts as blank.
                if (newName.isEmpty()) {
                    ToastUtil.showToast(context, "New name cannot be blank")
                } else {
                    // This compares against the name without its extension, so for a file "a.zip"
                    // the input "a" is rejected.
                    if (newName == zipFile.nameWithoutExtension()) {
                        ToastUtil.showToast(context, "New name cannot same old name")
                        return@click
                    }
                    executeRenameFile(binding.edtRename.text.toString().trim())
                }
            },
            binding.iconCancel.click {
                binding.edtRename.setText("")
            },
        )
    }

    private fun executeRenameFile(newName: String) {
        context?.let { mContext ->
            binding.progressBar.visible()
            binding.btnRename.gone()
            // The chain runs the rename off the main thread, rescans the first path, and rescans
            // the second only inside that callback; the Single emits only after both rescans
            // finish.
            compositeDisposable.add(
                Single
                    .fromCallable { FileCommand.executeRenameFile(mContext, zipFile, newName) }
                    .flatMap { pathInfo ->
                        Single.create<Pair<String, String>> { singleEmitter ->
                            mContext.rescanPath(pathInfo.first) {
                                mContext.rescanPath(pathInfo.second) {
                                    singleEmitter.onSuccess(pathInfo)
                                }
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // doAfterTerminate restores the progress bar and button on both success
                        // and error.
                        binding.progressBar.gone()
                        binding.btnRename.visible()
                    }
                    .subscribe(
                        { pathInfo ->
                            onRenameSuccess?.invoke(pathInfo.first)
                            // The callback receives the first path of the returned pair before the
                            // dialog closes.
                            dialog?.dismiss()
                        },
                        {
                            // An exception with no message gives an empty string, which hides the
                            // error label.
                            bindError(it.message.orEmpty())
                            Timber.e(it)
                        },
                    ),
            )
        }
    }

    private fun bindError(error: String) {
        binding.errorMessage.visibility = if (error.isNotEmpty()) View.VISIBLE else View.GONE
        binding.errorMessage.text = error
    }

    override fun onDestroy() {
        // clear disposes the click subscriptions and any in-flight rename, so their callbacks stop
        // before the fragment is gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        val TAG = RenameForCompleteDialog::class.java.name

        const val ITEM_SELECTED = "ITEM_SELECTED"

        fun getInstance(file: ZipFile) = RenameForCompleteDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable(ITEM_SELECTED, file)
            arguments = bundle
        }
    }
}
