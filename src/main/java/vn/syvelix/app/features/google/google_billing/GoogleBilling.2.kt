package vn.syvelix.app.features.google.google_billing

import vn.syvelix.app.common.data.helper.AppPreference

fun AppPreference.toProductOneTimeType(): GoogleBilling.ProductOneTimeType {
  return if (isFlashSale()) {
    GoogleBilling.ProductOneTimeType.SALE_OFF
  } else {
    GoogleBilling.ProductOneTimeType.PRO
  }
}

/**
 * Unknown types fall back to "week"; YEAR and YEAR_SALE_OFF both map to "year".
 */
fun String.toTextTime(): String {
  return when (this) {
    GoogleBilling.ProductSubType.WEEK.type -> "week"
    GoogleBilling.ProductSubType.MONTH.type -> "month"
    GoogleBilling.ProductSubType.YEAR_SALE_OFF.type -> "year"
    GoogleBilling.ProductSubType.YEAR.type -> "year"
    else -> "week"
  }
}
