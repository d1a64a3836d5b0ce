/*
 * Paints a bitmap through a BitmapShader so that it fills the drawable's bounds centre-cropped,
 * clipped to a rectangle whose chosen corners are rounded. onBoundsChange does all the geometry:
 * it fits the shader's local matrix to the new bounds and rebuilds the rounded path. draw then
 * only fills that path with the shared paint, so nothing shows until bounds have been set. Alpha
 * and colour filter changes go to the same paint and request a redraw.
 */
package com.zalvotor.smart.print.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.max

/**
 * Draws bitmap centre-cropped to fill the bounds, with only the flagged corners (top-left,
 * top-right, bottom-left, bottom-right) rounded by radius pixels. It has no intrinsic size, so an
 * ImageView gives it its whole area.
 */
open class RoundedCornersDrawable(
    private val bitmap: Bitmap,
    private val radius: Float,
    private val tl: Boolean = false,
    private val tr: Boolean = false,
    private val bl: Boolean = false,
    private val br: Boolean = false
) : Drawable() {

    private val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        shader = this@RoundedCornersDrawable.shader
    }
    private val path = Path()
    private val shaderMatrix = Matrix()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A bitmap with a zero side would divide by zero below, so the shader matrix is then left
        // as it was.
        if (bitmap.width > 0 && bitmap.height > 0) {
            // The larger ratio makes the scaled bitmap cover both sides of the bounds; e.g. bounds
            // 200x100 and a 100x100 bitmap give scale 2, a 200x200 image shifted up by 50 so that
            // its middle shows.
            val scale = max(
                bounds.width() / bitmap.width.toFloat(),
                bounds.height() / bitmap.height.toFloat()
            )
            shaderMatrix.setScale(scale, scale)
            shaderMatrix.postTranslate(
                bounds.left + (bounds.width() - bitmap.width * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.height * scale) / 2f
            )
            shader.setLocalMatrix(shaderMatrix)
        }
        // Path radii are given clockwise from the top-left corner, as (x, y) pairs.
        val tlr = if (tl) radius else 0f
        val trr = if (tr) radius else 0f
        val brr = if (br) radius else 0f
        val blr = if (bl) radius else 0f
        // addRoundRect appends to the path, so without the reset the shape for earlier bounds
        // would stay in it and be drawn too.
        path.reset()
        path.addRoundRect(
            RectF(bounds),
            floatArrayOf(tlr, tlr, trr, trr, brr, brr, blr, blr),
            Path.Direction.CW
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
