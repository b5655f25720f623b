/*
 * Answers per-screen ad switches from a list of ShowAdRemoteData entries. Each getter searches the
 * list again every time it is read.
 */
package vn.syvelix.app.common.domain

data class ShowAdRemote(val ads: List<ShowAdRemoteData>) {

    val isShowAdExtract: Boolean
        get() {
            // Only the first matching entry counts. When no entry matches, the flag reads false.
            return ads.firstOrNull { it.isExtractScreen }?.showAd ?: false
        }

    val isShowAdCompress: Boolean
        get() {
            return ads.firstOrNull { it.isCompressScreen }?.showAd ?: false
        }

    val isShowAdContent: Boolean
        get() {
            return ads.firstOrNull { it.isContentScreen }?.showAd ?: false
        }

    val isShowAdExit: Boolean
        get() {
            return ads.firstOrNull { it.isExitScreen }?.showAd ?: false
        }

    companion object {
        /**
         * DEFAULT turns on content and exit, and leaves extract and compress off.
         */
        val DEFAULT = ShowAdRemote(
            listOf(
                ShowAdRemoteData("extract", false),
                ShowAdRemoteData("compress", false),
                ShowAdRemoteData("content", true),
                ShowAdRemoteData("exit", true)
            )
        )
    }
}
