/*
 * Base holder that stores the bound item in current and forwards it to an onBind hook. As a
 * lifecycle observer, it releases ads on destroy when it is an AdsViewHolder.
 */
package vn.syvelix.app.features.ui.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import vn.syvelix.app.features.ui.main.view_holder.AdsViewHolder

abstract class BaseViewHolder<T>(
    itemView: View,
) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {
    var current: T? = null
        private set

    fun bind(obj: Any?) {
        // The cast is unchecked because T is erased, so a mismatched item is not caught here.
        @Suppress("UNCHECKED_CAST")
        current = obj as T
        @Suppress("UNCHECKED_CAST")
        onBind(obj as T)
    }

    /**
     * BaseAdapter binds through this overload, so adapter rows reach only onBind(data, position).
     */
    fun bind(obj: Any?, position: Int) {
        @Suppress("UNCHECKED_CAST")
        current = obj as T
        @Suppress("UNCHECKED_CAST")
        onBind(obj as T, position)
    }

    open fun onBind(data: T) {

    }

    open fun onBind(data: T, position: Int) {

    }

    open fun onRecycled() = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        if (this is AdsViewHolder) {
            onDestroyAd()
        }
        super.onDestroy(owner)
    }
}
