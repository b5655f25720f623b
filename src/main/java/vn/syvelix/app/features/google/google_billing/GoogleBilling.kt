/*
 * Wraps a Google Play BillingClient in a companion-held instance that connects to Play, loads
 * product details for four subscription and two one-time products, launches purchase flows, and
 * records premium status in AppPreference. The usual order is connectBilling, then
 * queryProductDetails or queryOneTimeProductDetails to fill the shared details cache, then
 * onLaunchPurchase or onLaunchPurchaseOneTime. Purchase results arrive in onPurchasesUpdated,
 * which reports to onLaunchPurchaseCompleted. The isLaunchPurchaseOneTime flag, set at launch,
 * decides which premium flag a completed purchase sets. Restore and subscription checks query Play
 * directly and overwrite the stored flags.
 */
package vn.syvelix.app.features.google.google_billing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

import timber.log.Timber

import vn.syvelix.app.common.data.helper.AppPreference
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.features.service.SingletonHolder

@SuppressLint("StaticFieldLeak")
class GoogleBilling(private val context: Context) : PurchasesUpdatedListener {
    /**
     * The companion hands the constructor reference to SingletonHolder, which supplies the Context
     * that construction needs.
     */
    companion object : SingletonHolder<GoogleBilling, Context>(::GoogleBilling)

    /**
     * The type is the billing period code, and YEAR and YEAR_SALE_OFF share "P1Y", so the code
     * alone cannot tell them apart. The productId is sent in queryProductDetails and matched
     * against the returned details.
     */
    enum class ProductSubType(val type: String, val productId: String) {
        WEEK("P1W", "zip_pro_week"),
        MONTH("P1M", "zip_pro_month"),
        YEAR("P1Y", "zip_pro_year"),
        YEAR_SALE_OFF("P1Y", "zip_pro_year_2"),
    }

    /**
     * SALE_OFF is the product launched while the flash-sale preference is on, and PRO is launched
     * otherwise; see toProductOneTimeType.
     */
    enum class ProductOneTimeType(val type: Int, val productId: String) {
        PRO(0, "zip_premium"),
        SALE_OFF(1, "zip_sale_off")
    }

    private var billingClient: BillingClient? = null
    /**
     * Both detail queries append to this cache without removing duplicates, so querying twice
     * stores entries twice; lookups take the first match. Only disconnect clears it.
     */
    private val listProductDetails = mutableListOf<ProductDetails?>()
    /**
     * Holds the kind of the most recent launch only, so a result arriving after a later launch of
     * the other kind is stored under that later kind.
     */
    private var isLaunchPurchaseOneTime = false

    /**
     * Receives false from the early exits in the launch methods, and true or false from
     * onPurchasesUpdated.
     */
    var onLaunchPurchaseCompleted: ((Boolean) -> Unit)? = null

    /**
     * When offline, connectFailed runs without creating a client. When already connected,
     * connected runs and the existing client is kept. Otherwise a new client is built, and
     * connectFailed can still fire later on disconnect, even after connected has run.
     */
    fun connectBilling(connected: (() -> Unit)? = null, connectFailed: (() -> Unit)? = null) {
        if (!context.isNetworkConnected()) {
            connectFailed?.invoke()
            return
        }
        if (billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED) {
            return connected?.invoke() ?: Unit
        }

        // Registering this object as the listener routes every purchase result to
        // onPurchasesUpdated.
        billingClient =
            BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                connectFailed?.invoke()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    connected?.invoke()
                } else {
                    connectFailed?.invoke()
                }
            }
        })
    }

    /**
     * After this, the product queries must run again before any launch can find its details.
     */
    fun disconnect() {
        listProductDetails.clear()
        billingClient?.endConnection()
    }

    /**
     * Builds a fresh non-null copy on each read, so callers never see the cache being mutated.
     */
    val productDetails: List<ProductDetails>
        get() = listProductDetails.filterNotNull()

    fun isConnected(): Boolean {
        return billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED
    }

    /**
     * Needs details already loaded by queryProductDetails, or it reports false. If billingClient
     * is null, nothing launches and the callback never fires.
     */
    fun onLaunchPurchase(productSubType: ProductSubType, activity: Activity) {
        val isNetworkConnected = activity.isNetworkConnected()
        if (!isNetworkConnected) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        val productDetail = getProductDetail(productSubType)
        if (productDetail == null) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        isLaunchPurchaseOneTime = false
        // Uses the first subscription offer's token, or an empty string when the product has no
        // offers.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setOfferToken(productDetail.subscriptionOfferDetails?.getOrNull(0)?.offerToken.orEmpty())
                .setProductDetails(productDetail)
                .build(),
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The returned result is ignored; the outcome is delivered only through
        // onPurchasesUpdated.
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    fun onLaunchPurchaseOneTime(activity: Activity) {
        val isNetworkConnected = activity.isNetworkConnected()
        if (!isNetworkConnected) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        // The product is chosen from the flash-sale preference at launch time, and its details
        // must come from queryOneTimeProductDetails.
        val productDetail = getProductDetail(appPreference.toProductOneTimeType())
        if (productDetail == null) {
            onLaunchPurchaseCompleted?.invoke(false)
            return
        }
        isLaunchPurchaseOneTime = true
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail).build(),
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * With OK and a list, each PURCHASED item sets one premium flag, and the callback gets true
     * even if every item was PENDING and set nothing. Any other response code, including a user
     * cancel, gives false.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (isLaunchPurchaseOneTime) {
                        appPreference.upgradePremium(true)
                    } else {
                        appPreference.upgradePremiumSub(true)
                    }

                    // Acknowledges each purchase once, because Play reverses purchases left
                    // unacknowledged. The result is only logged, so a failed acknowledgment still
                    // leaves the premium flag set.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { rs ->
                            val responseCode = rs.responseCode
                            val debugMessage = rs.debugMessage
                            Timber.e("PURCHASED response= $responseCode, $debugMessage")
                        }
                    }
                }
            }
            onLaunchPurchaseCompleted?.invoke(true)
        } else {
            onLaunchPurchaseCompleted?.invoke(false)
        }
    }

    /**
     * Requires a ready client and a network connection. The stored premium flag is overwritten
     * with the result, so a successful query with no matching record clears it.
     */
    fun onRestoreForInApp(callBack: (Boolean) -> Unit) {
        if (billingClient?.isReady != true || !context.isNetworkConnected()) {
            callBack.invoke(false)
            return
        }
        val queryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient?.queryPurchaseHistoryAsync(queryPurchaseHistoryParams) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A record listing "zip_sale_off" gives true, while an empty or null list gives
                // false.
                val result = list.orEmpty().any { record: PurchaseHistoryRecord ->
                    record.products.contains(ProductOneTimeType.PRO.productId) || record.products.contains(ProductOneTimeType.SALE_OFF.productId)
                }
                appPreference.upgradePremium(result)
                callBack.invoke(result)
            } else {
                callBack.invoke(false)
            }
        }
    }

    /**
     * Queries owned subscriptions rather than history. For each of the four products, the first
     * record that lists it counts only if it is auto-renewing.
     */
    fun checkStateSubscriptions(onCheck: ((Boolean) -> Unit)? = null) {
        if (billingClient?.isReady != true || !context.isNetworkConnected()) {
            onCheck?.invoke(false)
            return
        }
        val queryPurchaseHistoryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(queryPurchaseHistoryParams) { billingResult, listPurchaseRecord ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val isSubsActive = listPurchaseRecord.find { it.products.contains(ProductSubType.WEEK.productId) }?.isAutoRenewing == true ||
                    listPurchaseRecord.find { it.products.contains(ProductSubType.MONTH.productId) }?.isAutoRenewing == true ||
                    listPurchaseRecord.find { it.products.contains(ProductSubType.YEAR.productId) }?.isAutoRenewing == true ||
                    listPurchaseRecord.find { it.products.contains(ProductSubType.YEAR_SALE_OFF.productId) }?.isAutoRenewing == true
                // Overwrites the subscription flag on every successful query, including setting it
                // to false.
                appPreference.upgradePremiumSub(isSubsActive)
                onCheck?.invoke(isSubsActive)
            } else {
                onCheck?.invoke(false)
            }
        }
    }

    /**
     * map is used only for its side effect of adding one SUBS entry per ProductSubType. The
     * response code is ignored, so onQuerySuccess runs even when the list is empty; with a null
     * client it never runs.
     */
    fun queryProductDetails(onQuerySuccess: (() -> Unit)? = null) {
        val productList = ArrayList<QueryProductDetailsParams.Product>().apply {
            ProductSubType.entries.map {
                add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                )
            }
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient?.queryProductDetailsAsync(params) { _, productDetails ->
            listProductDetails.addAll(productDetails.filterNotNull())
            onQuerySuccess?.invoke()
        }
    }

    /**
     * Mirrors queryProductDetails with INAPP entries, appending into the same cache.
     */
    fun queryOneTimeProductDetails(onQuerySuccess: (() -> Unit)? = null) {
        val productList = ArrayList<QueryProductDetailsParams.Product>().apply {
            ProductOneTimeType.entries.map {
                add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build(),
                )
            }
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        billingClient?.queryProductDetailsAsync(params) { _, productDetails ->
            listProductDetails.addAll(productDetails.filterNotNull())
            onQuerySuccess?.invoke()
        }
    }

    /**
     * The overloads differ only in the enum they take; each returns the first cached detail with a
     * matching productId, or null.
     */
    private fun getProductDetail(productType: ProductOneTimeType): ProductDetails? {
        return listProductDetails.filterNotNull().find { it.productId == productType.productId }
    }

    private fun getProductDetail(productType: ProductSubType): ProductDetails? {
        return listProductDetails.filterNotNull().find { it.productId == productType.productId }
    }

    /**
     * Builds a new AppPreference on every access.
     */
    private val appPreference: AppPreference
        get() = AppPreference(context)
}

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
  // Matching is on the code alone, so "P1M" gives "month" and an unlisted code such as "P6M" gives
  // "week".
  return when (this) {
    GoogleBilling.ProductSubType.WEEK.type -> "week"
    GoogleBilling.ProductSubType.MONTH.type -> "month"
    GoogleBilling.ProductSubType.YEAR_SALE_OFF.type -> "year"
    GoogleBilling.ProductSubType.YEAR.type -> "year"
    else -> "week"
  }
}
