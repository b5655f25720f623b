/*
 * Shared contract that lets list screens turn an input of type T into FileViewType rows.
 */
package vn.syvelix.app.features.ui.main

interface FileConverter<T> {
    fun convert(data: T): List<FileViewType>
}
