/*
 * No-argument callback with an empty body; calling it has no effect.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenCompressSuccessNoop : () -> Unit {
    override fun invoke() {

    }
}
