package vn.syvelix.app.features.ui.main

import androidx.fragment.app.DialogFragment
import java.io.File
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.action.SmartZipFileContentDialog

class SmartZipReaderFactory(
    private val file: File,
    private val activity: MainActivity,
) : () -> DialogFragment {
    override fun invoke(): DialogFragment {
        // The dialog's ZipFile takes the absolute path and the date in seconds; fields not set here
        // keep their ZipFile.EMPTY values.
        return SmartZipFileContentDialog.newInstance(
            ZipFile.EMPTY.copy(
                path = file.absolutePath,
                name = file.name,
                date = file.lastModified() / 1000,
                size = file.length(),
            )
        ).apply {
            // Extraction goes back to the activity together with the entered password.
            onExtractEvent = { password, zip ->
                this@SmartZipReaderFactory.activity.onExtract(password, zip)
            }
        }
    }
}
