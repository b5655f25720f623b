/*
 * Shows short or long toasts and keeps at most one on screen. Each call cancels the toast held in
 * the shared field before it creates and stores the next one.
 */
package vn.syvelix.app.features.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    /**
     * Holds the last toast shown so the next call from any of the three methods can cancel it.
     */
    private var toast: Toast? = null

    fun showToast(context: Context?, msgResId: Int) {
        if (context == null) return
        if (toast != null) toast?.cancel()
        // Uses the application context because this object field keeps the toast after the calling
        // screen is gone.
        toast = Toast.makeText(context.applicationContext, msgResId, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showToast(context: Context?, msg: String) {
        if (context == null) return
        if (toast != null) toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        toast?.show()
    }

    fun showToastLong(context: Context?, msg: String) {
        if (context == null) return
        if (toast != null) toast?.cancel()
        toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG)
        toast?.show()
    }
}
