/*
 * On an extraction error, reopens the extract screen for the activity's current zipFiles and
 * passes along the output name and error message it was given, so the screen can show both.
 */
package vn.syvelix.app.features.ui.main

internal class MainActivityOpenExtractScreenError(
    private val activity: MainActivity
) : (String, String) -> Unit {
    override fun invoke(outputName: String, errorMessage: String) {
        activity.showExtractScreen(
            files = activity.zipFiles,
            errorMessage = errorMessage,
            outputName = outputName
        )
    }
}
