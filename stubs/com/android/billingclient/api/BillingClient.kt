// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): Google
// Play can't be had here. The stand-in store connects, lists no products and answers unpaid: the
// user owns nothing, so purchase queries come back empty and a purchase flow can't start. Only
// test code may set ownedProducts to make it answer paid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_UNAVAILABLE = 4
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTING = 1
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())

    var connectionState = ConnectionState.DISCONNECTED
        private set

    val isReady: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    fun startConnection(stateListener: BillingClientStateListener) {
        connectionState = ConnectionState.CONNECTING
        main.post {
            // a client ended before the setup answer stays closed
            if (connectionState != ConnectionState.CONNECTING) return@post
            connectionState = ConnectionState.CONNECTED
            stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun endConnection() {
        connectionState = ConnectionState.CLOSED
    }

    /** The stand-in store lists no products. */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        answer { listener.onProductDetailsResponse(it, emptyList()) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        answer { result ->
            listener.onQueryPurchasesResponse(result, owned(params.productType).map {
                Purchase(listOf(it), "token-$it", Purchase.PurchaseState.PURCHASED,
                    isAcknowledged = true, isAutoRenewing = params.productType == ProductType.SUBS)
            })
        }
    }

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        queryPurchaseHistoryAsync(params.productType, listener)
    }

    fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        answer { result ->
            listener.onPurchaseHistoryResponse(result, owned(skuType).map { PurchaseHistoryRecord(listOf(it), "token-$it") })
        }
    }

    /** No product can be offered here, so a purchase flow never starts. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product is offered by the stand-in store")
        main.post { listener?.onPurchasesUpdated(result, null) }
        return result
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        answer { listener.onAcknowledgePurchaseResponse(it) }
    }

    internal fun querySkuDetailsNow(params: SkuDetailsParams): SkuDetailsResult =
        SkuDetailsResult(if (isReady) BillingResult(BillingResponseCode.OK) else disconnected(), emptyList())

    private fun owned(type: String): List<String> = ownedProducts.filterValues { it == type }.keys.toList()

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Not connected")

    private fun answer(callback: (BillingResult) -> Unit) {
        main.post { callback(if (isReady) BillingResult(BillingResponseCode.OK) else disconnected()) }
    }

    companion object {
        /**
         * The products the user owns (product id to ProductType): none. Only test code sets it,
         * to stand for a user who has paid.
         */
        @JvmStatic
        var ownedProducts: Map<String, String> = emptyMap()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
