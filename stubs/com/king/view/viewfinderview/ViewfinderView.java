// Stand-in for com.king.view.viewfinderview.ViewfinderView (jenly1314's ViewfinderView, served nowhere reachable): the
// scanner overlay, a dimmed mask around a centred square frame with corner marks and a laser line.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewfinderView extends View {

    private static final float FRAME_RATIO = 0.625f;
    private static final int MASK_COLOR = 0x60000000;
    private static final int ACCENT_COLOR = 0xFF1FB3E2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(@NonNull Context context) {
        this(context, null);
    }

    public ViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom attributes are never read in this stub, so colours and frame size stay fixed, unlike
     * the library, which styles the overlay from them.
     */
    public ViewfinderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int side = (int) (Math.min(width, height) * FRAME_RATIO);
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ACCENT_COLOR);
        float thick = 4 * density;
        float length = 16 * density;
        drawCorner(canvas, frame.left, frame.top, thick, length, 1, 1);
        drawCorner(canvas, frame.right, frame.top, thick, length, -1, 1);
        drawCorner(canvas, frame.left, frame.bottom, thick, length, 1, -1);
        drawCorner(canvas, frame.right, frame.bottom, thick, length, -1, -1);
        // The laser stays still at the frame's centre in this stub, unlike the library, which
        // moves it across the frame on each redraw.
        float laserY = frame.exactCenterY();
        canvas.drawRect(frame.left + thick, laserY - density, frame.right - thick, laserY + density, paint);
    }

    /** An L of two bars meeting at (x, y), pointing into the frame (dx, dy = +1 or -1). */
    private void drawCorner(Canvas canvas, float x, float y, float thick, float length, int dx, int dy) {
        canvas.drawRect(Math.min(x, x + dx * length), Math.min(y, y + dy * thick),
                Math.max(x, x + dx * length), Math.max(y, y + dy * thick), paint);
        canvas.drawRect(Math.min(x, x + dx * thick), Math.min(y, y + dy * length),
                Math.max(x, x + dx * thick), Math.max(y, y + dy * length), paint);
    }
}
