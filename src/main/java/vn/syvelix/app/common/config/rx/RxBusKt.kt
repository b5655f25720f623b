/*
 * Kotlin extensions on RxBus that listen for one RxEvent subtype, run the handler on the Android
 * main thread and log stream errors with Timber. The caller keeps the returned Disposable and
 * disposes it to stop listening.
 */
@file:JvmName("RxBusKt")

package vn.syvelix.app.common.config.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

inline fun <reified T : RxEvent> RxBus.receive(
    eventType: Class<T> = T::class.java,
    crossinline action: (T) -> Unit
): Disposable {
    return this.toObservable(eventType)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            action(it)
        }, {
            // Once onError runs, this subscription ends and later events are not delivered.
            Timber.e(it)
        })
}

inline fun <reified T : RxEvent> RxBus.receiveDelay(
    eventType: Class<T>,
    crossinline action: (T) -> Unit
): Disposable {
    return this.toObservable(eventType)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            action(it)
        }, {
            Timber.e(it)
        })
}
