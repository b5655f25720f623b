/*
 * Callback with no arguments that asks the captured MainActivity to show its compress dialog.
 */
package vn.syvelix.app.features.ui.main

internal class MainActivityCheckBeforeShowCompressDialogAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.showCompressDialog()
    }
}
