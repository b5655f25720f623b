/*
 * Callback for ad display where completion must be handled and failure defaults to a no-op.
 */
package vn.syvelix.app.features.google.admob

interface ShowAdListener {
    fun onShowAdComplete()
    fun onShowAdFailed() {
    }
}
