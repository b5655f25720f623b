/*
 * Clears the activity's action layout by giving it an empty list, then calls updateActionHome to
 * refresh the home actions.
 */
package vn.syvelix.app.features.ui.main

import kotlin.collections.emptyList

internal class MainActivitySetupViewReset(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.updateActionLayout(emptyList())
        activity.updateActionHome()
    }
}
