/*
 * Asks for a folder name and validates it, then passes the name and parent path to onCreateFolder;
 * it does not create the folder itself. getInstance stores the parent path in arguments, and the
 * click handler reads it back at tap time. A blank entry becomes "New Folder". A name with a
 * forbidden character, or one that already exists under the parent, shows a toast and leaves the
 * dialog open.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.databinding.CreateFolderDialogBinding
import vn.syvelix.app.features.utils.ToastUtil

class CreateFolderDialog : DialogFragment() {

    companion object {
        private const val ARGS_PARENT_PATH = "ARGS_PARENT_PATH"
        const val TAG = "CreateFolderDialog"

        fun getInstance(parentPath: String) = CreateFolderDialog().apply {
            this.arguments = Bundle().apply {
                putString(ARGS_PARENT_PATH, parentPath)
            }
        }
    }

    var onCreateFolder: ((folderName: String, parentPath: String) -> Unit)? =
        null

    // Rejects reserved and control characters as well as the names "." and ".."
    private fun isValidFilename(name: String): Boolean {
        // The pattern is compiled again on each call; one match anywhere rejects the name, so
        // "a/b" or "x:y" fail while "my.notes" passes.
        val p =
            Pattern.compile("[\\\\\\/:\\*\\?\"<>\\|\\x01-\\x1F\\x7F]", Pattern.CASE_INSENSITIVE)
        val m: Matcher = p.matcher(name)
        return !m.find() && (name != ".") && (name != "..")
    }

    private fun setupView(): View? {
        return activity?.run {
            val binding = CreateFolderDialogBinding.inflate(
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                null,
                false,
            )
            binding.edtFolderName.requestFocus()
            binding.edtFolderName.setSelection(0)
            binding.btnCreateFolder.click {
                val parentPath =
                    arguments?.getString(ARGS_PARENT_PATH) ?: ""
                var folderName = binding.edtFolderName.text.toString().trim()

                // The check runs after trim, so an entry of only spaces also falls back to the
                // default name, which then passes validation.
                if (folderName.isBlank()) {
                    folderName = "New Folder"
                }

                if (isValidFilename(folderName).not()) {
                    ToastUtil.showToast(this, "Invalid name")
                    return@click
                }

                val folder = File(parentPath, folderName)
                // exists() is also true for a regular file with that name, so a clash with a file
                // is rejected too.
                if (folder.exists()) {
                    ToastUtil.showToast(this, "Folder exists")
                    return@click
                }

                // Gets the trimmed name; when no callback is set the dialog still closes and
                // nothing is created.
                onCreateFolder?.invoke(folderName, parentPath)
                dismiss()
            }
            // The last expression of run becomes the dialog view; with no activity, setupView
            // returns null instead.
            binding.root
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.Transparent)
        builder.setView(setupView())
        return builder.create()
    }
}
