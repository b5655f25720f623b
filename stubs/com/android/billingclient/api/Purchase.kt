// Stand-ins for Google Play Billing's Purchase and PurchaseHistoryRecord: what the user owns.
package com.android.billingclient.api

class Purchase internal constructor(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class PurchaseHistoryRecord internal constructor(val products: List<String>, val purchaseToken: String) {
    val skus: List<String> get() = products
}
