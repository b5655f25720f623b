/*
 * Maps a Configuration's night-mode bits to a ModeExt value.
 */
@file:JvmName("ModeExtKt")

package vn.syvelix.app.common.extension

import android.content.res.Configuration

fun Configuration.checkMode(): ModeExt {
    // Masking isolates the night bits; an undefined night value falls to SYSTEM_MODE.
    return when (this.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
        Configuration.UI_MODE_NIGHT_YES -> ModeExt.DARK_MODE
        Configuration.UI_MODE_NIGHT_NO -> ModeExt.LIGHT_MODE
        else -> ModeExt.SYSTEM_MODE
    }
}
