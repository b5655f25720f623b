package vn.dalberen.extract.data

/**
 * An archive's entries as SmartExtract lists them; [errorPass] is true when the archive is
 * encrypted and the password is missing or wrong (the entries stay listed where the headers are
 * readable).
 */
data class ArchiveItemsList(
    val list: List<ArchiveItem>,
    val errorPass: Boolean
) {
    /**
     * [itemPath] is the entry's full path in the archive, [itemDateTime] its formatted date, and
     * [itemPackedSize] its stored size where the format keeps one (ZIP, RAR), else its size.
     */
    data class ArchiveItem(
        val itemPath: String,
        val isFolder: Boolean,
        val itemDateTime: String,
        val itemPackedSize: Long
    )
}
