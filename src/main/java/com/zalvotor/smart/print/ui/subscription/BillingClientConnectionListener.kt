package com.zalvotor.smart.print.ui.subscription

interface BillingClientConnectionListener {
    /** status is true when the billing client connected; billingResponseCode is Play's answer. */
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
