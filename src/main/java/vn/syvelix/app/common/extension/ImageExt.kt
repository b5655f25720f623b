/*
 * Extension functions that load images into an ImageView through GlideApp. The overloads differ in
 * source (Drawable, URL string or ZipFile thumbnail), in whether corners are rounded, in error
 * placeholder and in disk caching. The loadUrlRadius variants pick a corner radius and then
 * delegate to the matching rounded loadUrl overload.
 */
package vn.syvelix.app.common.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Px
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import vn.syvelix.app.R
import vn.syvelix.app.common.config.GlideApp
import vn.syvelix.app.common.domain.ZipFile

fun ImageView.loadAPK(
    drawable: Drawable?,
) {
    // The radius comes from a dimension resource and is converted to pixels, so it scales with
    // screen density.
    val radius = context.resources.getDimensionPixelSize(R.dimen.size_8dp)
    GlideApp.with(this)
        .load(drawable)
        .transform(RoundedCorners(radius))
        .centerCrop()
        .error(R.drawable.icon_apk_default)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

fun ImageView.loadUrl(
    url: String
) {
    GlideApp.with(this)
        .load(url)
        .into(this)
}

fun ImageView.loadUrl(
    url: String,
    @Px radius: Int,
) {
    GlideApp.with(this)
        .load(url)
        .transform(RoundedCorners(radius))
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

fun ImageView.loadUrl(
    zipFile: ZipFile,
    @Px radius: Int,
) {
    // Unlike the other loaders, this builds the request from the context rather than the view and
    // sets no disk cache strategy.
    GlideApp.with(context)
        .load(zipFile.imageThumbnail)
        .transform(RoundedCorners(radius))
        .centerCrop()
        .error(R.drawable.ic_file_default)
        .into(this)
}


fun ImageView.loadUrlRadius(
    url: String,
    @Px radius: Int = -1,
) {
    // Any non-positive radius, including the default -1, falls back to the size_8dp pixel size, so
    // 0 does not give square corners; for example 0 gives the 8dp value and 12 stays 12.
    val cornerRadius = if (radius <=0){
        context.resources.getDimensionPixelSize(R.dimen.size_8dp)
    }else{
        radius
    }
    loadUrl(
        url = url,
        radius = cornerRadius
    )
}

fun ImageView.loadUrlRadius(
    zipFile: ZipFile,
    @Px radius: Int = -1,
) {
    val cornerRadius = if (radius <=0){
        context.resources.getDimensionPixelSize(R.dimen.size_8dp)
    }else{
        radius
    }
    loadUrl(
        zipFile = zipFile,
        radius = cornerRadius
    )
}
