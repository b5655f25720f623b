/*
 * RxJava error consumer that writes each Throwable it receives to Timber at error level.
 */
package vn.syvelix.app.features.ui.main

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object MainActivityReloadDataConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
