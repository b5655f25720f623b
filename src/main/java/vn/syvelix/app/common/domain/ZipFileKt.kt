/*
 * Converts a ZipFile into the database FileEntity, copying every stored field except isSelected.
 */
@file:JvmName("ZipFileKt")

package vn.syvelix.app.common.domain

import vn.syvelix.app.common.data.local.database.FileEntity

fun ZipFile.toFileEntity() = FileEntity(path = path, name = name, size = size, date = date, duration = duration, parentName = parentName)
