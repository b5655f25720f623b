/*
 * Builds a simple alert dialog from settings packed into the fragment's arguments, and reports
 * which button the user chose through callbacks. Builder writes titles, message, button labels and
 * the cancel flag into a Bundle, and onCreate unpacks it into fields. onCreateDialog then turns
 * those fields into an AlertDialog with this fragment as the click handler. show stores the
 * callbacks and adds the fragment, and isResultSent makes sure clicking, cancelling and dismissing
 * together fire at most one listener.
 */
package vn.syvelix.app.features.utils.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class AlertDialogFragment : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * Keys shared by Builder, which writes them, and initArguments, which reads them, so both
     * sides must use the same constant.
     */
    private object BundleConstant {
        const val TITLE_RES_ID = "TITLE_RES_ID"
        const val TITLE = "TITLE"
        const val MESSAGE_RES_ID = "MESSAGE_ID"
        const val MESSAGE = "MESSAGE"
        const val BUTTON_POSITIVE_RES_ID = "BUTTON_POSITIVE_RES_ID"
        const val BUTTON_POSITIVE = "BUTTON_POSITIVE"
        const val BUTTON_NEGATIVE_RES_ID = "BUTTON_NEGATIVE_RES_ID"
        const val BUTTON_NEGATIVE = "BUTTON_NEGATIVE"
        const val BUTTON_NEUTRAL_RES_ID = "BUTTON_NEUTRAL_RES_ID"
        const val BUTTON_NEUTRAL = "BUTTON_NEUTRAL"
        const val IS_CANCELABLE = "IS_CANCELABLE"
    }

    /**
     * Each setter returns the Builder so calls chain, and create hands the collected Bundle to a
     * new fragment as its arguments. A text and a resource id can both be set for one part, and
     * the text wins when the dialog is built.
     */
    class Builder {

        private val args = Bundle()

        fun setCancelable(isCancelable: Boolean) = apply {
            args.putBoolean(BundleConstant.IS_CANCELABLE, isCancelable)
        }

        fun setMessage(@StringRes resId: Int) = apply {
            args.putInt(BundleConstant.MESSAGE_RES_ID, resId)
        }

        fun setMessage(message: String) = apply {
            args.putString(BundleConstant.MESSAGE, message)
        }

        fun setNegativeButton(@StringRes resId: Int) = apply {
            args.putInt(BundleConstant.BUTTON_NEGATIVE_RES_ID, resId)
        }

        fun setNegativeButton(negativeTitle: String) = apply {
            args.putString(BundleConstant.BUTTON_NEGATIVE, negativeTitle)
        }

        fun setNeutralButton(@StringRes resId: Int) = apply {
            args.putInt(BundleConstant.BUTTON_NEUTRAL_RES_ID, resId)
        }

        fun setNeutralButton(neutralTitle: String) = apply {
            args.putString(BundleConstant.BUTTON_NEUTRAL, neutralTitle)
        }

        fun setPositiveButton(@StringRes resId: Int) = apply {
            args.putInt(BundleConstant.BUTTON_POSITIVE_RES_ID, resId)
        }

        fun setPositiveButton(positiveTitle: String) = apply {
            args.putString(BundleConstant.BUTTON_POSITIVE, positiveTitle)
        }

        fun setTitle(@StringRes resId: Int) = apply {
            args.putInt(BundleConstant.TITLE_RES_ID, resId)
        }

        fun setTitle(title: String) = apply {
            args.putString(BundleConstant.TITLE, title)
        }

        fun create(): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = args
            }
        }
    }

    private var titleResId = 0
    private var title = ""
    private var messageResId = 0
    private var message = ""
    private var btnPositiveResId = 0
    private var btnPositive = ""
    private var btnNegativeResId = 0
    private var btnNegative = ""
    private var btnNeutralResId = 0
    private var btnNeutral = ""
    private var isCancelableBundle = false

    /**
     * The listeners are kept only in fields and not in the arguments, so a fragment the system
     * re-creates from its arguments has none until show is called on it.
     */
    private var positiveListener: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null
    private var neutralListener: (() -> Unit)? = null

    private var isResultSent = false

    /**
     * The result is marked as sent only when a listener actually ran, so with no listener a later
     * onDismiss still tries the negative path, which does nothing.
     */
    private fun call(listener: (() -> Unit)?) {
        listener ?: return
        listener.invoke()
        isResultSent = true
    }

    private fun initArguments() {
        arguments?.let {
            titleResId = it.getInt(BundleConstant.TITLE_RES_ID, 0)
            title = it.getString(BundleConstant.TITLE, "")
            messageResId = it.getInt(BundleConstant.MESSAGE_RES_ID, 0)
            message = it.getString(BundleConstant.MESSAGE, "")
            btnPositiveResId = it.getInt(BundleConstant.BUTTON_POSITIVE_RES_ID, 0)
            btnPositive = it.getString(BundleConstant.BUTTON_POSITIVE, "")
            btnNegativeResId = it.getInt(BundleConstant.BUTTON_NEGATIVE_RES_ID, 0)
            btnNegative = it.getString(BundleConstant.BUTTON_NEGATIVE, "")
            btnNeutralResId = it.getInt(BundleConstant.BUTTON_NEUTRAL_RES_ID, 0)
            btnNeutral = it.getString(BundleConstant.BUTTON_NEUTRAL, "")
            // A missing key means cancelable (true), but without any arguments the field keeps its
            // initial false.
            isCancelableBundle = it.getBoolean(BundleConstant.IS_CANCELABLE, true)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (isResultSent) {
            return
        }
        // A cancel, such as back or an outside tap, is reported as the negative answer unless a
        // button already sent a result.
        call(negativeListener)
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            AlertDialog.BUTTON_POSITIVE -> call(positiveListener)
            AlertDialog.BUTTON_NEGATIVE -> call(negativeListener)
            AlertDialog.BUTTON_NEUTRAL -> call(neutralListener)
        }
        // This is set before dismiss() so that the resulting onDismiss returns early and does not
        // also fire the negative listener, even when the clicked button had no listener.
        isResultSent = true
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity there is no context for AlertDialog.Builder, so the plain dialog
        // from the superclass is returned.
        val context = activity ?: return super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(context)

        // Non-blank text takes priority and a positive resource id is the fallback. For example, a
        // title of " " with resource id 5 shows the resource, and a blank title with id 0 shows no
        // title at all.
        when {
            title.isNotBlank() -> builder.setTitle(title)
            titleResId > 0 -> builder.setTitle(titleResId)
        }

        when {
            message.isNotBlank() -> builder.setMessage(message)
            messageResId > 0 -> builder.setMessage(messageResId)
        }

        when {
            btnPositive.isNotBlank() -> builder.setPositiveButton(btnPositive, this)
            btnPositiveResId > 0 -> builder.setPositiveButton(btnPositiveResId, this)
        }

        when {
            btnNegative.isNotBlank() -> builder.setNegativeButton(btnNegative, this)
            btnNegativeResId > 0 -> builder.setNegativeButton(btnNegativeResId, this)
        }

        when {
            btnNeutral.isNotBlank() -> builder.setNeutralButton(btnNeutral, this)
            btnNeutralResId > 0 -> builder.setNeutralButton(btnNeutralResId, this)
        }

        // The flag is applied to the fragment rather than the builder, so DialogFragment handles
        // cancel behaviour for the dialog it owns.
        isCancelable = isCancelableBundle

        return builder.create()
    }

    override fun onDetach() {
        positiveListener = null
        negativeListener = null
        neutralListener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isResultSent) {
            return
        }
        call(negativeListener)
    }

    fun show(
        fm: FragmentManager,
        tag: String,
        neutralListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null,
        positiveListener: (() -> Unit)? = null
    ) {
        this.positiveListener = positiveListener
        this.negativeListener = negativeListener
        this.neutralListener = neutralListener
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state.
        fm.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
