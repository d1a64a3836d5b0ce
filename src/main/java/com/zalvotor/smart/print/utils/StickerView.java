/*
 * Draws a bitmap in a custom View, centre-cropped through a BitmapShader into a shape rectangle
 * and painted as an oval or a rectangle. setImage and setShapeType only store state and
 * invalidate; onDraw recomputes the shape rectangle and shader matrix from the current size and
 * padding on every pass. Nothing is drawn until setImage has given a bitmap with both sides
 * positive.
 */
package com.zalvotor.smart.print.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * One label on a sheet: draws its bitmap centre-cropped and clipped to its shape. CIRCLE and
 * SQUARE use the largest centred square; RECTANGLE and OVAL use the whole view. Java, so Kotlin
 * callers can both assign shapeType and call setShapeType(...).
 */
public class StickerView extends View {

    public enum ShapeType { RECTANGLE, CIRCLE, OVAL, SQUARE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF shapeRect = new RectF();
    private Bitmap bitmap;
    private BitmapShader shader;
    private ShapeType shapeType = ShapeType.RECTANGLE;

    public StickerView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        invalidate();
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returns early before any image is set, and for an empty bitmap, whose sides are divisors
        // in the scale below.
        if (bitmap == null || shader == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // e.g. a 300x200 content area with no padding gives side 200 and the rect
        // (50,0)-(250,200), so the circle drawn in it stays round.
        if (shapeType == ShapeType.CIRCLE || shapeType == ShapeType.SQUARE) {
            float side = Math.min(width, height);
            shapeRect.set(left + (width - side) / 2f, top + (height - side) / 2f,
                    left + (width + side) / 2f, top + (height + side) / 2f);
        } else {
            shapeRect.set(left, top, left + width, top + height);
        }

        // The bitmap is scaled to cover the shape rect and centred on that rect, not on the whole
        // view.
        float scale = Math.max(shapeRect.width() / bitmap.getWidth(), shapeRect.height() / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(
                shapeRect.left + (shapeRect.width() - bitmap.getWidth() * scale) / 2f,
                shapeRect.top + (shapeRect.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);

        // CIRCLE and OVAL both use drawOval, and the circle is round only because its rect is
        // square; RECTANGLE and SQUARE fall through to drawRect.
        switch (shapeType) {
            case CIRCLE:
            case OVAL:
                canvas.drawOval(shapeRect, paint);
                break;
            default:
                canvas.drawRect(shapeRect, paint);
                break;
        }
    }
}
