/*
 * Builds a SmartDetailFileDialog for the first of the activity's zipFiles; the list must not be
 * empty, because first() throws on an empty list.
 */
package vn.syvelix.app.features.ui.main

import androidx.fragment.app.DialogFragment
import vn.syvelix.app.features.ui.action.SmartDetailFileDialog

internal class MainActivitySetupListenerActionBottomDetailFactory(
    private val activity: MainActivity
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        return SmartDetailFileDialog.newInstance(activity.zipFiles.first())
    }
}
