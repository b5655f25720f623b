/*
 * Shows a paywall screen that connects to Google Play Billing, loads one or two in-app products,
 * and lets the user buy or restore a premium unlock. onCreate sets up the views and click
 * handlers, then connects billing; once connected, querySkuDetails fetches the product details off
 * the main thread and posts bindView to render the prices. skuDetail holds the product that
 * onLaunchPurchase will sell, so purchase buttons do nothing useful until the query has filled it.
 * Both a purchase update and a successful restore end in onUpgradeSuccess, which records the
 * upgrade and closes the screen with RESULT_OK.
 */
package vn.syvelix.app.features.ui.pro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.syvelix.app.R
import vn.syvelix.app.common.extension.isNetworkConnected
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.setOneTimePurchase
import vn.syvelix.app.common.extension.setSaleOffPurchase
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.databinding.ActivitySuperZipProBinding
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.utils.ToastUtil
import kotlin.math.abs

class SuperZipProActivity : BaseActivity() {

    private lateinit var binding: ActivitySuperZipProBinding
    /**
     * Created in connectBilling; stays null until onCreate has run, so every use goes through a
     * safe call.
     */
    private var billingClient: BillingClient? = null
    /**
     * The product offered for purchase: the sale product when both are returned, otherwise the
     * single returned product, or null if the query found nothing.
     */
    private var skuDetail: SkuDetails? = null

    /**
     * Read lazily from the launching intent, so it is only evaluated after the activity has its
     * intent; a missing extra or intent counts as false.
     */
    private val isFromSplash: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false
    }

    /**
     * Receives the results of billing flows started by onLaunchPurchase and also purchases that
     * Play reports on its own.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            FirebaseAnalytics.getInstance(this).logEvent("event_purchase", Bundle().apply {
                putInt("purchase_state", 0)
            })
            // A cancelled or failed flow, or a null purchase list, leaves the screen open without
            // upgrading.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
                return@PurchasesUpdatedListener
            }
            for (purchase in purchases) {
                // Pending or unspecified purchases are skipped and not acknowledged here.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                if (!purchase.isAcknowledged) {
                    val ackPurchase = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken).build()
                    // The acknowledgement result is only logged; the upgrade below does not wait
                    // for it.
                    billingClient?.acknowledgePurchase(ackPurchase) { rs ->
                        val re = rs.responseCode
                        val de = rs.debugMessage
                        Log.v("TAG_INAPP", "response code: $re")
                        Log.v("TAG_INAPP", "debugMessage : $de")
                    }
                }
            }
            // Once per OK callback with a non-null list, the upgrade runs after a 300 ms delay on
            // the button's view thread.
            binding.btnOneTimePurchase.postDelayed({
                onUpgradeSuccess()
            }, 300)
        }

    /**
     * skuOld is non-null only when both products were returned; it switches between a sale layout,
     * with the old price shown and its button disabled, and a single-price layout.
     */
    private fun bindView(skuOld: SkuDetails?) {
        if (skuOld != null) {
            // Ratio of sale to old price as a percentage, e.g. 50,000,000 micros over 100,000,000
            // micros gives 50.0, shown as "-50%"; with no sale details it is 0 and the label shows
            // "-".
            val percentPrice = (((skuDetail?.originalPriceAmountMicros ?: 0L).toFloat() * 100) /
                (skuOld.originalPriceAmountMicros))
            binding.lnlSaleOff.visible()
            binding.btnPurchaseSellOff.visible()
            binding.lblSalePercent.text = if (percentPrice > 0) {
                "-" + abs(100 - percentPrice.toInt()) + "%"
            } else "-"
            binding.strokeOldPurchase.visible()
            binding.btnOneTimePurchase.isEnabled = false
            binding.strokeOldPurchase.visible()
            // The sale button sells skuDetail, while the disabled one-time button only displays
            // the old price.
            binding.btnPurchaseSellOff.setSaleOffPurchase(skuDetail?.price ?: "")
            binding.btnOneTimePurchase.setOneTimePurchase(skuOld.price)
        } else {
            binding.lnlSaleOff.gone()
            binding.btnPurchaseSellOff.gone()
            binding.strokeOldPurchase.gone()
            binding.btnOneTimePurchase.isEnabled = true
            binding.strokeOldPurchase.gone()
            // Without a sale, the one-time button carries the single product's price, or an empty
            // string when no details were loaded.
            binding.btnOneTimePurchase.setSaleOffPurchase(skuDetail?.price ?: "")
        }
    }

    /**
     * Shows the spinner, builds a client with pending purchases enabled, and starts the
     * asynchronous connection.
     */
    private fun connectBilling() {
        binding.prgLoading.visibility = View.VISIBLE
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                ToastUtil.showToast(this@SuperZipProActivity, "Error connect. Try again later.")
                dismissLoading()
            }

            // Only an OK setup starts the product query; any other code shows the common error
            // toast.
            override fun onBillingSetupFinished(responseCode: BillingResult) {
                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    lifecycleScope.launch {
                        querySkuDetails()
                    }
                } else {
                    // Error Common Message
                    ToastUtil.showToast(this@SuperZipProActivity, getString(R.string.error_common_message))
                }
                // Runs right after the coroutine is launched, so the spinner is hidden before the
                // query finishes.
                dismissLoading()
            }
        })
    }

    /**
     * Posting makes the change on the view's thread even when a billing callback arrives on
     * another thread.
     */
    private fun dismissLoading() {
        binding.prgLoading.post {
            binding.prgLoading.visibility = View.GONE
        }
    }



    /**
     * Placeholder state until billing results arrive: the price shows "-" and the sale button is
     * hidden.
     */
    private fun initView() {
        binding.btnOneTimePurchase.setOneTimePurchase("-")
        binding.btnPurchaseSellOff.gone()
        binding.btnBack.setImageResource(if (isFromSplash) R.drawable.ic_cancel else R.drawable.icon_back)
    }

    /**
     * When opened from the splash screen there is no screen behind this one, so the main screen is
     * started before finishing.
     */
    private fun onHandleBack() {
        if (isFromSplash) {
            startActivity(MainActivity.createIntent(this@SuperZipProActivity))
        }
        finish()
    }

    /**
     * With skuDetail and billingClient both present, the method returns after launching the flow
     * whatever response code comes back; the toast only shows when either is null.
     */
    private fun onLaunchPurchase() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, getString(R.string.error_common_message))
            return
        }
        skuDetail?.let { details ->
            val purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
            billingClient?.launchBillingFlow(this, purchaseParams)?.responseCode?.let { return }
        }
        ToastUtil.showToast(this, getString(R.string.error_common_message))
    }

    /**
     * Looks for any past purchase of either product in the purchase history; an empty or null
     * match list shows the first message and keeps the screen open.
     */
    private fun onRestore() {
        if (!isNetworkConnected()) {
            ToastUtil.showToast(this, getString(R.string.error_common_message))
            return
        }
        binding.prgLoading.visibility = View.VISIBLE
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP) { result, purchaseHistoryRecordList ->
            binding.prgLoading.post {
                binding.prgLoading.visibility = View.GONE
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val rs = purchaseHistoryRecordList?.filter {
                        it.skus.contains(KEY_INAPP_SKU) || it.skus.contains(KEY_INAPP_SALE_OFF)
                    }

                    if (rs.isNullOrEmpty()) {
                        ToastUtil.showToast(this, getString(R.string.txt_restore_success_1))
                    } else {
                        ToastUtil.showToast(this, getString(R.string.txt_restore_success_2))
                        // Unlock All Function
                        binding.btnRestorePurchase.postDelayed({
                            onUpgradeSuccess()
                        }, 200)
                    }
                } else {
                    // Error Common Message
                    ToastUtil.showToast(this, getString(R.string.error_common_message))
                }
            }
        }
    }

    /**
     * Shared end point of purchase and restore: calls upgradePremium and updateActionHome, returns
     * RESULT_OK with an empty intent, and finishes.
     */
    private fun onUpgradeSuccess() {
        appPreference.upgradePremium()
        updateActionHome()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * Called from a coroutine in lifecycleScope; the sale product is requested only when
     * isFlashSale is true, so a two-item result implies a sale.
     */
    private suspend fun querySkuDetails() {
        val skuList = arrayListOf(
            KEY_INAPP_SKU,
        ).apply {
            if (appPreference.isFlashSale()) {
                add(KEY_INAPP_SALE_OFF)
            }
        }

        var skuOld: SkuDetails? = null

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
        // The suspend query runs on the IO dispatcher; a null client makes the whole result null.
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient?.querySkuDetails(params.build())
        }
        // A null result or null list becomes empty, which leaves skuDetail null and renders the
        // single-price layout with an empty price.
        val skuResult = skuDetailsResult?.skuDetailsList ?: emptyList()


        // Results are matched by size: with one product it is sold directly, with two the sale
        // product is sold and the regular one is shown as the old price; any other size changes
        // nothing.
        when (skuResult.size) {
            1 -> {
                skuDetail = skuResult.first()
            }

            2 -> {

                skuDetail = skuResult.first { skuDetail ->
                    skuDetail.sku == KEY_INAPP_SALE_OFF
                }

                skuOld = skuResult.first { skuDetail ->
                    skuDetail.sku == KEY_INAPP_SKU
                }
            }
        }

        // bindView touches views, so it is posted back to the view thread after the IO query.
        binding.btnOneTimePurchase.post{
            bindView(skuOld)
        }
    }

    private fun setupListener() {
        // The click subscriptions are collected in compositeDisposable so they can be disposed
        // together with it.
        compositeDisposable.addAll(
            binding.btnBack.click {
                onHandleBack()
            },
            binding.btnMonthlyPurchase.click {

            },
            binding.btnOneTimePurchase.click {
                onLaunchPurchase()
            },
            binding.btnPurchaseSellOff.click {
                onLaunchPurchase()
            },
            binding.btnRestorePurchase.click {
                onRestore()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuperZipProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
        // Runs last so the buttons and spinner exist before billing callbacks can touch them.
        connectBilling()
    }

    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        private const val KEY_INAPP_SKU = "zip_premium"
        private const val KEY_INAPP_SALE_OFF = "zip_sale_off"

        /**
         * Puts the splash flag under KEY_FROM_SPLASH, which isFromSplash reads back and which
         * defaults to false.
         */
        fun createIntent(context: Context, fromSplash: Boolean = false): Intent {
            return Intent(context, PremiumActivity::class.java)
                .putExtra(KEY_FROM_SPLASH, fromSplash)
        }
    }
}
