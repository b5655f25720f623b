/*
 * Shows a paywall screen that loads subscription and one-time product details from Google Play
 * Billing, lets the user pick one plan card and launches the matching purchase. onCreate builds
 * the views and click handlers, then fetchProducts connects the billing client if needed and runs
 * two independent queries whose results fill the subscription cards (bindView) and the lifetime
 * card (bindViewOneTime). The chosen plan is held in buttonSubClick. updateStateButtonSub keeps
 * the card selection and the summary under the buy button in step with it, and onSubEvent reads it
 * to pick the purchase flow. A countdown timer swaps between the sale and regular yearly cards
 * until the stored sale end time passes, and leaving the screen goes through nextScreen, whose
 * target depends on whether the screen was opened from the splash flow.
 */
package vn.syvelix.app.features.ui.pro

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.core.view.isVisible

import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.utils.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.getKoin

import timber.log.Timber

import vn.syvelix.app.R
import vn.syvelix.app.common.extension.click
import vn.syvelix.app.common.extension.getTimeDiscount
import vn.syvelix.app.common.extension.gone
import vn.syvelix.app.common.extension.visible
import vn.syvelix.app.common.repository.SubRepository
import vn.syvelix.app.databinding.ActivityPremiumBinding
import vn.syvelix.app.features.google.google_billing.GoogleBilling
import vn.syvelix.app.features.google.google_billing.toProductOneTimeType
import vn.syvelix.app.features.ui.base.BaseActivity
import vn.syvelix.app.features.ui.language.SettingLanguageActivity
import vn.syvelix.app.features.ui.main.MainActivity
import vn.syvelix.app.features.utils.ToastUtil
import vn.syvelix.app.features.utils.spannable.LinkTouchMovementMethod
import vn.syvelix.app.features.utils.spannable.styleSpans
import vn.syvelix.app.features.utils.spannable.withClickLinkSpan
import vn.syvelix.app.features.utils.spannable.withStyleSpan

class PremiumActivity : BaseActivity() {

    private lateinit var binding: ActivityPremiumBinding
    /**
     * Holds the running sale countdown so onCleanDiscount can cancel it; null before
     * startTimeDiscount creates one and after onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Initial plan: the sale yearly card when the preference reports a flash sale, otherwise
     * lifetime. It is evaluated when the activity object is constructed, and updateStateButtonSub
     * overwrites it on every card tap and on each bindView.
     */
    private var buttonSubClick =
        if (appPreference.isFlashSale()) ButtonSubClick.YEAR_SALE else ButtonSubClick.LIFE_TIME

    /**
     * Reads the extra written by createIntent; a missing intent or extra both give false, in which
     * case nextScreen only finishes and failed purchases stay on this screen.
     */
    private val isFromSplash by lazy { intent?.getBooleanExtra(KEY_FROM_SPLASH, false) ?: false }

    /**
     * Resolved from the Koin container on first use; SYNCHRONIZED makes the initializer run once
     * even if first accessed from several threads.
     */
    private val subRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SubRepository>()
    }

    /**
     * override method
     */
    override fun onBackPressed() {
        // super is not called, so back never finishes the activity by default; it always takes the
        // same path as the close button.
        nextScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView runs first so the views and click handlers exist; fetchProducts then shows the
        // loading state and starts the asynchronous queries.
        initView()
        fetchProducts()
    }

    override fun onDestroy() {
        // The shared billing instance is disconnected and the countdown cancelled before super, so
        // no further timer tick writes to this activity's views.
        GoogleBilling.getInstance(this).disconnect()
        onCleanDiscount()
        super.onDestroy()
    }

    private fun initView() {
        setTextNote(binding.txtPremiumNote)
        // Every click subscription is added to compositeDisposable, so clearing that container
        // ends all of them together.
        compositeDisposable.addAll(
            binding.llLifeTime.click {
                updateStateButtonSub(ButtonSubClick.LIFE_TIME)
            },
            binding.llWeek.click {
                updateStateButtonSub(ButtonSubClick.WEEK)
            },

            binding.llMonth.click {
                updateStateButtonSub(ButtonSubClick.MONTH)
            },
            binding.llYear.click {
                updateStateButtonSub(ButtonSubClick.YEAR)
            },

            binding.llYearSaleOff.click {
                updateStateButtonSub(ButtonSubClick.YEAR_SALE)
            },
            binding.btnClose.click {
                nextScreen()
            },
            binding.btnRestore.click {
                // Restore only checks one-time purchase state through checkStateInApp;
                // subscriptions are not part of it.
                onRestoreOneTime()
            },
            binding.btnSub.click {
                onSubEvent()
            }
        )
    }

    /**
     * update state button sub
     */
    private fun updateStateButtonSub(click: ButtonSubClick) {
        buttonSubClick = click
        // Each card and its check icon are selected exactly when their value equals click, so only
        // one plan appears selected at a time.
        binding.llYearSaleOff.isSelected = click == ButtonSubClick.YEAR_SALE
        binding.iconCheckYearSaleOff.isSelected = click == ButtonSubClick.YEAR_SALE
        binding.llYear.isSelected = click == ButtonSubClick.YEAR
        binding.iconCheckYear.isSelected = click == ButtonSubClick.YEAR
        binding.llMonth.isSelected = click == ButtonSubClick.MONTH
        binding.iconCheckMonth.isSelected = click == ButtonSubClick.MONTH
        binding.llWeek.isSelected = click == ButtonSubClick.WEEK
        binding.iconCheckWeek.isSelected = click == ButtonSubClick.WEEK
        binding.llLifeTime.isSelected = click == ButtonSubClick.LIFE_TIME
        binding.iconCheckLifeTime.isSelected = click == ButtonSubClick.LIFE_TIME
        // Rebuilds the buy-button summary from the price text already shown on the chosen card.
        updateTextButtonSub(click)
    }

    private fun fetchProducts() {
        binding.containerState.showLoading()
        // The connect step is skipped when the shared billing client already reports a connection.
        if (GoogleBilling.getInstance(this).isConnected()) {
            getAllProduct()
        } else {
            connectGoogleBilling()
        }
    }

    private fun connectGoogleBilling() {
        compositeDisposable.add(
            subRepository.connect().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        getAllProduct()
                    },
                    {
                        // On connection failure the loading view is replaced by content so the
                        // screen is not stuck on a spinner; no product query runs.
                        ToastUtil.showToast(this, "Connect error!. Please check internet connection or reOpen App")
                        binding.containerState.showContent()
                        Timber.e(it)
                    }
                )
        )
    }

    private fun getAllProduct() {
        binding.containerState.showLoading()
        // The two queries run in separate chains and each calls showContent when it terminates, so
        // loading can end before the other card group has been filled.
        getProductDetail()
        getOneTimeProductDetail()
    }

    private fun getProductDetail() {
        compositeDisposable.add(
            subRepository.followQueryProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe(
                    {
                        // The emitted value is not used; bindView reads product details from
                        // GoogleBilling's productDetails list instead.
                        bindView()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun bindView() {
        // All subscription cards are shown first; startTimeDiscount at the end then hides one of
        // the two yearly cards.
        binding.llYear.visible()
        binding.llYearSaleOff.visible()
        binding.llMonth.visible()
        binding.llWeek.visible()
        // Each pair is (offer text, formatted price); a missing product gives null and the views
        // receive empty strings.
        val weekContent = getProductDetail(GoogleBilling.ProductSubType.WEEK)?.toSubContent(
            GoogleBilling.ProductSubType.WEEK
        )
        setTextOffer(binding.txtOfferTextWeek, weekContent?.first ?: "", "Weekly")
        binding.txtPriceWeek.text = weekContent?.second ?: ""

        val monthContent = getProductDetail(GoogleBilling.ProductSubType.MONTH)?.toSubContent(
            GoogleBilling.ProductSubType.MONTH
        )
        setTextOffer(binding.txtOfferTextMonth, monthContent?.first ?: "", "Monthly")
        binding.txtPriceMonth.text = monthContent?.second ?: ""

        val yearContent = getProductDetail(GoogleBilling.ProductSubType.YEAR)?.toSubContent(
            GoogleBilling.ProductSubType.YEAR
        )
        val yearSaleOffContent =
            getProductDetail(GoogleBilling.ProductSubType.YEAR_SALE_OFF)?.toSubContent(
                GoogleBilling.ProductSubType.YEAR_SALE_OFF
            )
        // The regular yearly card (txtOfferTextYear, txtPriceYear) shows the YEAR_SALE_OFF product
        // and the sale card shows the YEAR product. toProductSubType uses the same pairing, so
        // tapping buy on a card purchases the product whose price that card shows; change both
        // places together.
        setTextOffer(binding.txtOfferTextYear, yearSaleOffContent?.first ?: "", "Yearly")
        binding.txtPriceYear.text = yearSaleOffContent?.second ?: ""
        setTextOffer(binding.txtOfferTextYearSaleOff, yearContent?.first ?: "", "Yearly")
        binding.txtPriceYearSaleOff.text = yearContent?.second ?: ""
        // The struck-through original price on the sale card is the YEAR_SALE_OFF price, the same
        // one shown on the regular yearly card.
        binding.txtPriceYearOriginal.text = yearSaleOffContent?.second ?: ""
        binding.txtPriceYearOriginal.setStrike()
        // Re-applies the current plan now that prices are set, so the summary under the buy button
        // includes the loaded price.
        updateStateButtonSub(buttonSubClick)
        startTimeDiscount()
    }

    private fun getOneTimeProductDetail() {
        compositeDisposable.add(
            subRepository.followQueryOneTimeProductDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { binding.containerState.showContent() }
                .subscribe(
                    {
                        bindViewOneTime()
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    private fun bindViewOneTime() {
        binding.llLifeTime.visible()
        // The lifetime product id comes from the app preference through toProductOneTimeType and
        // is looked up in the same shared productDetails list.
        val lifetimeDetail = GoogleBilling.getInstance(this).productDetails.find { it.productId == appPreference.toProductOneTimeType().productId }
        // Overrides the visible() call above: the lifetime card stays shown only when that product
        // was found.
        binding.llLifeTime.isVisible = (lifetimeDetail != null)
        // oneTimePurchaseOfferDetails carries the price of a one-time product; when it is absent
        // the price text is empty.
        val content = lifetimeDetail?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        binding.txtPriceLifeTime.text = content
    }

    /**
     * handle timer discount
     */
    private fun startTimeDiscount() {
        // getTimeSaleOff is compared with the current epoch time in milliseconds. For example, a
        // sale ending 90,000 ms from now gives a 90-second timer ticking every 1000 ms, each tick
        // showing the remaining time formatted by getTimeDiscount.
        val timeDiscount = appPreference.getTimeSaleOff() - System.currentTimeMillis()
        if (timeDiscount > 0) {
            binding.llYearSaleOff.visible()
            binding.llYear.gone()
            countDownTimer = object : CountDownTimer(timeDiscount, 1000) {
                override fun onFinish() {
                    // When the sale ends while the screen is open, the yearly cards swap back; the
                    // selected plan in buttonSubClick is not changed here.
                    binding.llYearSaleOff.gone()
                    binding.llYear.visible()
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.timeSaleOff.text = millisUntilFinished.getTimeDiscount()
                }
            }
            countDownTimer?.start()
        } else {
            // Zero or negative time left means the sale is over, so only the regular yearly card
            // is shown and no timer starts.
            binding.llYearSaleOff.gone()
            binding.llYear.visible()
        }
    }

    private fun onCleanDiscount() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun gotoMain() {
        // MainActivity is started through the logging helper, then this activity finishes so back
        // does not return to the paywall.
        safedk_PremiumActivity_startActivity_cc211cca1affbe8714515073baadb843(this, MainActivity.createIntent(this))
        finish()
    }

    /**
     * Set text
     */
    private fun updateTextButtonSub(subClick: ButtonSubClick) {
        // The price is read back from the card's text view, so the summary is only as current as
        // the last bindView or bindViewOneTime call.
        val price = when (subClick) {
            ButtonSubClick.YEAR -> binding.txtPriceYear.text.toString().trim()
            ButtonSubClick.LIFE_TIME -> binding.txtPriceLifeTime.text.toString().trim()
            ButtonSubClick.MONTH -> binding.txtPriceMonth.text.toString().trim()
            ButtonSubClick.WEEK -> binding.txtPriceWeek.text.toString().trim()
            ButtonSubClick.YEAR_SALE -> binding.txtPriceYearSaleOff.text.toString().trim()
        }

        // Example: MONTH with card price "$4.99" gives "3-Day FREE Trial, then $4.99/month -
        // Cancel anytime". WEEK drops the trial phrase, and LIFE_TIME shows only its label. The
        // trial wording is fixed text and does not consult checkOfferFree3day.
        binding.txtPriceSub.text = when (subClick) {
            ButtonSubClick.LIFE_TIME -> {
                subClick.textInButton
            }
            ButtonSubClick.WEEK -> {
                "$price/${subClick.textInButton} - " +
                    "Cancel anytime"
            }
            else -> {
                "3-Day FREE Trial, then $price/${subClick.textInButton} - " +
                    "Cancel anytime"
            }
        }
    }

    private fun setTextNote(textView: TextView) {
        // LinkTouchMovementMethod lets the click spans on Terms and Privacy receive touches.
        textView.movementMethod = LinkTouchMovementMethod()
        val context = textView.context
        // The note is built from consecutive spans: plain segments share the note color and 12sp
        // size, and the two link words open TERMS and PRIVACY through openLink.
        textView.text = SpannableStringBuilder().run {
            withStyleSpan(
                "By continuing you agree to our ",
                styleSpans(context) {
                    color(R.color.colorTextNotePremium)
                    size(R.dimen.size_12sp)
                }
            )
            withClickLinkSpan(
                context,
                "Terms",
                onClick = {
                    context?.let { openLink(it, TERMS) }
                }
            )
            withStyleSpan(
                " and ",
                styleSpans(context) {
                    color(R.color.colorTextNotePremium)
                    size(R.dimen.size_12sp)
                }
            )
            withClickLinkSpan(
                context,
                "Privacy",
                onClick = {
                    context?.let { openLink(it, PRIVACY) }
                }
            )
            withStyleSpan(
                " policies",
                styleSpans(context) {
                    color(R.color.colorTextNotePremium)
                    size(R.dimen.size_12sp)
                }
            )
            withStyleSpan(
                "\n",
                styleSpans(context) {
                    color(R.color.colorTextNotePremium)
                    size(R.dimen.size_12sp)
                }
            )
            withStyleSpan(
                "Subscription will auto-renew. Cancel anytime",
                styleSpans(context) {
                    color(R.color.colorTextNotePremium)
                    size(R.dimen.size_12sp)
                }
            )
        }
    }

    private fun openLink(context: Context, url: String) {
        // With no app able to handle ACTION_VIEW for the URL, startActivity throws
        // ActivityNotFoundException; it is only logged, so the tap does nothing.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            // Goes through the companion's logging helper, which ignores a null intent.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    private fun setTextOffer(textView: TextView, offerText: String, duration: String) {
        textView.movementMethod = LinkTouchMovementMethod()
        val context = textView.context
        // Example: offerText "3-day FREE trial" with duration "Weekly" gives "3-day FREE trial .
        // Weekly", the first part bold in the offer color; an empty offerText gives just "Weekly".
        textView.text = SpannableStringBuilder().run {
            withStyleSpan(
                "${if (offerText.isEmpty()) "" else "$offerText . "}",
                styleSpans(context) {
                    color(R.color.colorTextOfferPremium)
                    size(R.dimen.size_14sp)
                    typeface(Typeface.BOLD)
                }
            )
            withStyleSpan(
                duration,
                styleSpans(context) {
                    color(R.color.white)
                    size(R.dimen.size_14sp)
                }
            )
        }
    }

    private fun onSubEvent() {
        // LIFE_TIME uses the one-time flow; every other plan is mapped to a subscription product
        // by toProductSubType.
        if (buttonSubClick == ButtonSubClick.LIFE_TIME) {
            oneTimePurchase()
        } else {
            subPurchase(buttonSubClick.toProductSubType())
        }
    }

    /**
     * handle subscription
     */
    private fun subPurchase(subType: GoogleBilling.ProductSubType) {
        compositeDisposable.add(
            subRepository.followLaunchPurchase(
                subType,
                this
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // true means the purchase went through; false shows a failure toast and
                        // only leaves the screen when it was opened from splash.
                        if (it) {
                            onUpgradeSuccess()
                        } else {
                            ToastUtil.showToast(this, "Purchase fail!")
                            if (isFromSplash) {
                                nextScreen()
                            }
                        }
                    },
                    {
                        Timber.e(it)
                        // Errors show the throwable's message, or an empty toast when it has none,
                        // with the same splash-only exit.
                        ToastUtil.showToast(this, it.message ?: "")
                        if (isFromSplash) {
                            nextScreen()
                        }
                    }
                )
        )
    }

    /**
     * Same outcome handling as subPurchase, but no product type is passed; the repository picks
     * the one-time product.
     */
    private fun oneTimePurchase() {
        compositeDisposable.add(
            subRepository.followOneTimeLaunchPurchase(
                this
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it) {
                            onUpgradeSuccess()
                        } else {
                            ToastUtil.showToast(this, "Purchase fail!")
                            if (isFromSplash) {
                                nextScreen()
                            }
                        }
                    },
                    {
                        Timber.e(it)
                        ToastUtil.showToast(this, it.message ?: "")
                        if (isFromSplash) {
                            nextScreen()
                        }
                    }
                )
        )
    }

    private fun onUpgradeSuccess() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        // Logs event_purchase with purchase_state 0 before leaving; this is reached only after a
        // true purchase result.
        bundle.putInt("purchase_state", 0)
        firebaseAnalytics.logEvent("event_purchase", bundle)
        gotoMain()
    }

    private fun nextScreen() {
        // From splash, the language screen opens when either preference asks for it, otherwise
        // MainActivity. Outside the splash flow, nothing new starts and finish returns to the
        // previous screen.
        if (isFromSplash) {
            if (appPreference.canShowLanguageApp() || appPreference.isShowModeTutorial()) {
                onShowLanguage()
            } else {
                safedk_PremiumActivity_startActivity_cc211cca1affbe8714515073baadb843(
                    this,
                    MainActivity.createIntent(this@PremiumActivity)
                )
            }
        }
        // finish runs on every path, after any next activity has been started.
        finish()
    }

    private fun onShowLanguage() {
        safedk_PremiumActivity_startActivity_cc211cca1affbe8714515073baadb843(
            this,
            SettingLanguageActivity.createIntent(this)
        )
    }

    private fun onRestoreOneTime() {
        // The loading view covers the screen until doAfterTerminate restores the content, whether
        // the check succeeds or fails.
        binding.containerState.showLoading()
        compositeDisposable.add(
            subRepository.checkStateInApp()
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe(
                    {
                        // true shows the restored message; false and errors both report that the
                        // purchasing account was not found.
                        if (it) {
                            ToastUtil.showToast(this, "Restore successfully")
                        } else {
                            ToastUtil.showToast(this, "The account that purchased the app could not be found")
                        }
                    },
                    {
                        ToastUtil.showToast(this, "The account that purchased the app could not be found")
                    }
                )
        )
    }

    /**
     * Returns null when the product query has not loaded a product with that id.
     */
    private fun getProductDetail(productSubType: GoogleBilling.ProductSubType): ProductDetails? {
        return GoogleBilling.getInstance(this).productDetails.find {
            it.productId == productSubType.productId
        }
    }

    private fun ProductDetails.checkOfferFree3day(): Boolean {
        // True when any subscription offer has a pricing phase with billing period P3D, the ISO
        // 8601 form of three days; null offer details give false.
        return this.subscriptionOfferDetails?.find { offer ->
            offer.pricingPhases.pricingPhaseList.any {
                it.billingPeriod == "P3D"
            }
        } != null
    }

    private fun ProductDetails.toSubContent(
        productSubType: GoogleBilling.ProductSubType
    ): Pair<String, String> {
        // Takes the first offer that contains a phase whose billing period equals
        // productSubType.type, then that phase. Example: phases P3D and P1Y with type "P1Y" give
        // ("3-day FREE trial", the P1Y phase's formattedPrice).
        val price = this.subscriptionOfferDetails?.find { offer ->
            offer.pricingPhases.pricingPhaseList.any {
                it.billingPeriod == productSubType.type
            }
        }?.pricingPhases?.pricingPhaseList?.find {
            it.billingPeriod == productSubType.type
        }
        price?.let {
            val checkFee = if (this.checkOfferFree3day()) "3-day FREE trial" else ""
            return Pair(checkFee, price.formattedPrice)
        }
        // With no matching phase both texts are empty, so bindView shows only the duration label
        // and a blank price.
        return Pair("", "")
    }

    private fun TextView.getStrike(): Boolean {
        // Tests only the strike-through bit in paintFlags.
        return this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Sets or clears only the strike-through bit and leaves the other paint flags unchanged.
     */
    private fun TextView.setStrike(visible: Boolean = true) {
        paintFlags = if (visible) {
            this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    private fun ButtonSubClick.toProductSubType(): GoogleBilling.ProductSubType {
        return when (this) {
            // The yearly mapping is crossed to match the card pairing in bindView.
            ButtonSubClick.YEAR_SALE -> GoogleBilling.ProductSubType.YEAR
            ButtonSubClick.YEAR -> GoogleBilling.ProductSubType.YEAR_SALE_OFF
            ButtonSubClick.MONTH -> GoogleBilling.ProductSubType.MONTH
            ButtonSubClick.WEEK -> GoogleBilling.ProductSubType.WEEK
            else -> GoogleBilling.ProductSubType.YEAR_SALE_OFF
        }
    }

    /**
     * For subscriptions textInButton is the suffix after "/" in the summary; for LIFE_TIME it is
     * the whole summary. YEAR and YEAR_SALE share "year".
     */
    enum class ButtonSubClick(val textInButton: String) {
        LIFE_TIME("One time purchase"),
        WEEK("week"),
        MONTH("month"),
        YEAR("year"),
        YEAR_SALE("year")
    }

    companion object {
        private const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"
        private const val TERMS = "https://legal.example/terms"
        private const val PRIVACY = "https://legal.example/privacy"

        /**
         * isFromSplash defaults to false, so callers outside splash get a screen that only
         * finishes when left.
         */
        fun createIntent(context: Context, isFromSplash: Boolean = false): Intent {
            return Intent(context, PremiumActivity::class.java).apply {
                putExtra(KEY_FROM_SPLASH, isFromSplash)
            }
        }

        // Logs the call, then starts the activity when an intent is given
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns early, so startActivity is never called with null.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * The activity-typed variant used by gotoMain, nextScreen and onShowLanguage; it logs the
         * same way and also ignores a null intent.
         */
        @JvmStatic
        fun safedk_PremiumActivity_startActivity_cc211cca1affbe8714515073baadb843(
            activity: PremiumActivity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lvn/syvelix/app/features/ui/pro/PremiumActivity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
