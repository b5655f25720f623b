package vn.syvelix.app.features.google.admob

import android.content.Context
import vn.syvelix.app.common.data.helper.AppPreference

/**
 * Banner helper injected into the base screens. The screens call none of its members: their
 * banners load through CollapsibleBannerView.
 */
class CMABannerUtil(private val context: Context, private val appPreference: AppPreference)
