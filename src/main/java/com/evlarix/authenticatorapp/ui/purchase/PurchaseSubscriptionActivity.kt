/*
 * Shows a subscription paywall in one of three layouts and starts a Google Play Billing purchase
 * for the chosen plan. onCreate inflates all three bindings, shows the one picked by the launch
 * extra, attaches PurchaseClickListener to each control, and calls updatePlanViews once. The three
 * offer fields and isValueSelected are the shared state. updatePlanViews turns them into prices,
 * discount and selection styling on every binding, and launchPurchaseFlow turns them into an offer
 * token for the billing client. The billing wrapper is created in onCreate and its connection is
 * ended in onDestroy, so the other methods rely on onCreate having run.
 */
package com.evlarix.authenticatorapp.ui.purchase

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.billing2.BillingClientWrapper
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import databinding.PurchaseScreenSingleBinding
import com.evlarix.authenticatorapp.R
import databinding.PurchaseScreenColumnsBinding
import databinding.PurchaseScreenValueplanBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evlarix.authenticatorapp.util.DialogDismissListener
import app.purchase.listeners.PurchaseTask
import app.purchase.listeners.PurchaseClickListener
import paywall.PurchaseFlowCallback
import app.purchase.listeners.PaywallLayout
import core.AppContextHolder
import kotlin.math.ceil
import java.text.NumberFormat
import java.util.Currency

/**
 * No code in this class assigns the three offer fields. Every view update and purchase launch
 * treats a null offer as unavailable.
 */
class PurchaseSubscriptionActivity : AppCompatActivity() {
    /**
     * Its first pricing phase supplies the monthly price and micros, and its token is sent when
     * the monthly plan is bought.
     */
    var monthlyProduct: SubscriptionOfferDetails? = null
    var yearlyProduct: SubscriptionOfferDetails? = null
    /**
     * When non-null, its token replaces the yearly one at purchase, and trial wording is used on
     * buttons and small print.
     */
    var trialProduct: SubscriptionOfferDetails? = null
    lateinit var billing: BillingClientWrapper
    /**
     * Default used until onCreate reads the launch extra. It decides which binding becomes the
     * content view, and the SINGLE value forces the yearly product at purchase.
     */
    var screenType = PaywallLayout.VALUE_PLAN

    lateinit var screenValueplan: PurchaseScreenValueplanBinding
    lateinit var screenColumns: PurchaseScreenColumnsBinding
    lateinit var screenSingle: PurchaseScreenSingleBinding
    var isOnboarding = false
    @JvmField
    var isValueSelected = true

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppContextHolder.applyTheme(this)
        super.onCreate(savedInstanceState)

        // Created before any listener or the onStart task can use it.
        billing = BillingClientWrapper(this)
        // The extra is used as an index into PaywallLayout.values(). A missing extra picks the first
        // declared constant, and an index past the end throws.
        screenType = PaywallLayout.values()[intent.getIntExtra("screenType", DEFAULT_INT)]
        isOnboarding = intent.getBooleanExtra("isOnboarding", false)

        //Init Screens
        screenValueplan = PurchaseScreenValueplanBinding.bind(layoutInflater.inflate(R.layout.purchase_screen_valueplan, null, false))
        screenColumns = PurchaseScreenColumnsBinding.bind(layoutInflater.inflate(R.layout.purchase_screen_columns, null, false))
        screenSingle = PurchaseScreenSingleBinding.bind(layoutInflater.inflate(R.layout.purchase_screen_single, null, false))

        //Init Screen Layout
        when (screenType) {
            PaywallLayout.VALUE_PLAN -> setContentView(screenValueplan.root)
            PaywallLayout.COLUMNS -> setContentView(screenColumns.root)
            PaywallLayout.SINGLE -> setContentView(screenSingle.root)
            else -> {}
        }

        //Set onClick Listeners
        screenValueplan.imageViewPurchaseClose.setOnClickListener(PurchaseClickListener(this, 0))
        screenValueplan.layoutValuePlan.setOnClickListener(PurchaseClickListener(this, 7))
        screenValueplan.layoutMonthlyPlan.setOnClickListener(PurchaseClickListener(this, 8))
        screenValueplan.buttonPurchase.setOnClickListener(PurchaseClickListener(this, 9))
        screenValueplan.privacyTerms.setOnClickListener(PurchaseClickListener(this, 11))
        screenValueplan.privacyPolicy.setOnClickListener(PurchaseClickListener(this, 10))

        screenSingle.imageViewPurchaseClose.setOnClickListener(PurchaseClickListener(this, 12))
        screenSingle.buttonPurchase.setOnClickListener(PurchaseClickListener(this, 13))
        screenSingle.privacyTerms.setOnClickListener(PurchaseClickListener(this, 15))
        screenSingle.privacyPolicy.setOnClickListener(PurchaseClickListener(this, 14))

        screenColumns.imageViewPurchaseClose.setOnClickListener(PurchaseClickListener(this, 1))
        screenColumns.layoutMonthlyPlan.setOnClickListener(PurchaseClickListener(this, 4))
        screenColumns.buttonPurchase.setOnClickListener(PurchaseClickListener(this, 2))
        screenColumns.privacyTerms.setOnClickListener(PurchaseClickListener(this, 6))
        screenColumns.privacyPolicy.setOnClickListener(PurchaseClickListener(this, 5))
        screenColumns.layoutYearlyPlan.setOnClickListener(PurchaseClickListener(this, 3))
        //Set Description String
        val description = getString(R.string.Purchase_Desc)
        val format = String.format(description, getString(R.string.app_name))
        screenColumns.smallPrint.text = format

        // This first pass draws the layouts from whatever offers are set at this point. With all
        // three null, it shows plain plan labels and hides the offer and small-print text.
        updatePlanViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        billing.billingClient.endConnection()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on the first start and again each time the activity comes back to the
        // foreground, such as after the billing or browser screen closes, so this task can run
        // many times.
        PurchaseTask(this, 0).run()
    }

    fun launchPurchaseFlow() {
        var productId: String
        var offerToken: String? = null

        // The SINGLE layout wires no plan selectors, so it always buys the yearly product
        // regardless of isValueSelected.
        if (isValueSelected || screenType == PaywallLayout.SINGLE) {
            productId = "subscription_year_0"
            offerToken = yearlyProduct?.offerToken

            // A trial offer takes precedence over the plain yearly offer, even when yearlyProduct
            // is null.
            if(trialProduct != null) {
                offerToken = trialProduct?.offerToken
            }
        } else {
            productId = "subscription_month_0"
            offerToken = monthlyProduct?.offerToken
        }

        // The callback is stored on the wrapper before the lookup. It also receives the local
        // failures reported below with code 0.
        val callback = PurchaseFlowCallback(productId, this)
        billing.productDetailsCallback = callback
        // Looks the product up by id among the details the wrapper has already loaded. If nothing
        // is loaded yet, this is null and the purchase fails at once instead of waiting.
        val product = billing.productDetailsList.firstOrNull { it.productId == productId }
        if (product == null) {
            callback.onFailure(0, "productId not found")
        } else {
            // Fall back to the product's first offer when none was loaded for the selected plan
            if (offerToken == null) {
                // Example: on the monthly plan with monthlyProduct unset, the token of the monthly
                // product's first listed offer is used. If the product has no offer list, the
                // token stays null.
                offerToken = product.subscriptionOfferDetails?.get(0)?.offerToken
            }
            if (offerToken == null) {
                callback.onFailure(0, "offerToken not found")
            } else {
                // One ProductDetailsParams with the chosen token makes up the flow.
                // launchBillingFlow opens the Play purchase screen over this activity, and the
                // purchase outcome arrives asynchronously rather than from this method.
                val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                productParamsBuilder.setProductDetails(product)
                productParamsBuilder.setOfferToken(offerToken)
                val list = listOf(productParamsBuilder.build())
                val flowParamsBuilder = BillingFlowParams.newBuilder()
                flowParamsBuilder.setProductDetailsParamsList(ArrayList(list))
                val flowParams = flowParamsBuilder.build()
                billing.billingClient.launchBillingFlow(this, flowParams)
            }
        }
    }

    /**
     * If startActivity throws, for example because no app handles ACTION_VIEW for the URL, a
     * dialog shows the URL inside the noBrowserIntent_msg text with an OK button.
     */
    fun openUrl(url: String){
        val web = Intent(Intent.ACTION_VIEW)
        web.data = Uri.parse(url)
        try {
            startActivity(web)
        }catch (e: Exception) {
            val messageFm = getString(R.string.noBrowserIntent_msg)
            val message = String.format(messageFm, url)
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle("")
            builder.setMessage(message)
            builder.setPositiveButton(resources.getString(R.string.OK), DialogDismissListener())
            builder.create().show()
        }
    }

    /**
     * Recomputes prices and selection state for all three bindings from the offer fields and
     * isValueSelected, so it can be called again whenever either one changes.
     */
    fun updatePlanViews(){
        val mProduct = monthlyProduct
        val yProduct = yearlyProduct
        val tProduct = trialProduct

        // Only the first pricing phase of each offer is read. A missing offer, phase list or phase
        // gives null, which hides or blanks the dependent text below.
        val mPricingPhase = (mProduct?.pricingPhases?.pricingPhaseList?.firstOrNull()) as PricingPhase?
        val yPricingPhase = (yProduct?.pricingPhases?.pricingPhaseList?.firstOrNull()) as PricingPhase?

        val yearlyPrice = yPricingPhase?.formattedPrice
        val monthlyPrice = mPricingPhase?.formattedPrice

        /*----------------------------------------
        --------------PRICE CALCULATION-----------
        ----------------------------------------*/

        val yearlyMicros = yPricingPhase?.priceAmountMicros
        val monthlyMicros = mPricingPhase?.priceAmountMicros

        // Savings of the yearly price against twelve monthly payments, rounded up. Example: a
        // yearly price of 29,990,000 micros and a monthly price of 4,990,000 micros give 1 -
        // 29,990,000 / 59,880,000 = 0.49917; times 100 that is 49.92, and ceil gives 50.
        val discountPercent = if(yearlyMicros != null && monthlyMicros != null) {
            ceil(((1 - yearlyMicros.toFloat() / (monthlyMicros * 12)) * 100).toDouble()).toInt()
        } else {null}

        val currencyCode = yPricingPhase?.priceCurrencyCode

        // Yearly price spread over twelve months, formatted in the device's default locale with
        // the yearly offer's currency. Example: 29,990,000 / 12 / 1,000,000 = 2.499, which shows
        // with at most two decimals as 2.50. An unknown currency code makes Currency.getInstance
        // throw, which yields null here.
        val finalPriceMonthly = if(yearlyMicros != null && currencyCode != null){
            try {
                val priceMonthly = yearlyMicros / 12f / 1e6f
                val nf = NumberFormat.getCurrencyInstance()
                nf.maximumFractionDigits = 2
                nf.currency = Currency.getInstance(currencyCode)
                nf.format(priceMonthly)
            } catch (e: Exception) {null}
        } else {null}

        /*----------------------------------------
        --------UPDATE 'OFFER' ITEM VIEWS---------
        ----------------------------------------*/

        if(yProduct != null && mProduct != null){
            // The value-plan offer text needs both offers. Without either one, the else branch
            // hides the discount, trial and small-print views.
            screenValueplan.offerMessage.visibility = View.VISIBLE
            if (tProduct != null){screenValueplan.freeTrialMessage.visibility = View.VISIBLE}

            if (yearlyPrice != null) {
                val yearlyLabel = getString(R.string.Yearly_Plan)
                val yearPrice = String.format(getString(R.string._____year), yearlyPrice)
                screenValueplan.valuePlanTitle.text = "$yearlyLabel $yearPrice"
            }else {screenValueplan.valuePlanTitle.text = getString(R.string.Yearly_Plan)}

            if(monthlyPrice != null) {
                val monthlyLabel = getString(R.string.Monthly_Plan)
                val monthPrice = String.format(getString(R.string._____month), monthlyPrice)
                screenValueplan.monthlyPlanTitle.text = "$monthlyLabel $monthPrice"
                screenValueplan.smallPrint.visibility = View.VISIBLE
                screenValueplan.smallPrint.text = String.format(getString(R.string.Monthly_Discount_Desc), monthlyPrice)
            }else {
                screenValueplan.monthlyPlanTitle.text = getString(R.string.Monthly_Plan)
                screenValueplan.smallPrint.visibility = View.INVISIBLE
            }

            if(discountPercent != null) {
                // Example: a discount of 50 is shown as -50%*.
                val ePercent = "-$discountPercent%*"
                screenValueplan.offerMessage.text = ePercent
            }
        }else{
            screenValueplan.freeTrialMessage.visibility = View.INVISIBLE
            screenValueplan.offerMessage.visibility = View.INVISIBLE
            screenValueplan.smallPrint.visibility = View.INVISIBLE
        }
        // Reset on every call, so that moving from a yearly trial selection to monthly does not
        // keep the trial label.
        screenValueplan.buttonPurchase.setText(R.string.CONTINUE)

        /*----------------------------------------
        ---------UPDATE SELECTED ITEM VIEWS-------
        ----------------------------------------*/

        if (isValueSelected) {
            screenValueplan.layoutValuePlan.setBackgroundResource(R.drawable.purchase_screen_plan_selected_bg)
            screenValueplan.layoutMonthlyPlan.setBackgroundResource(R.drawable.purchase_screen_plan_unselected_bg)
            screenValueplan.imageViewValueSelectionCheck.visibility = View.VISIBLE
            screenValueplan.imageViewMonthlySelectionCheck.visibility = View.INVISIBLE
            if (tProduct != null){
                screenValueplan.buttonPurchase.setText(R.string.CONTINUE_WITH_FREE_TRIAL)
            }
        }else{
            screenValueplan.layoutValuePlan.setBackgroundResource(R.drawable.purchase_screen_plan_unselected_bg)
            screenValueplan.layoutMonthlyPlan.setBackgroundResource(R.drawable.purchase_screen_plan_selected_bg)
            screenValueplan.imageViewValueSelectionCheck.visibility = View.INVISIBLE
            screenValueplan.imageViewMonthlySelectionCheck.visibility = View.VISIBLE
        }

        // The single layout's small print needs the yearly offer, its monthly equivalent and its
        // formatted yearly price. If any one is missing, it is hidden. trialProduct alone decides
        // between the trial and the plain wording.
        if(yProduct != null) {
            if (finalPriceMonthly != null) {
                if (yearlyPrice != null) {
                    screenSingle.smallPrint.visibility = View.VISIBLE
                    if (tProduct != null) {
                        screenSingle.buttonPurchase.setText(R.string.CONTINUE_WITH_FREE_TRIAL)
                        screenSingle.smallPrint.text = String.format(getString(R.string.Free_Trial_Billed_Anually_Desc), finalPriceMonthly, yearlyPrice)
                    } else {
                        screenSingle.buttonPurchase.setText(R.string.CONTINUE)
                        screenSingle.smallPrint.text = String.format(getString(R.string.Month_Billed_Anually_Desc), finalPriceMonthly, yearlyPrice)
                    }
                } else {
                    screenSingle.smallPrint.visibility = View.INVISIBLE
                }
            }else {
                screenSingle.smallPrint.visibility = View.INVISIBLE
            }
        }else {
            screenSingle.smallPrint.visibility = View.INVISIBLE
        }


        /*----------------------------------------
        --------UPDATE 'OFFER' ITEM VIEWS---------
        ----------------------------------------*/

        if (yProduct != null && mProduct != null){
            // Prices in the columns layout are blanked rather than hidden when they are missing.
            if (yearlyPrice != null) {
                screenColumns.priceYearly.text = yearlyPrice
            } else {
                screenColumns.priceYearly.text = ""
            }

            if(monthlyPrice != null) {
                screenColumns.priceMonthly.text = monthlyPrice
            } else {
                screenColumns.priceMonthly.text = ""
            }

            if(finalPriceMonthly!=null && yearlyPrice != null){
                if (tProduct != null) {
                    screenColumns.subtitleYearly.text = String.format(getString(R.string.Free_Trial_Billed_Anually_Desc), finalPriceMonthly, yearlyPrice)
                } else {
                    screenColumns.subtitleYearly.text = String.format(getString(R.string.Month_Billed_Anually_Desc), finalPriceMonthly, yearlyPrice)
                }
            }else{
                screenColumns.subtitleYearly.text = ""
            }

            // Discount_Percent receives the rounded-up integer computed above.
            if(discountPercent!=null){
                screenColumns.subtitleMonthly.visibility = View.VISIBLE
                screenColumns.subtitleMonthly.text = String.format(getString(R.string.Discount_Percent), discountPercent)
            }else{
                screenColumns.subtitleMonthly.visibility = View.INVISIBLE
            }

        }else{
            // Only the text is cleared here. The visibility of subtitleMonthly keeps whatever an
            // earlier call set.
            screenColumns.priceYearly.text = ""
            screenColumns.priceMonthly.text = ""
            screenColumns.subtitleMonthly.text = ""
            screenColumns.subtitleYearly.text = ""
        }
        // Reset before the selection branch, where a selected yearly plan with a trial changes it
        // to Try_Free.
        screenColumns.buttonPurchase.setText(R.string.CONTINUE)

        /*----------------------------------------
        ---------UPDATE SELECTED ITEM VIEWS-------
        ----------------------------------------*/

        if (isValueSelected) {
            screenColumns.layoutYearlyPlan.setBackgroundResource(R.drawable.purchase_screen_column_selected_bg)
            screenColumns.layoutMonthlyPlan.setBackgroundResource(R.drawable.purchase_screen_column_unselected_bg)
            // The yearly subtitle is visible only while the yearly column is selected, even when
            // its text is blank.
            screenColumns.subtitleYearly.visibility = View.VISIBLE
            if (tProduct != null){
                screenColumns.buttonPurchase.setText(R.string.Try_Free)
            }
        }else{
            screenColumns.layoutYearlyPlan.setBackgroundResource(R.drawable.purchase_screen_column_unselected_bg)
            screenColumns.layoutMonthlyPlan.setBackgroundResource(R.drawable.purchase_screen_column_selected_bg)
            screenColumns.subtitleYearly.visibility = View.INVISIBLE
        }
    }

}
