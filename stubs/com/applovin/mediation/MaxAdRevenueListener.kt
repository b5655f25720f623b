// Stand-in for AppLovin MAX's MaxAdRevenueListener: told the revenue of a shown ad (never, here).
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
