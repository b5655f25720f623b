/*
 * Sets a click listener on the SearchView's search icon.
 */
package vn.syvelix.app.common.extension

import androidx.appcompat.widget.SearchView

fun SearchView.doSearch(searchText: String) {
    setOnSearchClickListener {

    }
}
