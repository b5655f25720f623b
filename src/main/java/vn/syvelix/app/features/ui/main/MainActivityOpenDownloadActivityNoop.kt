/*
 * Callback taking no arguments that returns without doing any work.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenDownloadActivityNoop : () -> Unit {
    override fun invoke() {
    }
}
