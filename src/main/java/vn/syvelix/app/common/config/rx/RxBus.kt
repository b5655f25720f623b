/*
 * Process-wide event bus: send pushes any object into one PublishSubject, and toObservable narrows
 * that shared stream to one class.
 */
package vn.syvelix.app.common.config.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxBus {
    /**
     * A PublishSubject keeps no history, so a subscriber sees only events sent after it
     * subscribes.
     */
    private val publisher = PublishSubject.create<Any>()

    fun send(event: Any) = publisher.onNext(event)

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> =
        publisher.ofType(eventType)

}
