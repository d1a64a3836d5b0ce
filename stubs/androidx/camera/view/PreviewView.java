// Stand-in for androidx.camera.view.PreviewView (CameraX view): shows the camera preview, centre-cropped to fill the
// view. The stand-in camera's preview is its frame.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    private final ImageView picture;
    private final Preview.SurfaceProvider surfaceProvider;

    public PreviewView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Frames arrive as bitmaps shown in an ImageView, unlike CameraX, whose surface provider
        // answers surface requests.
        surfaceProvider = frame -> post(() -> picture.setImageBitmap(frame));
    }

    @NonNull
    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
