/*
 * Declares the Google Play billing operations: connecting, querying subscription and one-time
 * product details, checking purchase state and launching purchases. Each returns a
 * Single<Boolean>. In the implementation shown, methods prefixed with follow combine an operation
 * with the connection step.
 */
package vn.syvelix.app.common.repository

import android.app.Activity
import io.reactivex.rxjava3.core.Single
import vn.syvelix.app.features.google.google_billing.GoogleBilling

interface SubRepository {

    fun followLaunchPurchase(productSubType: GoogleBilling.ProductSubType, activity: Activity): Single<Boolean>

    fun checkStateInApp(): Single<Boolean>

    fun checkStateSubscription(): Single<Boolean>

    fun onLaunchPurchase(productSubType: GoogleBilling.ProductSubType, activity: Activity): Single<Boolean>

    fun followOneTimeLaunchPurchase(activity: Activity): Single<Boolean>

    fun followQueryProductDetail(): Single<Boolean>

    fun followStateSubscription(): Single<Boolean>

    fun followQueryOneTimeProductDetail(): Single<Boolean>

    fun connect(): Single<Boolean>

    fun queryProductDetails(): Single<Boolean>

    fun queryOneTimeProductDetails(): Single<Boolean>

}
