// Replacement for StfalconImageViewer (com.stfalcon.imageviewer; not served here): a full-screen
// dialog that pages through the images, each drawn into an ImageView by the caller's loader,
// opening at the start position. Back closes it.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Each page is a plain ImageView scaled to fit, so unlike the library's viewer there is no
 * pinch-zoom or swipe-to-dismiss, and a transition view only makes the pager grow from half size
 * over 200 ms instead of opening from the thumbnail's place on screen.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    fun show(): StfalconImageViewer<T> {
        val context = builder.context ?: return this
        val pager = ViewPager2(context).apply {
            setBackgroundColor(Color.BLACK)
            adapter = ImagesAdapter(builder.images, builder.loader)
            setCurrentItem(builder.startPosition.coerceIn(0, (builder.images.size - 1).coerceAtLeast(0)), false)
        }
        Dialog(context, android.R.style.Theme_Black_NoTitleBar).apply {
            setContentView(pager)
            if (builder.hiddenStatusBar) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // Opened from a thumbnail, the pager scales up as it opens.
            builder.transitionView?.let {
                pager.scaleX = 0.5f
                pager.scaleY = 0.5f
                pager.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
            }
            show()
        }
        return this
    }

    fun interface ImageLoader<T> {
        fun loadImage(imageView: ImageView, image: T)
    }

    class Builder<T>(internal val context: Context?, internal val images: List<T>, internal val loader: ImageLoader<T>) {
        internal var startPosition = 0
        internal var hiddenStatusBar = true
        internal var transitionView: ImageView? = null

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        fun withHiddenStatusBar(hidden: Boolean): Builder<T> = apply { hiddenStatusBar = hidden }

        fun withTransitionFrom(imageView: ImageView?): Builder<T> = apply { transitionView = imageView }

        fun build(): StfalconImageViewer<T> = StfalconImageViewer(this)

        fun show(): StfalconImageViewer<T> = build().show()
    }

    private class ImagesAdapter<T>(private val images: List<T>, private val loader: ImageLoader<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            loader.loadImage(holder.itemView as ImageView, images[position])
        }

        override fun getItemCount() = images.size
    }
}
