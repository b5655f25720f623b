/*
 * Styles a TabLayout with app colours for the indicator and background, and sets start-aligned,
 * scrollable tabs.
 */
package vn.syvelix.app.common.extension

import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import vn.syvelix.app.R

fun TabLayout.setupCMATabLayout() {
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_text_app))
    tabGravity = TabLayout.GRAVITY_START
    tabMode = TabLayout.MODE_SCROLLABLE
    background = ContextCompat.getDrawable(context, R.color.colorApp)
}
