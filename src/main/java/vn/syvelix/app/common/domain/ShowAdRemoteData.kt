/*
 * Holds one screen's ad flag. The getters compare screen with exact lowercase names, so "Extract"
 * would match none of them.
 */
package vn.syvelix.app.common.domain

data class ShowAdRemoteData(val screen: String, val showAd: Boolean) {
    val isExtractScreen: Boolean
        get() = screen == "extract"
    val isCompressScreen: Boolean
        get() = screen == "compress"
    val isContentScreen: Boolean
        get() = screen == "content"
    val isExitScreen: Boolean
        get() = screen == "exit"
}
