/*
 * Extension functions on FileAdapter manage groups of same-name files. Each TitleSameFileType
 * header heads the rows whose zipFile.name equals its title. Collapsing a group moves those rows
 * from items into deletedItems, keyed by the title. Expanding a group puts them back right after
 * the header. Choosing a file selects it, marks the header verified and collapses the group.
 */
package vn.syvelix.app.features.ui.action.adapter

import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType

/**
 * Returns true when every header in items is verified. It is also true when there are no headers,
 * since 0 equals 0.
 */
fun FileAdapter.activeButtonContinue(): Boolean {
    return items.filterIsInstance(FileViewType.TitleSameFileType::class.java).size == items.filterIsInstance(FileViewType.TitleSameFileType::class.java).filter { it.verified }.size
}

fun FileAdapter.activeOnlyItemSameFile(position: Int, zipFile: ZipFile) {
    // Clears the selection across the whole group first, so only one file per name stays selected.
    items.filter { it is FileViewType.SameFileType && it.zipFile.name == zipFile.name }.forEach {
        (it as FileViewType.SameFileType).zipFile.isSelected = false
    }
    (items.getOrNull(position) as? FileViewType.SameFileType)?.let {
        it.zipFile.isSelected = true
    } ?: return

    items.firstOrNull { it is FileViewType.TitleSameFileType && it.title == zipFile.name }
        ?.let { it as? FileViewType.TitleSameFileType }?.let {
            it.verified = true
            it.showing = false // hiding
            // Passing true collapses the group, moving its rows into deletedItems.
            showHideGroupSameFile(true, zipFile.name)
        } ?: return
}

fun FileAdapter.getListZipFileUnSelected(): MutableList<ZipFile> {
    val unselectedFiles = mutableListOf<ZipFile>()
    // Rows of collapsed groups live only in deletedItems, so both stores are scanned; scanning
    // items alone would miss hidden files.
    val unselectedHidden = deletedItems.values.flatten().filterIsInstance<FileViewType.SameFileType>().filter {
        !it.zipFile.isSelected
    }.map{
        it.zipFile
    }
    val unselectedShown = items.filterIsInstance<FileViewType.SameFileType>().filter {
        !it.zipFile.isSelected
    }.map{
        it.zipFile
    }
    unselectedFiles.addAll(unselectedHidden)
    unselectedFiles.addAll(unselectedShown)
    return unselectedFiles
}

fun FileAdapter.showHideGroupRenameSameFile(showing: Boolean, title: String) {
    val index = items.indexOfFirst { it is FileViewType.TitleSameFileType && it.title == title }
    if (index == -1) return

    (items[index] as FileViewType.TitleSameFileType).showing = !showing

    var resultCount = Pair(-1, -1)
    val startPosition = index + 1
    resultCount = if (showing) {
        val moveItemsDown =
            items.filter { it is FileViewType.RenameSameFileType && it.zipFile.name == title }
                .toMutableList()
        // Rows are moved rather than copied, so a later expand reinserts them in their earlier
        // order at startPosition.
        items.removeAll { it is FileViewType.RenameSameFileType && it.zipFile.name == title }
        deletedItems[title] = moveItemsDown
        Pair(moveItemsDown.size, startPosition)
    } else {
        // Expanding a group with no stored entry leaves items unchanged.
        deletedItems[title]?.let {
            items.addAll(startPosition, it)
            deletedItems.remove(title)
            Pair(it.size, startPosition)
        } ?: resultCount

    }

    if (startPosition == -1 && resultCount.first == -1) return
    notifyDataSetChanged()
}

fun FileAdapter.showHideGroupSameFile(showing: Boolean, title: String) {
    val index = items.indexOfFirst { it is FileViewType.TitleSameFileType && it.title == title }
    if (index == -1) return

    (items[index] as FileViewType.TitleSameFileType).showing = !showing

    var resultCount = Pair(-1, -1)
    val startPosition = index + 1
    resultCount = if (showing) {
        // Same flow as showHideGroupRenameSameFile, but it matches SameFileType rows instead of
        // RenameSameFileType rows.
        val moveItemsDown = items.filter { it is FileViewType.SameFileType && it.zipFile.name == title }.toMutableList()
        items.removeAll { it is FileViewType.SameFileType && it.zipFile.name == title }
        deletedItems[title] = moveItemsDown
        Pair(moveItemsDown.size, startPosition)
    } else {
        deletedItems[title]?.let {
            items.addAll(startPosition, it)
            deletedItems.remove(title)
            Pair(it.size, startPosition)
        } ?: resultCount

    }

    if (startPosition == -1 && resultCount.first == -1) return
    notifyDataSetChanged()
}
