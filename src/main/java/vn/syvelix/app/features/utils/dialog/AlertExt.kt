package vn.syvelix.app.features.utils.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A plain message with an OK button.
 */
fun showAlert(context: Context, title: String, message: String) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * A question with Cancel and OK; only OK runs onClickOk.
 */
fun showConfirm(context: Context, title: String, message: String, onClickOk: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ -> onClickOk() }
        .show()
}
