/*
 * Sealed Parcelable base type for file entries. Subclasses may override its open path, name, date,
 * size, duration and parentName properties.
 */
package vn.syvelix.app.common.domain

import android.os.Parcelable

sealed class RxFile(
    open val path: String,
    open val name: String,
    open val date: Long,
    open val size: Long,
    open val duration: Long,
    open val parentName: String
) : Parcelable
