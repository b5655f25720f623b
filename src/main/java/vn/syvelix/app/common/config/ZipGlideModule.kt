/*
 * Empty app-wide Glide module that Glide's annotation processor picks up through @GlideModule.
 */
package vn.syvelix.app.common.config

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ZipGlideModule : AppGlideModule()
