/*
 * Turns archive entries into list rows by delegating to mapToZipFileContent.
 */
package vn.syvelix.app.features.ui.main

import vn.dalberen.extract.data.ArchiveItemsList

class ZipFileContentConverter : FileConverter<List<ArchiveItemsList.ArchiveItem>> {

    override fun convert(data: List<ArchiveItemsList.ArchiveItem>): List<FileViewType> =
        data.mapToZipFileContent()
}
