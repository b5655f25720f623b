/*
 * Extension functions on FileAdapter that insert ad and placeholder rows into its item list and
 * manage recent-file rows and their selection. The functions change items directly and then call
 * the adapter's notify methods themselves. The selection helpers expect the recent header to sit
 * at index 2.
 */
package vn.syvelix.app.features.ui.main.fragment

import java.util.Collections
import vn.syvelix.app.common.domain.RecentTimeType
import vn.syvelix.app.common.domain.ScreenAds
import vn.syvelix.app.common.domain.ZipFile
import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType

/**
 * Limits the ad position to the list size. For example, with 3 items and posAds 5 the ad goes in
 * at index 3, the end of the list.
 */
fun FileAdapter.addAds(screenAds: ScreenAds): Int {
    val posAds = if (items.size > screenAds.posAds) {
        screenAds.posAds
    } else {
        items.size
    }
    if (screenAds == ScreenAds.RECENT) {
        items.add(posAds, FileViewType.AdsHomeType(screen = screenAds))
    } else {
        items.add(posAds, FileViewType.AdsType(screen = screenAds))
    }
    return posAds
}

fun FileAdapter.addEmpty(screenAds: ScreenAds): Int {
    // RECENT and ARCHIVED place the placeholder one slot past posAds, so with posAds 2 and 10
    // items it goes in at index 3.
    val pos = if (items.size > screenAds.posAds) {
        screenAds.posAds + if (screenAds == ScreenAds.RECENT || screenAds == ScreenAds.ARCHIVED) 1 else 0
    } else {
        items.size - 1
    }
    items.add(pos, FileViewType.EmptyType())
    return pos
}


fun FileAdapter.addItemWithAds(screenAds: ScreenAds, list: List<FileViewType>) {
    items.addAll(list)
    if (!existAdsItem()) {
        val posAds = addAds(screenAds)
        // The ad added one item, so items.size - list.size - 1 is the list size before the append.
        notifyItemRangeInserted(items.size - list.size - 1, list.size)
        notifyItemInserted(posAds)
    } else {
        // Move the first item to the ads position through a placeholder
        val pos = addEmpty(screenAds)
        // After the swap the placeholder is at index 0. Removing it shifts the list left by one,
        // which moves the former first item to pos - 1.
        Collections.swap(items, 0, pos)
        // Clear existing empty items
        items.removeAll { it is FileViewType.EmptyType }
        // Positions have moved around, so only a full refresh keeps the view in step.
        notifyDataSetChanged()
    }
}

fun FileAdapter.addItemWithAdsAndCheck(screenAds: ScreenAds, list: List<FileViewType>) {
    when {
        list.isEmpty() -> {
            clearItems()
        }

        // A list holding only the bottom padding row counts as empty.
        list.size == 1 && list.first() is FileViewType.PaddingBottomType -> {
            clearItems()
        }

        appPreference.isProVersion -> {
            addItems(list)
        }

        else -> {
            addItemWithAds(screenAds, list)
        }
    }
}

fun FileAdapter.clearAllItemRecent() {
    items.removeAll { it is FileViewType.PaddingBottomType }
    items.removeAll { it is FileViewType.RecentType }
    notifyDataSetChanged()
}

/**
 * For pro users, or when there is no ad row, everything is cleared.
 */
fun FileAdapter.clearItemsWithoutAds(existAdsItem: Boolean) {
    if (!existAdsItem || appPreference.isProVersion) {
        // Remove all
        clearItems()
        return
    }
    // Remove all but not remove type ads
    items.removeAll { it !is FileViewType.AdsType }
    notifyDataSetChanged()
}

fun FileAdapter.getAllRecentFile(): List<ZipFile> {
    return items.filterIsInstance<FileViewType.RecentType>()
        .map { it.zipFile }
}

/**
 * With no recent files both counts are 0, so this returns true.
 */
fun FileAdapter.isSelectedAllRecentFile(): Boolean {
    val size = getAllRecentFile().size
    val allFileSelected = getAllRecentFile().filter { it.isSelected }
    return allFileSelected.size == size
}

fun FileAdapter.updateAllRecentFile(selectedAll: Boolean) {
    items.filterIsInstance<FileViewType.RecentType>()
        .forEach { it.zipFile.isSelected = !selectedAll }
    items.filterIsInstance<FileViewType.RecentHeaderType>()
        .forEach { it.selectedAll = !selectedAll }
    notifyDataSetChanged()
}

fun FileAdapter.updateRecentHeader(
    size: Int,
    recentTimeType: RecentTimeType,
    selectedAll: Boolean
) {
    // If index 2 does not hold a RecentHeaderType, nothing is updated or notified.
    val item = items.getOrNull(2) as? FileViewType.RecentHeaderType ?: return
    item.size = size
    item.currentRecentTimeType = recentTimeType
    item.selectedAll = selectedAll
    notifyItemChanged(2)
}

fun FileAdapter.updateSelectedAllHeader(selectedAll: Boolean) {
    val item = items.getOrNull(2) as? FileViewType.RecentHeaderType ?: return
    item.selectedAll = selectedAll
    notifyItemChanged(2)
}
