/*
 * Wraps a Play BillingClient for subscription products. The constructor starts the connection, and
 * only an OK setup triggers loading the product details and the current purchases. Loaded details
 * are cached in productDetailsById, which subscribe needs, so buying works only after that query
 * has answered. Purchases arrive by two paths: the query after connecting reports them as restored
 * or as none, and onPurchasesUpdated after a flow reports them as purchased. Both paths filter by
 * state and signature and acknowledge what passes. Listeners are kept in plain lists and events
 * are not replayed, so a listener added after an event misses it.
 */
package com.zalvotor.smart.print.ui.subscription

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Google Play subscriptions for the given product ids. On connection it publishes the plans'
 * prices and the state of existing purchases; subscribe launches the purchase flow. A purchase
 * counts only when Play reports it PURCHASED and its signature verifies with the licence key
 * (`key`, base64 RSA public key). Every listener call runs on the main thread.
 */
class IapConnector(context: Context, subscriptionKeys: List<String>, key: String) {
    /**
     * toList makes a copy, so later changes to the caller's list do not change which products are
     * queried.
     */
    private val subscriptionKeys = subscriptionKeys.toList()
    private val base64PublicKey = key
    /**
     * onMain uses it to move work from Billing callbacks, which may run on other threads, onto the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Filled by queryProductDetails and keyed by product id. subscribe reads it.
     */
    private val productDetailsById = mutableMapOf<String, ProductDetails>()

    /**
     * Every flow result goes to onPurchasesUpdated through this listener. With pending purchases
     * enabled, a purchase can first arrive in a state other than PURCHASED, and it is then only
     * logged.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
        .enablePendingPurchases()
        .build()

    /**
     * A failed setup or a disconnect is only reported to the connection listeners. The two queries
     * run only after an OK setup.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any code other than OK, for example BILLING_UNAVAILABLE, is reported as false
                // together with that code.
                val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                onMain { connectionListeners.forEach { it.onConnected(connected, billingResult.responseCode) } }
                if (connected) {
                    queryProductDetails()
                    queryPurchases()
                } else {
                    Log.w(TAG, "Billing setup failed: $billingResult")
                }
            }

            // Reported as false with SERVICE_DISCONNECTED. Cached details remain, but subscribe
            // checks isReady before it uses them.
            override fun onBillingServiceDisconnected() {
                onMain {
                    connectionListeners.forEach {
                        it.onConnected(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                    }
                }
            }
        })
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /** Starts Play's purchase flow for the plan sku; does nothing until its details have loaded. */
    fun subscribe(activity: Activity, sku: String) {
        // Only the first offer of the plan is used. When a plan has several offers, which one is
        // bought follows the order Play returns.
        val details = productDetailsById[sku]
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        // isReady is false after a disconnect. details stays null until queryProductDetails has
        // answered for this sku.
        if (!billingClient.isReady || details == null || offerToken == null) {
            Log.w(TAG, "subscribe: $sku is not available (ready=${billingClient.isReady})")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // Only the launch result is checked here. The outcome of the purchase arrives later in
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "launchBillingFlow: $result")
        }
    }

    private fun queryProductDetails() {
        // With no ids, nothing is queried and onPricesUpdated never fires.
        if (subscriptionKeys.isEmpty()) return
        val products = subscriptionKeys.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "queryProductDetails: $billingResult")
                return@queryProductDetailsAsync
            }
            // Keyed by product id in the order Play returned the products. Each value flattens
            // every pricing phase of every offer, so an offer with a trial phase and a paid phase
            // adds two entries.
            val prices = linkedMapOf<String, List<DataWrappers.ProductDetails>>()
            detailsList.forEach { details ->
                productDetailsById[details.productId] = details
                // priceAmountMicros counts millionths of the currency unit, so 4990000 becomes
                // 4.99.
                prices[details.productId] = details.subscriptionOfferDetails.orEmpty().flatMap { offer ->
                    offer.pricingPhases.pricingPhaseList.map { phase ->
                        DataWrappers.ProductDetails(
                            title = details.title,
                            description = details.description,
                            price = phase.formattedPrice,
                            priceAmount = phase.priceAmountMicros / 1_000_000.0,
                            priceCurrencyCode = phase.priceCurrencyCode,
                            billingPeriod = phase.billingPeriod
                        )
                    }
                }
            }
            // Sent once for each successful query. An empty detailsList still produces a call,
            // with an empty map.
            onMain { subscriptionListeners.forEach { it.onPricesUpdated(prices) } }
        }
    }

    /** Reports each active, verified subscription as restored, or that there is none. */
    private fun queryPurchases() {
        // Only subscriptions are queried; one-time products are not.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // An error says nothing about what was bought, so the stored state is left alone.
                Log.w(TAG, "queryPurchases: $billingResult")
                return@queryPurchasesAsync
            }
            // Pending purchases and purchases that fail the signature check are treated as not
            // owned.
            val active = purchases.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(it)
            }
            // Acknowledgement is started but not awaited. Purchase objects do not change, so
            // listeners still see isAcknowledged as it was before this call.
            active.forEach { acknowledgeIfNeeded(it) }
            onMain {
                // Listeners get onEmptyPurchasedList when nothing passes the filter, even if some
                // purchases exist but are pending or unverified.
                if (active.isEmpty()) {
                    subscriptionListeners.forEach { it.onEmptyPurchasedList() }
                } else {
                    // One call per product in a purchase, for each listener. A purchase covering
                    // two products gives each listener two calls.
                    active.forEach { purchase ->
                        purchase.products.forEach { sku ->
                            subscriptionListeners.forEach { it.onSubscriptionRestored(purchaseInfo(purchase, sku)) }
                        }
                    }
                }
            }
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            // purchases may be null even with OK; orEmpty treats that as no purchases.
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { purchase ->
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Log.d(TAG, "Purchase not completed yet (state ${purchase.purchaseState})")
                } else if (!isSignatureValid(purchase)) {
                    Log.w(TAG, "Purchase ignored: its signature does not verify")
                } else {
                    acknowledgeIfNeeded(purchase)
                    onMain {
                        purchase.products.forEach { sku ->
                            subscriptionListeners.forEach { it.onSubscriptionPurchased(purchaseInfo(purchase, sku)) }
                        }
                    }
                }
            }
            // Play reports that the user already owns the item, so the purchases are reloaded and
            // reported as restored rather than purchased.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            // A cancel is only logged; listeners are not told.
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.d(TAG, "Purchase canceled: $billingResult")
            else -> Log.w(TAG, "Purchase failed: $billingResult")
        }
    }

    /**
     * Play refunds subscriptions that stay unacknowledged, so each verified purchase is
     * acknowledged here. A failure is only logged. A later queryPurchases tries again, because
     * isAcknowledged is then still false.
     */
    private fun acknowledgeIfNeeded(purchase: Purchase) {
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.w(TAG, "acknowledgePurchase: $result")
            }
        }
    }

    /**
     * Built once per product id, so the fields shared by one purchase repeat across its products.
     */
    private fun purchaseInfo(purchase: Purchase, sku: String) = DataWrappers.PurchaseInfo(
        sku = sku,
        orderId = purchase.orderId,
        purchaseToken = purchase.purchaseToken,
        purchaseTime = purchase.purchaseTime,
        isAcknowledged = purchase.isAcknowledged,
        isAutoRenewing = purchase.isAutoRenewing
    )

    /** True only when the purchase data was signed by the key Play holds for this app. */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // A blank key or missing data makes the purchase count as invalid.
        if (base64PublicKey.isBlank() || purchase.originalJson.isEmpty() || purchase.signature.isEmpty()) {
            return false
        }
        return try {
            // The key is parsed again on each check. A malformed key throws into the catch, and
            // then every purchase is rejected.
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            // SHA1withRSA is checked over the exact originalJson bytes. Kotlin's toByteArray
            // encodes them as UTF-8.
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            Log.w(TAG, "Signature check failed: ${e.message}")
            false
        }
    }

    private fun onMain(block: () -> Unit) {
        // Runs the block inline when already on the main thread and posts it otherwise. Posted
        // blocks run in the order they were posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private companion object {
        const val TAG = "IapConnector"
    }
}
