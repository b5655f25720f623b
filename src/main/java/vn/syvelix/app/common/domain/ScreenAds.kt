/*
 * Pairs each screen with an integer posAds. RECENT and SEARCH share 0, and ARCHIVED and DOCUMENT
 * share 3.
 */
package vn.syvelix.app.common.domain

enum class ScreenAds(val posAds: Int) {
    RECENT(0),
    SEARCH(0),
    STORAGE(2),
    DETAIL_FILE(1),
    ARCHIVED(3),
    DOCUMENT(3)
}
