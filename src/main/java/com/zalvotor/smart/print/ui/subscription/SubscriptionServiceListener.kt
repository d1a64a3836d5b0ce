package com.zalvotor.smart.print.ui.subscription

interface SubscriptionServiceListener {
    /** The plans found in the store, by product id; the first entry carries the displayed price. */
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)

    /** A subscription was just bought and verified. */
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    /** An active, verified subscription was found when the client connected. */
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    /** The purchase query found no active, verified subscription. */
    fun onEmptyPurchasedList()
}
