// Stand-in for com.hd.viewcapture.ViewCapture (HelloHuDi's ViewCapture, served nowhere reachable): draws a view, at
// its laid-out size, into a new bitmap.
package com.hd.viewcapture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewCapture {

    private final View view;

    private ViewCapture(View view) {
        this.view = view;
    }

    @NonNull
    public static ViewCapture with(@NonNull View view) {
        return new ViewCapture(view);
    }

    /** What the view shows now (its own background, if any, included), or null while it has no size. */
    public Bitmap getBitmap() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
