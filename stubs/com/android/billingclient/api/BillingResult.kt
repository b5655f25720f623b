// Stand-in for Google Play Billing's BillingResult: a response code and its debug message.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")
