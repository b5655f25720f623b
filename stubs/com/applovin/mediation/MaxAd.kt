// Stand-in for AppLovin MAX's MaxAd (com.applovin:applovin-sdk): a served ad. The stand-in loader
// serves none, so nothing implements it here.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
}
