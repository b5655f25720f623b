/*
 * RxJava consumer for a list of strings that ignores the value it receives.
 */
package vn.syvelix.app.features.ui.main

import io.reactivex.rxjava3.functions.Consumer

internal object MainActivityDeleteHistoryConsumer : Consumer<List<String>> {
    override fun accept(it: List<String>) {

    }
}
