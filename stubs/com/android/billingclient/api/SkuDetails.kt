// Stand-ins for Google Play Billing's older SkuDetails API and billing-ktx's querySkuDetails. The
// stand-in store lists no products, so the result's list is empty.
package com.android.billingclient.api

class SkuDetails internal constructor(val sku: String, val price: String, val originalPriceAmountMicros: Long)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = ""
        fun setSkusList(list: List<String>) = apply { skus = list.toList() }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class SkuDetailsResult internal constructor(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = querySkuDetailsNow(params)
