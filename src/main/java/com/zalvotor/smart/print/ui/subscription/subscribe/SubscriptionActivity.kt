/*
 * Runs the paywall screen where the user picks one of three subscription plans and buys it, then
 * forwards them to MainActivity. onCreate inflates the layout and builds four parallel view lists,
 * wires the click handlers that keep selectedProduct and the highlighted card in step, and then
 * creates the IapConnector billing helper. Billing callbacks fill in the plan prices and write the
 * purchase flag into PrefHelper, and a successful purchase or a back press leads into moveToNext.
 * Intent extras decide whether back returns to the caller or moves on to MainActivity.
 */
package com.zalvotor.smart.print.ui.subscription.subscribe

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.SubscriptionLytBinding
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.subscription.BillingClientConnectionListener
import com.zalvotor.smart.print.ui.subscription.DataWrappers
import com.zalvotor.smart.print.ui.subscription.IapConnector
import com.zalvotor.smart.print.ui.subscription.SubscriptionServiceListener
import com.zalvotor.smart.print.utils.Constants
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.zalvotor.smart.print.utils.Utils
import com.zalvotor.smart.print.utils.language_select.PrefHelper

class SubscriptionActivity : AppCompatActivity() {
    private lateinit var billingServiceConnector: IapConnector
    lateinit var binding: SubscriptionLytBinding
    var isFromHome = false
    var isInternetAvailable = false
    var prefs: PrefHelper? = null
    /**
     * The four lists below share one index order: 0 is the yearly card, 1 the half-year card and 2
     * the monthly card. onLayoutSelected and onPricesUpdated rely on that order.
     */
    lateinit var yearlyHalfMonthlyConstaints: List<ConstraintLayout>
    lateinit var yearlyHalfMonthlyPriceTvs: List<TextView>
    lateinit var yearlyHalfMonthlyTopBar: List<ImageView>
    lateinit var yearlyHalfMonthlyBestOfferTvs: List<TextView>
    private var TAG = "SubscriptionActivity"
    /**
     * Holds the product key that the buy button sends to subscribe. It starts on the half-year
     * plan, matching the card that is highlighted first.
     */
    private var selectedProduct ="SUB_HALF_YEAR_PACK"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters. initialSetup must inflate the binding and fill the lists before
        // clickListeners indexes them. The buy handler only reads billingServiceConnector when
        // clicked, after initBilling has assigned it.
        initialSetup()
        clickListeners()
        initBilling()
    }

    private fun initialSetup() {
        // Network state is read once here and is not refreshed later.
        isInternetAvailable = isNetworkAvailable()
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding = SubscriptionLytBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = PrefHelper(this)
        // The FROM_HOME extra defaults to false when the caller does not send it.
        isFromHome = intent.getBooleanExtra("FROM_HOME", false)
        yearlyHalfMonthlyConstaints =
            listOf(
                binding.topcalenderCard,
                binding.botcalenderCard,
                binding.rightcalenderCard
            )
        yearlyHalfMonthlyPriceTvs =
            listOf(
                binding.lifeTimePriceTv1,
                binding.halfYearPriceTv1,
                binding.monthlyPriceTv1
            )

        yearlyHalfMonthlyTopBar =
            listOf(
                binding.topView1,
                binding.topView1hf,
                binding.topView1mf
            )
        yearlyHalfMonthlyBestOfferTvs =
            listOf(
                binding.topTv1,
                binding.bestOfferhf1,
                binding.bestOffermf1
            )

        // The back arrow only appears after the delay given to withDelay, so the user cannot leave
        // through it right away.
        withDelay(this, 3000) { binding.goBackIm.makeViewVisible() }

    }

    private fun clickListeners() {


        binding.apply {

            // Selects the half-year plan as the default and sizes the cards before the first
            // layout pass, so the screen opens with that card raised.
            selectedProduct ="SUB_HALF_YEAR_PACK"
            onLayoutSelected(
                yearlyHalfMonthlyConstaints[1],
                yearlyHalfMonthlyPriceTvs[1],
                yearlyHalfMonthlyTopBar[1],
                yearlyHalfMonthlyBestOfferTvs[1]
            )
            // Calling super skips this class's onBackPressed override, so the arrow always returns
            // to the previous screen and never runs moveToNext.
            goBackIm.setOnSingleClickListener {
                super.onBackPressed()
            }

            // Purchases whichever key the last tapped card stored in selectedProduct, which is the
            // half-year plan if no card was tapped.
            buyPlanBtn.setOnSingleClickListener {
                billingServiceConnector.subscribe(this@SubscriptionActivity,selectedProduct)
            }
            yearlyHalfMonthlyConstaints[1].setOnClickListener {
                selectedProduct ="SUB_HALF_YEAR_PACK"
                onLayoutSelected(
                    yearlyHalfMonthlyConstaints[1],
                    yearlyHalfMonthlyPriceTvs[1],
                    yearlyHalfMonthlyTopBar[1],
                    yearlyHalfMonthlyBestOfferTvs[1]
                )
            }
            yearlyHalfMonthlyConstaints[2].setOnClickListener {
                selectedProduct ="SUB_MONT_PACK"
                onLayoutSelected(
                    yearlyHalfMonthlyConstaints[2],
                    yearlyHalfMonthlyPriceTvs[2],
                    yearlyHalfMonthlyTopBar[2],
                    yearlyHalfMonthlyBestOfferTvs[2]
                )
            }
            yearlyHalfMonthlyConstaints[0].setOnClickListener {
                selectedProduct ="SUB_YEARLY_PACK"
                onLayoutSelected(
                    yearlyHalfMonthlyConstaints[0],
                    yearlyHalfMonthlyPriceTvs[0],
                    yearlyHalfMonthlyTopBar[0],
                    yearlyHalfMonthlyBestOfferTvs[0]
                )
            }
            // Like the back arrow, this calls the base back handling directly and skips the
            // fromMain check.
            continueWithAdsBtn.setOnSingleClickListener {
                super.onBackPressed()
            }
            privacyPolicyBtn.setOnSingleClickListener {
                // A failure while opening the link is caught and shown to the user as a toast
                // instead of crashing the screen.
                try {
                    Utils().openLink(
                        "https://legal.example/policy",
                        this@SubscriptionActivity
                    )
                    Log.d(TAG, "privacyPolicyBtn: 2")
                } catch (e: Exception) {
                    this@SubscriptionActivity.showToast("Link not available..")
                    Log.d(TAG, "privacyPolicyBtn: 3")
                }

            }

            termOfUseBtn.setOnSingleClickListener {
                try {
                    Utils().openLink(
                        "https://legal.example/policy",
                        this@SubscriptionActivity
                    )
                    Log.d(TAG, "privacyPolicyBtn: 2")
                } catch (e: Exception) {
                    this@SubscriptionActivity.showToast("Link not available..")
                    Log.d(TAG, "privacyPolicyBtn: 3")
                }

            }
        }
    }

    /**
     * Makes the first case-sensitive match of str inside the TextView's current text clickable and
     * tinted with themeColor. A tap runs action, and the span is underlined only when underlined
     * is true. LinkMovementMethod is needed for the span to receive taps, and a transparent
     * highlight hides the tap flash.
     */
    private fun makeTextLink(
        textView: TextView, str: String, underlined: Boolean,  integer: Int?, action: (() -> Unit)? = null
    ) {
        val spannableString = SpannableString(textView.text)
        val color = ContextCompat.getColor(this, R.color.themeColor)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                 action?.invoke()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = underlined
                textPaint.color = color
            }
        }


        // Example: for the text "Read Terms" with str "Terms", the index is 5 and the span covers
        // characters 5 to 10. When there is no match, the span starts at 0 and covers str.length
        // characters.
        var startIndexOf = spannableString.indexOf(str,0 , false)
        // Fall back to the start of the text when str is not found
        if (startIndexOf == -1) startIndexOf = 0
        spannableString.setSpan(
            clickableSpan,
            startIndexOf,
            startIndexOf + str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
        textView.movementMethod= LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Resets every card to the 102sdp height and hides all top bars and best-offer labels. It then
     * raises the chosen card to 115sdp and shows the top bar passed in. The caller must pass views
     * from the same index of the four lists.
     */
    private fun onLayoutSelected(selectedLayout: View,priceTextView: TextView,topBarView: ImageView,bestOfferText: TextView) {

        for((i, lay) in yearlyHalfMonthlyConstaints.withIndex()){
            lay.layoutParams.height=resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._102sdp)
            yearlyHalfMonthlyTopBar[i].makeViewGone()
            yearlyHalfMonthlyBestOfferTvs[i].makeViewGone()
        }

        // The chosen card is matched by reference against the three binding cards. A view that is
        // none of them leaves every card in its reset state.
        if (selectedLayout==binding.topcalenderCard) {
           selectedLayout.layoutParams.height=resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._115sdp)
            topBarView.makeViewVisible()

        } else if (selectedLayout==binding.botcalenderCard) {
            selectedLayout.layoutParams.height=resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._115sdp)
            topBarView.makeViewVisible()
            // Only the half-year card shows its best-offer label when selected. The other two
            // cards show just their top bar.
            yearlyHalfMonthlyBestOfferTvs[1].makeViewVisible()
        } else if (selectedLayout==binding.rightcalenderCard) {
            selectedLayout.layoutParams.height=resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._115sdp)
            topBarView.makeViewVisible()
        }

    }
    private fun initBilling() {

        // The same three product keys are used by the click handlers and the price and purchase
        // callbacks below, so a key must be changed in all of these places together.
        billingServiceConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf(
                "SUB_HALF_YEAR_PACK",
                "SUB_MONT_PACK",
                "SUB_YEARLY_PACK"
            ),
            key = Constants.bilingKey
        )

        billingServiceConnector.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("billing", "onConnected: ")
            }
        })

        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {

                // Any of the three known keys counts as a purchase. An unrecognised sku is
                // ignored, with no toast, no flag and no navigation.
                when (purchaseInfo.sku) {
                    "SUB_HALF_YEAR_PACK", "SUB_MONT_PACK", "SUB_YEARLY_PACK" -> {
                        Toast.makeText(
                            this@SubscriptionActivity,
                            getString(R.string.successfully_subscribed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Stores the purchase flag under IS_Purchased_Key, then leaves this screen
                        // through moveToNext. This is skipped if prefs is null.
                        prefs?.putBoolean("IS_Purchased_Key",true)
                        moveToNext()
                    }
                    else -> {
                    }
                }
            }

            // A restored subscription only sets the flag. It does not navigate or show a toast.
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                prefs?.putBoolean("IS_Purchased_Key",true)
            }

            // Each known key writes the price of the first ProductDetails in its list into the
            // TextView at that plan's index. For example, SUB_MONT_PACK fills monthlyPriceTv1 at
            // index 2. Keys outside the three plans are ignored.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                Log.e("billing", "onPricesUpdated: $iapKeyPrices")
                iapKeyPrices.keys.forEach { key ->
                    Log.e("billing", "onPricesUpdated: $key")
                    when (key) {
                        "SUB_YEARLY_PACK" -> {
                            yearlyHalfMonthlyPriceTvs[0].text =
                                iapKeyPrices["SUB_YEARLY_PACK"]?.get(0)?.price.toString()
                        }
                        "SUB_HALF_YEAR_PACK" -> {
                            yearlyHalfMonthlyPriceTvs[1].text =
                                iapKeyPrices["SUB_HALF_YEAR_PACK"]?.get(0)?.price.toString()
                        }
                        "SUB_MONT_PACK" -> {
                            yearlyHalfMonthlyPriceTvs[2].text =
                                iapKeyPrices["SUB_MONT_PACK"]?.get(0)?.price.toString()
                        }

                    }
                }
            }

            // When no purchases are reported, the flag is cleared to false, so a lapsed
            // subscription stops counting as purchased.
            override fun onEmptyPurchasedList() {
                prefs?.putBoolean("IS_Purchased_Key",false)
            }
        })
    }

    /**
     * Unless the caller set fromMain to true, back does not return. It opens MainActivity and
     * finishes this screen instead.
     */
    override fun onBackPressed() {
        if(!intent.getBooleanExtra("fromMain",false)) moveToNext() else
        super.onBackPressed()
    }

   /**
    * Both branches start MainActivity and finish this activity. They differ only in the fromSplash
    * extra.
    */
   private fun moveToNext() {
        // The isFirstFlow extra is read from the activity's launch intent. The local intent
        // declared on the next line shadows it only inside this branch.
        if(intent.getBooleanExtra("isFirstFlow",false)){
            val intent= Intent(this@SubscriptionActivity, MainActivity::class.java)
            intent.putExtra("fromSplash",true)
            startActivity(intent)
            finish()
        }
        else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }


}
