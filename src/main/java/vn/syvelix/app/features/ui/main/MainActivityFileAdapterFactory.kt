/*
 * Factory function that builds a new FileAdapter on every call.
 */
package vn.syvelix.app.features.ui.main

internal object MainActivityFileAdapterFactory : () -> FileAdapter {
    override fun invoke(): FileAdapter {
        return FileAdapter()
    }
}
