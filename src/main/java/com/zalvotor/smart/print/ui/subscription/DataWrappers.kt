package com.zalvotor.smart.print.ui.subscription

class DataWrappers {

    /** One pricing phase of a plan; price is formatted for display, e.g. "$4.99". */
    data class ProductDetails(
        val title: String?,
        val description: String?,
        val price: String?,
        val priceAmount: Double?,
        val priceCurrencyCode: String?,
        val billingPeriod: String?
    )

    data class PurchaseInfo(
        val sku: String,
        val orderId: String?,
        val purchaseToken: String,
        val purchaseTime: Long,
        val isAcknowledged: Boolean,
        val isAutoRenewing: Boolean
    )
}
