// Stand-in for the device's camera, behind the CameraX stand-in (androidx.camera core/lifecycle/view): no camera HAL
// runs under Robolectric, so CameraX never opens a camera there. This "device" has one back-facing lens that sees the
// frame a test gives it; with no frame there is no camera. Not a CameraX class: tests call it.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public final class StandInCamera {

    private static volatile Bitmap frame;

    private StandInCamera() {
    }

    /** What the back lens sees from now on; null removes the camera (reset it after each test). */
    public static void setFrame(@Nullable Bitmap frame) {
        StandInCamera.frame = frame;
    }

    @Nullable
    public static Bitmap getFrame() {
        return frame;
    }
}
