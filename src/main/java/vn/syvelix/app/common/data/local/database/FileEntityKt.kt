/*
 * Converts a stored file row into the ZipFile domain model, copying its descriptive fields across.
 */
@file:JvmName("FileEntityKt")

package vn.syvelix.app.common.data.local.database

import vn.syvelix.app.common.domain.ZipFile

/**
 * Id and saveAt are dropped.
 */
fun FileEntity.toZipFile(): ZipFile {
    return ZipFile(
        path = path,
        name = name,
        size = size,
        date = date,
        duration = duration,
        parentName = parentName
    )
}
