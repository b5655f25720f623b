/*
 * Offers time windows of 7, 14 and 30 days, plus a choice that selects everything.
 */
package vn.syvelix.app.common.domain

enum class RecentTimeType {
    LAST_7_DAY,
    LAST_14_DAY,
    LAST_30_DAY,
    SELECT_ALL
}
