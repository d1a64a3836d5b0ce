// Stands in for the system print service: under Robolectric PrintManager.print() returns null and never calls the
// adapter. This shadow plays the system's "Save as PDF" printer instead. Like the print spooler, it drives the app's
// PrintDocumentAdapter step by step on the main looper: onStart, onLayout (attributes completed with the printer's
// defaults: A4, 300 dpi, no margins, colour), and once the layout callback says it finished, onWrite of all pages to a
// new file; once the write callback says it finished, onFinish and the file is recorded in PrintHost. A failed or
// cancelled step ends the job with onFinish and records nothing. The adapter may answer later or from another thread.
package printhost;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

@Implements(PrintManager.class)
public class ShadowPrintManager {

    private static final String TAG = "PrintHost";

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        // No "Can print only from an activity" check: under Robolectric the PrintManager holds the Application.
        if (TextUtils.isEmpty(printJobName)) {
            throw new IllegalArgumentException("printJobName cannot be empty");
        }
        if (documentAdapter == null) {
            throw new IllegalArgumentException("documentAdapter cannot be null");
        }
        Job job = new Job(printJobName, documentAdapter, withPrinterDefaults(attributes));
        job.post(job::start);
        // The callers ignore the PrintJob; there is no spooler to track it.
        return null;
    }

    /** The attributes the "Save as PDF" printer lays out with: the app's, with each missing one set to its default. */
    private static PrintAttributes withPrinterDefaults(PrintAttributes requested) {
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        PrintAttributes.MediaSize mediaSize = requested != null ? requested.getMediaSize() : null;
        builder.setMediaSize(mediaSize != null ? mediaSize : PrintAttributes.MediaSize.ISO_A4);
        PrintAttributes.Resolution resolution = requested != null ? requested.getResolution() : null;
        builder.setResolution(resolution != null ? resolution
                : new PrintAttributes.Resolution("PDF resolution", "PDF resolution", 300, 300));
        PrintAttributes.Margins margins = requested != null ? requested.getMinMargins() : null;
        builder.setMinMargins(margins != null ? margins : PrintAttributes.Margins.NO_MARGINS);
        int colorMode = requested != null ? requested.getColorMode() : 0;
        builder.setColorMode(colorMode != 0 ? colorMode : PrintAttributes.COLOR_MODE_COLOR);
        int duplexMode = requested != null ? requested.getDuplexMode() : 0;
        builder.setDuplexMode(duplexMode != 0 ? duplexMode : PrintAttributes.DUPLEX_MODE_NONE);
        return builder.build();
    }

    /** One print job; every step runs on the main looper, as the spooler's calls reach the app. */
    private static final class Job {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final CancellationSignal cancellationSignal = new CancellationSignal();
        private final String name;
        private final PrintDocumentAdapter adapter;
        private final PrintAttributes attributes;
        private File file;
        private ParcelFileDescriptor destination;

        Job(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            this.name = name;
            this.adapter = adapter;
            this.attributes = attributes;
        }

        void post(Runnable step) {
            mainHandler.post(step);
        }

        void start() {
            adapter.onStart();
            Bundle extras = new Bundle();
            extras.putBoolean(PrintDocumentAdapter.EXTRA_PRINT_PREVIEW, false);
            adapter.onLayout(null, attributes, cancellationSignal, new LayoutCallback(), extras);
        }

        void write() {
            try {
                file = PrintHost.newJobFile(name);
                destination = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY
                        | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
            } catch (IOException e) {
                Log.e(TAG, "Print job '" + name + "': cannot create the output file", e);
                finish(false);
                return;
            }
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, cancellationSignal,
                    new WriteCallback());
        }

        void finish(boolean written) {
            if (destination != null) {
                try {
                    destination.close();
                } catch (IOException | RuntimeException ignored) {
                    // The adapter may have closed the descriptor itself.
                }
            }
            adapter.onFinish();
            if (written && isPdf(file)) {
                PrintHost.record(file);
                Log.i(TAG, "Print job '" + name + "' saved as " + file);
            } else if (file != null) {
                file.delete();
            }
        }

        /** The spooler renders the written file for its preview; a file that is not a PDF fails the job. */
        private boolean isPdf(File written) {
            try (PDDocument document = Loader.loadPDF(written)) {
                if (document.getNumberOfPages() > 0) {
                    return true;
                }
                Log.e(TAG, "Print job '" + name + "': the written PDF has no pages");
            } catch (IOException e) {
                Log.e(TAG, "Print job '" + name + "': the adapter wrote no valid PDF", e);
            }
            return false;
        }

        private final class LayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
            private boolean called;

            private synchronized boolean firstCall() {
                if (called) {
                    Log.e(TAG, "Print job '" + name + "': layout callback called more than once, ignored");
                    return false;
                }
                called = true;
                return true;
            }

            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                if (info == null) {
                    throw new NullPointerException("document info cannot be null");
                }
                if (firstCall()) {
                    post(Job.this::write);
                }
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                if (firstCall()) {
                    Log.e(TAG, "Print job '" + name + "': layout failed: " + error);
                    post(() -> finish(false));
                }
            }

            @Override
            public void onLayoutCancelled() {
                if (firstCall()) {
                    Log.i(TAG, "Print job '" + name + "': layout cancelled");
                    post(() -> finish(false));
                }
            }
        }

        private final class WriteCallback extends PrintDocumentAdapter.WriteResultCallback {
            private boolean called;

            private synchronized boolean firstCall() {
                if (called) {
                    Log.e(TAG, "Print job '" + name + "': write callback called more than once, ignored");
                    return false;
                }
                called = true;
                return true;
            }

            @Override
            public void onWriteFinished(PageRange[] pages) {
                if (!firstCall()) {
                    return;
                }
                if (pages == null) {
                    throw new IllegalArgumentException("pages cannot be null");
                }
                if (pages.length == 0) {
                    throw new IllegalArgumentException("pages cannot be empty");
                }
                post(() -> finish(true));
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                if (firstCall()) {
                    Log.e(TAG, "Print job '" + name + "': write failed: " + error);
                    post(() -> finish(false));
                }
            }

            @Override
            public void onWriteCancelled() {
                if (firstCall()) {
                    Log.i(TAG, "Print job '" + name + "': write cancelled");
                    post(() -> finish(false));
                }
            }
        }
    }
}
