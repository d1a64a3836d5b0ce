// Stand-in for androidx.camera.core.Preview (CameraX core): streams what the camera sees to a surface provider
// (a PreviewView). The stand-in camera's stream is its one frame, handed over while bound.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preview extends UseCase {

    @Nullable
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(@Nullable SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onBoundChanged();
    }

    @Override
    void onBoundChanged() {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(isBound() ? StandInCamera.getFrame() : null);
        }
    }

    /** Receives the preview stream: here the stand-in camera's frame, or null when the stream stops. */
    public interface SurfaceProvider {
        void onFrame(@Nullable Bitmap frame);
    }

    public static final class Builder {

        @NonNull
        public Preview build() {
            return new Preview();
        }
    }
}
