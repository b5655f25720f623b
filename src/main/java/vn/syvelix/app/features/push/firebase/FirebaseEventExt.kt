/*
 * Context extensions that log Firebase Analytics events by name with an empty parameter bundle.
 */
package vn.syvelix.app.features.push.firebase

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.exp(value: Int) {}

fun Context.sendEventName(eventName: String) {
  FirebaseAnalytics.getInstance(this).logEvent(eventName, bundleOf())
}

fun Context.sendPdfEvent(pdfPath: String) {
  // The check is case-sensitive, so "a.PDF" logs nothing.
  if (pdfPath.endsWith(".pdf")) {
    FirebaseAnalytics.getInstance(this).logEvent("CLICK_PDF", bundleOf())
  }
}
