/*
 * RxJava error consumer that drops each Throwable it receives without logging it.
 */
package vn.syvelix.app.features.ui.main

import io.reactivex.rxjava3.functions.Consumer

internal object MainActivityDeleteHistoryErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {

    }
}
