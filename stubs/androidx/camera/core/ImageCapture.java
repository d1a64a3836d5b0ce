// Stand-in for androidx.camera.core.ImageCapture (CameraX core): takes a picture with the bound camera and saves it
// as a JPEG file. The stand-in camera's picture is its current frame (StandInCamera).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAPTURE_FAILED = 2;
    public static final int ERROR_CAMERA_CLOSED = 3;
    public static final int ERROR_INVALID_CAMERA = 4;

    private final int captureMode;

    private ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }

    /** Saves the frame seen now to the options' file; the callback runs on executor. */
    public void takePicture(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
            @NonNull OnImageSavedCallback callback) {
        if (!isBound()) {
            ImageCaptureException error =
                    new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        Bitmap frame = StandInCamera.getFrame();
        if (!isCameraOpen() || frame == null) {
            ImageCaptureException error = new ImageCaptureException(ERROR_CAMERA_CLOSED, "Camera is closed.", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        File file = outputFileOptions.file;
        int quality = captureMode == CAPTURE_MODE_MAXIMIZE_QUALITY ? 100 : 95;
        // The frame is encoded and written on the calling thread before takePicture returns, and
        // only the callback goes through executor, unlike CameraX, which captures and saves in the
        // background and returns at once.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(ERROR_FILE_IO, "Failed to write to file", e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {

        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }

    public static final class OutputFileOptions {

        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {

            private final File file;

            /**
             * Only a File target exists in this stub; CameraX's builder also accepts a MediaStore
             * Uri with ContentValues, or an OutputStream.
             */
            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static class OutputFileResults {

        @Nullable
        private final Uri savedUri;

        OutputFileResults(@Nullable Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class Builder {

        private int captureMode = CAPTURE_MODE_MINIMIZE_LATENCY;

        @NonNull
        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        @NonNull
        public ImageCapture build() {
            return new ImageCapture(captureMode);
        }
    }
}
