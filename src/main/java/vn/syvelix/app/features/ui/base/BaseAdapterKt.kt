/*
 * Adds ViewGroup.inflate, which uses this group for layout params without attaching the view.
 */
@file:JvmName("BaseAdapterKt")

package vn.syvelix.app.features.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}
