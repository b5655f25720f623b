// Stand-in for Google Play Billing's ProductDetails: a product and its offers. The stand-in store
// lists none, so no instance is made here.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val billingPeriod: String, val formattedPrice: String)

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)
}
