package vn.syvelix.app.features.utils.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * A plain message with an OK button, as an AlertDialogFragment on the activity [context].
 */
fun showAlert(context: Context, title: String, message: String) {
    val activity = context as? FragmentActivity ?: return
    AlertDialogFragment.Builder()
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok)
        .create()
        .show(activity.supportFragmentManager, "AlertDialogFragment")
}

/**
 * A question with Cancel and OK; only OK runs onClickOk.
 */
fun showConfirm(context: Context, title: String, message: String, onClickOk: () -> Unit) {
    val activity = context as? FragmentActivity ?: return
    AlertDialogFragment.Builder()
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel)
        .setPositiveButton(android.R.string.ok)
        .create()
        .show(activity.supportFragmentManager, "AlertDialogFragment", positiveListener = onClickOk)
}
