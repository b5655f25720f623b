/*
 * No-argument callback whose body is empty, so invoking it does nothing.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenRenameSuccessNoop : () -> Unit {
    override fun invoke() {

    }
}
