/*
 * No-argument callback that does nothing at all when it is invoked.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenExtractMultipleScreenNoop : () -> Unit {
    override fun invoke() {
    }
}
