/*
 * Sends each Throwable this RxJava error consumer receives to Timber at error level.
 */
package vn.syvelix.app.features.ui.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object MainActivityCheckBeforeExtractConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.e(it)
    }
}
