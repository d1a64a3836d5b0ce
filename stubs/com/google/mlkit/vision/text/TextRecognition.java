// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit text recognition). ML Kit's on-device model needs
// Google Play services and Android native code; this client hands the bitmap to Tesseract instead (tess4j over the
// system libtesseract, models from $TESSDATA_PREFIX or Debian's /usr/share/tesseract-ocr/5/tessdata).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.Tesseract;

public class TextRecognition {

    private static final String DEFAULT_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    /** One background thread for all recognisers, as ML Kit runs its detectors off the main thread. */
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    private TextRecognition() {
    }

    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        String language = options.getTesseractLanguage();
        return image -> {
            Bitmap bitmap = image.getUprightBitmap();
            if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            // The pixels are read on the caller's thread, while the bitmap is surely still alive.
            BufferedImage picture = toBufferedImage(bitmap);
            TaskCompletionSource<Text> result = new TaskCompletionSource<>();
            BACKGROUND.execute(() -> {
                try {
                    result.setResult(recognize(picture, language));
                } catch (Exception e) {
                    result.setException(e);
                }
            });
            return result.getTask();
        };
    }

    /** Opaque RGB copy of the bitmap, transparent pixels laid over white (as text on a page). */
    private static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int alpha = argb >>> 24;
            int red = ((argb >> 16) & 0xff) * alpha / 255 + 255 - alpha;
            int green = ((argb >> 8) & 0xff) * alpha / 255 + 255 - alpha;
            int blue = (argb & 0xff) * alpha / 255 + 255 - alpha;
            pixels[i] = (red << 16) | (green << 8) | blue;
        }
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);
        return picture;
    }

    private static Text recognize(BufferedImage picture, String language) throws Exception {
        String tessdata = System.getenv("TESSDATA_PREFIX");
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(tessdata != null && !tessdata.isEmpty() ? tessdata : DEFAULT_TESSDATA);
        tesseract.setLanguage(language);
        String found;
        try {
            found = tesseract.doOCR(picture);
        } catch (Error e) {
            // e.g. UnsatisfiedLinkError when libtesseract is missing: the task fails, as ML Kit's does.
            throw new Exception("Text recognition failed: " + e, e);
        }
        // ML Kit joins lines and blocks with single line breaks, with none around the whole text.
        return new Text(found.replaceAll("[ \\t]+\\n", "\n").replaceAll("\\n{2,}", "\n").trim());
    }
}
