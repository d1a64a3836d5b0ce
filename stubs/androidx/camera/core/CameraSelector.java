// Stand-in for androidx.camera.core.CameraSelector (CameraX core): picks a camera by the way its lens faces.
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private final Integer lensFacing;

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** Whether the stand-in device's one camera (back-facing) fits; not a CameraX member. */
    public boolean acceptsBackCamera() {
        return lensFacing == null || lensFacing == LENS_FACING_BACK;
    }

    public static final class Builder {

        private Integer lensFacing;

        @NonNull
        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        @NonNull
        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
