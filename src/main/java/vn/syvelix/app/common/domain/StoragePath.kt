/*
 * Describes a storage location by icon, name and path. showIconNext is a var, so it can change in
 * place.
 */
package vn.syvelix.app.common.domain

data class StoragePath(
    val icon: Int,
    val name: String,
    val path: String,
    var showIconNext: Boolean
)
