package com.zalvotor.smart.print.utils

object Constants {
    // The Play Console licence key (base64 RSA public key) goes here; this placeholder is not a key.
    val bilingKey: String = "BILLING_PUBLIC_KEY_PLACEHOLDER"
}
