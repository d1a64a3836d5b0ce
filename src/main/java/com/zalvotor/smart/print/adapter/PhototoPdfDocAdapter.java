/*
 * Sends the bytes behind a content Uri to the Android print framework and saves the same bytes as
 * a .pdf file in an app-private folder. onLayout runs first and describes a document named after
 * the Uri, with an unknown page count. onWrite then streams the Uri's content once, writing each
 * chunk to both the print destination and the local file. No conversion happens: the bytes pass
 * through unchanged. The saved name depends on shared state in CommonKeysKotlin.Companion, and the
 * custom-name field there is cleared after a write that throws nothing.
 */
package com.zalvotor.smart.print.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import com.zalvotor.smart.print.utils.CommonKeysKotlin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhototoPdfDocAdapter extends PrintDocumentAdapter {
    String TAG = "PdfDocumentAdapter";

    Context context;
    String path;

    Uri uri;

    public PhototoPdfDocAdapter(Context context, String path, Uri uri) {
        this.context = context;
        this.path = path;
        this.uri = uri;
    }

    /**
     * The framework calls this before onWrite. The boolean passed to onLayoutFinished is true
     * whenever the new attributes differ from the old ones, such as a change of paper size, which
     * tells the framework to request a fresh write.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();

            Log.d(TAG, "onLayout: R Canceled");

        } else {

            Log.d(TAG, "onLayout: R Finised");

            PrintDocumentInfo.Builder builder = new PrintDocumentInfo
                    .Builder(getFileNameFromUri(uri));

            builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();

            callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
        }
    }

    /**
     * Returns the Uri's last path segment, so a path ending in "/docs/report" gives "report". If
     * that segment is an empty string, it returns "file Name" instead.
     */
    public String getFileNameFromUri(Uri uri) {

        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment.equals(""))
            return "file Name";
        else
            return uri.getLastPathSegment();
    }

    /**
     * The input is opened first, so a Uri that yields no stream fails before any output stream or
     * saved file is created.
     */
    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;
        OutputStream fileOutputStream = null;
        try {
            Log.d(TAG, "onWrite1: "+path);

            // Get the input stream for the source URI
            input = context.getContentResolver().openInputStream(uri);

            if (input == null) {
                // Handle the case where the input stream is null
                callback.onWriteFailed("Unable to open InputStream from URI: " + uri);
                return;
            }
            Log.d(TAG, "onWrite2: "+path);

            // Output to the provided destination file descriptor
            output = new FileOutputStream(destination.getFileDescriptor());

            // The save folder sits under the app's internal files directory and is created on
            // first use.
            File folder = new File  (context.getFilesDir(), CommonKeysKotlin.Companion.getSavedFolderName());
            if (!folder.exists()) {
                folder.mkdirs();
            }

            Log.d(TAG, "onWrite2: "+path);

            // The current time in milliseconds makes the default file name unique
            String suffix = Long.toString(System.currentTimeMillis());
            String fileNameFromUri = getFileNameFromUri(uri);
            // The custom name is only tested for emptiness and never used as the name. When it is
            // empty, the default saved name plus the millisecond suffix is used, so "Print" at
            // time 12345 gives "Print12345.pdf". Otherwise the Uri's name is used.
            String fileName = CommonKeysKotlin.Companion.getCustomSavedFileName().isEmpty()
                    ? CommonKeysKotlin.Companion.getSavedFileName() + suffix : fileNameFromUri;

            // The copy buffer holds 16384 bytes.
            byte[] buffer = new byte[128 * 128];
            int size;
            File file = new File(folder, fileName + ".pdf");
            fileOutputStream = new FileOutputStream(file);

            // The loop ends when read returns -1 or as soon as cancellation is seen. Each chunk
            // goes to both targets, so the saved file holds exactly what was sent to the printer,
            // including a partial copy if the job is cancelled.
            while ((size = input.read(buffer)) >= 0 && !cancellationSignal.isCanceled()) {
                output.write(buffer, 0, size);
                fileOutputStream.write(buffer, 0, size);
            }

            Log.d(TAG, "onWrite3: "+path);

            // Determine the status of the write operation
            if (cancellationSignal.isCanceled()) {
                Log.d(TAG, "onWrite4: "+path);

                callback.onWriteCancelled();
            } else {
                Log.d(TAG, "onWrite5: "+path);

                // The whole stream was forwarded as-is, so all pages are reported as written.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }

            // This is reached only when nothing above threw, including after a cancellation.
            CommonKeysKotlin.Companion.setCustomSavedFileName("");

        } catch (FileNotFoundException e) {
            // Each failure path logs the error and reports it to the framework through
            // onWriteFailed.
            Log.d(TAG, "File not found: " + e.getMessage(), e);
            callback.onWriteFailed("File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, "I/O error: " + e.getMessage(), e);
            callback.onWriteFailed("I/O error: " + e.getMessage());
        } catch (Exception e) {
            Log.d(TAG, "Unexpected error: " + e.getMessage(), e);
            callback.onWriteFailed("Unexpected error: " + e.getMessage());
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.d(TAG, "Error closing streams: " + e.getMessage(), e);
                callback.onWriteFailed("Unexpected error: " + e.getMessage());
            }
        }
    }
}
