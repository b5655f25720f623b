package vn.syvelix.app.features.google.admob

/**
 * Told once a full-screen ad is over or could not be shown; isFailed is true when no ad was shown.
 */
interface OnShowAdCompleteListener {
    fun onShowAdComplete(isFailed: Boolean)
}
