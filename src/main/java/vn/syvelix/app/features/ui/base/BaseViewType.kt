/*
 * One row kind: its layout, type value and holder factory.
 */
package vn.syvelix.app.features.ui.base

import android.view.View

interface BaseViewType {
    val layoutRes: Int
    val type: Int
    val viewHolderFactory: (View) -> BaseViewHolder<*>
}
