// Stand-in for AppLovin MAX's MaxError: the code and message of a failed load.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}
