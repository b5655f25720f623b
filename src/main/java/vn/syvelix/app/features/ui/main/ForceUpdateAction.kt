/*
 * Opens the store page for a forced update, and records updateForceTime only when the update is
 * not required.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.extension.openCHPlayForceUpdate

class ForceUpdateAction(
    private val activity: MainActivity,
    private val required: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.openCHPlayForceUpdate()
        if (!required) {
            activity.appPreference.updateForceTime()
        }
    }
}
