/*
 * Callback with no arguments that dismisses the activity's process dialog.
 */
package vn.syvelix.app.features.ui.main

internal class MainActivityShowDeleteDialogDismiss(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.dismissProcessDialog()
    }
}
