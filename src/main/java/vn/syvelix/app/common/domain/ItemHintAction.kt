package vn.syvelix.app.common.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelected is a var, so the parcel carries whatever selection was set last.
 */
@Parcelize
data class ItemHintAction(
    var isSelected: Boolean,
    val name: String,
) : Parcelable
