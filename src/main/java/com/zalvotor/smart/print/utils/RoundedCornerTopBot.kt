package com.zalvotor.smart.print.utils

import android.graphics.Bitmap

/**
 * The top and bottom calendar cards' picture: the same drawing as RoundedCornersDrawable.
 */
class RoundedCornerTopBot(
    bitmap: Bitmap,
    radius: Float,
    tl: Boolean = false,
    tr: Boolean = false,
    bl: Boolean = false,
    br: Boolean = false
) : RoundedCornersDrawable(bitmap, radius, tl, tr, bl, br)
