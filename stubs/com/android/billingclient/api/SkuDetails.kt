// Stand-ins for Google Play Billing's older SkuDetails API and billing-ktx's querySkuDetails. The
// stand-in store lists no products, so the result's list is empty.
package com.android.billingclient.api

class SkuDetails internal constructor(val sku: String, val price: String, val originalPriceAmountMicros: Long)

class SkuDetailsParams private constructor() {
    class Builder internal constructor() {
        fun setSkusList(list: List<String>) = this
        fun setType(type: String) = this
        fun build() = SkuDetailsParams()
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class SkuDetailsResult internal constructor(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = querySkuDetailsNow(params)
