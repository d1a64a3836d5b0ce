/*
 * Describes one app language: name, flag image, list position and code.
 */
package com.zalvotor.smart.print.model

import android.graphics.drawable.Drawable

data class AppLanguages(
    val name:String,
    val flagDrawable: Drawable,
    val itemPosition: Int,
    val languageCode: String,
)
