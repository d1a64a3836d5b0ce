// Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit text recognition): the client that reads the
// text of an image; TextRecognition.getClient makes one.
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {

    /** Reads the image off the main thread; the task's listeners run on the main thread. */
    @NonNull
    Task<Text> process(@NonNull InputImage image);

    /** Releases the client, as ML Kit's close does; the Tesseract stand-in holds nothing to release. */
    default void close() {
    }
}
