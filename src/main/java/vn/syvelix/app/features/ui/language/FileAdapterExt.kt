/*
 * Extension helpers on FileAdapter's language rows: one moves the selection flag to the row with a
 * given value and redraws the list, the other reports whether any row is selected.
 */
package vn.syvelix.app.features.ui.language

import vn.syvelix.app.features.ui.main.FileAdapter
import vn.syvelix.app.features.ui.main.FileViewType

fun FileAdapter.updateStateLanguage(value: String) {
    // Clearing every flag first means only the first row matching value ends up selected.
    items.filterIsInstance<FileViewType.LanguageType>().forEach {
        it.isSelected = false
    }
    // With no matching value, every item stays deselected and the adapter is still notified.
    val selectedItem = items.firstOrNull { it is FileViewType.LanguageType && it.languageData.value == value }
        as? FileViewType.LanguageType ?: run {
            notifyDataSetChanged()
            return
        }
    selectedItem.isSelected = true
    notifyDataSetChanged()
}

fun FileAdapter.isLanguageSelected(): Boolean {
    return items.filterIsInstance<FileViewType.LanguageType>().any { it.isSelected }
}
