/*
 * Callback that takes a password and one ZipFile and opens the activity's extract screen for that
 * single file, wrapped in a list, with that password.
 */
package vn.syvelix.app.features.ui.main

import vn.syvelix.app.common.domain.ZipFile

internal class MainActivityCheckBeforeShowCompressDialogExtract(
    private val activity: MainActivity
) : (String, ZipFile) -> Unit {
    override fun invoke(password: String, zipFile: ZipFile) {
        activity.showExtractScreen(listOf(zipFile), password)
    }
}
