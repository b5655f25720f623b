/*
 * Callback with no arguments whose body is empty, so invoking it changes nothing.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityOpenCompressScreenNoop : () -> Unit {
    override fun invoke() {

    }
}
