/*
 * Wraps the callback-based GoogleBilling helper in RxJava Singles for connecting, querying
 * products, checking purchase state and launching purchases. Each basic method creates a Single
 * whose emitter is completed from a GoogleBilling callback. Each follow-prefixed method uses
 * flatMap to chain connect() before its operation, so an error from connect() skips the operation.
 * All the Singles subscribe on the IO scheduler.
 */
package vn.syvelix.app.common.repository.impl

import android.app.Activity
import android.content.Context
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import vn.syvelix.app.common.repository.SubRepository
import vn.syvelix.app.features.google.google_billing.GoogleBilling

class SubRepositoryImpl(private val context: Context) : SubRepository {

    override fun followLaunchPurchase(
        productSubType: GoogleBilling.ProductSubType,
        activity: Activity
    ): Single<Boolean> {
        // A failed connection surfaces as an error from this Single, and the purchase flow is
        // never started.
        return connect()
            .flatMap {
                return@flatMap onLaunchPurchase(productSubType, activity)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike followStateSubscription, this does not run connect() first, so it depends on whatever
     * connection state the helper already has.
     */
    override fun checkStateInApp(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(context)
            googleBilling.onRestoreForInApp {
                emitter.onSuccess(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun checkStateSubscription(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(context)
            googleBilling.checkStateSubscriptions {
                emitter.onSuccess(it)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun onLaunchPurchase(
        productSubType: GoogleBilling.ProductSubType,
        activity: Activity
    ): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(activity)
            // The callback is set before the launch call so that a completion reported during the
            // launch still reaches this emitter. The property holds only one callback, so a newer
            // launch on the same helper instance replaces it.
            googleBilling.onLaunchPurchaseCompleted = {
                emitter.onSuccess(it)
            }
            googleBilling.onLaunchPurchase(productSubType, activity)
        }.subscribeOn(Schedulers.io())
    }

    override fun followOneTimeLaunchPurchase(activity: Activity): Single<Boolean> {
        return connect()
            .flatMap {
                return@flatMap Single.create<Boolean> { emitter ->
                    val googleBilling = GoogleBilling.getInstance(activity)
                    googleBilling.onLaunchPurchaseCompleted = {
                        emitter.onSuccess(it)
                    }
                    googleBilling.onLaunchPurchaseOneTime(activity)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun followQueryProductDetail(): Single<Boolean> {
        return connect()
            .flatMap {
                return@flatMap queryProductDetails()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun followStateSubscription(): Single<Boolean> {
        return connect()
            .flatMap {
                return@flatMap checkStateSubscription()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun followQueryOneTimeProductDetail(): Single<Boolean> {
        return connect()
            .flatMap {
                return@flatMap queryOneTimeProductDetails()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun connect(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(context)
            // The first lambda handles a successful connection and the second handles a failure,
            // which becomes an error with the message Connect google fail!.
            googleBilling.connectBilling(
                {
                    emitter.onSuccess(true)
                },
                {
                    emitter.onError(Throwable("Connect google fail!"))
                }
            )
        }.subscribeOn(Schedulers.io())
    }

    override fun queryProductDetails(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(context)
            // Emits true whenever the query callback fires. Nothing here ever emits false or an
            // error, so the Single stays pending if the callback never runs.
            googleBilling.queryProductDetails {
                emitter.onSuccess(true)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun queryOneTimeProductDetails(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val googleBilling = GoogleBilling.getInstance(context)
            // Follows the same pattern as queryProductDetails, but for one-time products.
            googleBilling.queryOneTimeProductDetails {
                emitter.onSuccess(true)
            }
        }.subscribeOn(Schedulers.io())
    }

}
