/*
 * Callback with no arguments, run once a permission is granted.
 */
package vn.syvelix.app.features.ui.base

interface PermissionListener {
    fun onPermissionGranted()
}
