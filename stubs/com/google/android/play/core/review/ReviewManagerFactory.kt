// Stand-in for Play In-App Review's ReviewManagerFactory (com.google.android.play:review): the
// Play Store review dialog can't be had here, so the manager it makes completes each flow at once.
package com.google.android.play.core.review

import android.content.Context

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
