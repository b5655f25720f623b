/*
 * Shows a fixed layout with one button. Tapping it runs the caller's listener and then closes the
 * dialog. The click subscription lives in compositeDisposable from onCreateDialog until onDestroy,
 * and without a listener the button only dismisses.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click

/**
 * Tells that a new version is out (layout force_update_dialog, its button R.id.btnOK); the button
 * runs the OK listener, which opens the store.
 */
class ForceUpdateDialog : DialogFragment() {

    companion object {
        fun newInstance() = ForceUpdateDialog()
    }

    private val compositeDisposable = CompositeDisposable()
    private var onOkListener: (() -> Unit)? = null

    fun setOnOkListener(listener: () -> Unit) {
        onOkListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a null parent, the root's own layout_* attributes are not applied, and the
        // AlertDialog's container sizes the view.
        val view = layoutInflater.inflate(R.layout.force_update_dialog, null)
        compositeDisposable.add(
            view.findViewById<View>(R.id.btnOK).click {
                onOkListener?.invoke()
                dismiss()
            }
        )
        return AlertDialog.Builder(requireContext(), R.style.Transparent)
            .setView(view)
            .create()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
