/*
 * Callback with no arguments that returns at once and changes nothing.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenExtractSuccessNoop : () -> Unit {
    override fun invoke() {

    }
}
