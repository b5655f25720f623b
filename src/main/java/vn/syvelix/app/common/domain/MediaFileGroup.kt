/*
 * Pairs a group name with an integer size, compared by value as a data class.
 */
package vn.syvelix.app.common.domain

data class MediaFileGroup(val name: String, val size: Int)
