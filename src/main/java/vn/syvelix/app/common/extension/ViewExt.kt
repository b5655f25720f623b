package vn.syvelix.app.common.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.syvelix.app.R

/**
 * Taps closer together than 500 ms count once. The returned Disposable unbinds the listener.
 */
fun View.click(action: () -> Unit): Disposable =
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { action() }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.hideKeyBoard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A touch on any view of this tree other than an EditText or one of excludeIds hides the keyboard;
 * the touch itself still goes on to the view.
 */
fun View.setHideKeyboardOnTouchOutside(excludeIds: List<Int> = emptyList()) {
    if (this !is EditText && id !in excludeIds) {
        setOnTouchListener { view, _ ->
            view.hideKeyBoard()
            false
        }
    }
    if (this is ViewGroup) {
        children.forEach { it.setHideKeyboardOnTouchOutside(excludeIds) }
    }
}

/**
 * Switches between dots and plain text, keeping the cursor at the end.
 */
fun EditText.hideAndShowPassword() {
    transformationMethod = if (transformationMethod is PasswordTransformationMethod) {
        HideReturnsTransformationMethod.getInstance()
    } else {
        PasswordTransformationMethod.getInstance()
    }
    setSelection(text?.length ?: 0)
}

fun View.shake() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
}

/**
 * Only the margins given change; the view must sit in a parent with margin layout params.
 */
fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
    }
}

/**
 * dp to pixels on the device's density, e.g. 16 at density 2.0 gives 32.
 */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * A resource id of 0 removes the drawable; the other sides keep theirs.
 */
fun TextView.setDrawableStart(@DrawableRes resId: Int) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId.toDrawable(context), drawables[1], drawables[2], drawables[3])
}

fun TextView.setDrawableEnd(@DrawableRes resId: Int) {
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], resId.toDrawable(context), drawables[3])
}

/**
 * A breadcrumb cell: its icon (0 for none) at the start, and the next arrow at the end unless it is
 * the last cell.
 */
fun TextView.showDrawableStoragePath(showIconNext: Boolean, @DrawableRes icon: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, if (showIconNext) R.drawable.icon_arrow_next else 0, 0)
}

private fun Int.toDrawable(context: Context) = if (this == 0) null else ContextCompat.getDrawable(context, this)

/**
 * Shows the dialog unless one with the same tag is already added.
 */
fun FragmentManager.showOnce(tag: String, buildDialog: () -> DialogFragment) {
    if (findFragmentByTag(tag) != null || isStateSaved) return
    buildDialog().show(this, tag)
}

@JvmName("showOnceIn")
fun showOnce(fragmentManager: FragmentManager, tag: String, buildDialog: () -> DialogFragment) {
    fragmentManager.showOnce(tag, buildDialog)
}

/**
 * Registers for an activity result (so call it while the activity or fragment is created):
 * RESULT_OK hands the returned data to callback, anything else calls defaultCallback.
 */
fun ActivityResultCaller.startActivityForResult(
    callback: (Intent?) -> Unit,
    defaultCallback: () -> Unit,
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) callback(result.data) else defaultCallback()
    }

/**
 * Runs action on the main thread after delayMillis, unless the owner is destroyed first.
 */
fun LifecycleOwner.postDelay(delayMillis: Long = 500L, action: () -> Unit) {
    lifecycleScope.launch {
        delay(delayMillis)
        action()
    }
}

/**
 * While work runs in the background the screen may come on and show this activity over the lock
 * screen, and stays on while it is shown.
 */
fun Activity.activateLockScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(true)
        setTurnScreenOn(true)
    } else {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

fun Activity.deactivateLockScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        setShowWhenLocked(false)
        setTurnScreenOn(false)
    } else {
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}

@JvmName("activateLockScreenOf")
fun activateLockScreen(activity: Activity) = activity.activateLockScreen()

@JvmName("deactivateLockScreenOf")
fun deactivateLockScreen(activity: Activity) = activity.deactivateLockScreen()
