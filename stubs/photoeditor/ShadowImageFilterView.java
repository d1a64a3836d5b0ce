// Stands in for PhotoEditor's GL filter renderer (ImageFilterView): under Robolectric there is no GL thread, so the
// read-back of the filtered picture never returns and a save after a filter or an effect never ends. This shadow
// hands back at once the photo the view was given, unfiltered; the filter itself is not drawn.
package photoeditor;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.ImageFilterView;
import kotlin.coroutines.Continuation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@Implements(ImageFilterView.class)
public class ShadowImageFilterView extends ShadowGLSurfaceView {

    @RealObject
    private ImageFilterView view;

    @Implementation
    protected Object saveBitmap$photoeditor_release(Continuation<? super Bitmap> continuation) {
        return ReflectionHelpers.getField(view, "mSourceBitmap");
    }
}
