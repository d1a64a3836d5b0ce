/*
 * Prints a document read from a content URI and keeps a copy of it in app-private storage. The
 * print framework calls onLayout, which titles the job with the URI's last path segment and
 * reports an unknown page count. It then calls onWrite, which copies the input in 16 KB chunks
 * both to the print descriptor and to a new timestamped .pdf file in the saved folder. Both
 * callbacks share the context and uri given to the constructor, and path is used only in log
 * messages.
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

public class PdfDocumentAdapter extends PrintDocumentAdapter {

    Context context;

    String path;

    String TAG = "PdfDocumentAdapter";

    Uri uri;

    public PdfDocumentAdapter(Context context, String path, Uri uri)
    {
        this.context = context;
        this.path = path;
        this.uri=uri;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle metadata) {

        // A cancelled layout is answered with onLayoutCancelled and returns before any document
        // info is built.
        if (cancellationSignal.isCanceled()) {
            // Respond to cancellation request
            callback.onLayoutCancelled();
            Log.d(TAG, "onLayout: R Canceled");
            return;
        }

        Log.d(TAG, "onLayout: R Finised");

        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder(getFileNameFromUri(uri))
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();

        // oldAttributes is null on the first layout, so equals returns false and changed is true;
        // afterwards changed is true only when the attributes differ.
        boolean changed = !newAttributes.equals(oldAttributes);
        callback.onLayoutFinished(info, changed);
    }

    public String getFileNameFromUri(Uri uri) {

        String fileName = "file Name";

        // A URI whose path ends in invoice.pdf yields invoice.pdf; an empty last segment gives the
        // placeholder title.
        if(uri.getLastPathSegment().equals(""))
        {
            fileName = "file Name";
        }
        else
        {
            fileName = uri.getLastPathSegment();
        }

        return fileName;
    }

    @Override
    public void onWrite(PageRange[] ranges, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;
        OutputStream fileOutputStream = null;
        try {

            Log.d(TAG, "onWrite1: "+path);

            // openInputStream may return null rather than throw, so that failure is reported
            // before the destination or the saved file is opened.
            input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                // Handle the error if the InputStream is null
                callback.onWriteFailed("Unable to open InputStream from URI: " + uri);
                return;
            }

            Log.d(TAG, "onWrite2: "+path);
            output = new FileOutputStream(destination.getFileDescriptor());

            // The folder sits under getFilesDir(), the app's internal storage, and
            // CommonKeysKotlin supplies its name.
            File folder = new File(context.getFilesDir(), CommonKeysKotlin.Companion.getSavedFolderName());

            // mkdirs also creates any missing parents; its result is not checked, so if creation
            // fails, opening the saved file below throws FileNotFoundException.
            if (!folder.exists())
                folder.mkdirs(); // Makes the directory and any necessary parent dirs

            Log.d(TAG, "onWrite2: "+path);

            // The current time in milliseconds makes the saved file name unique, e.g.
            // getSavedFileName() + "1700000000123.pdf".
            String suffix = Long.toString(System.currentTimeMillis());
            File savedPdf = new File(folder, CommonKeysKotlin.Companion.getSavedFileName() + suffix + ".pdf");

            // The saved copy is opened after the print descriptor, so an error here leaves output
            // open until the finally block closes it.
            fileOutputStream = new FileOutputStream(savedPdf);

            byte[] buf = new byte[16384];


            int bytesRead;
            // Each chunk goes to both streams, so the saved copy holds the same bytes that were
            // sent to the printer, including the short final chunk.
            while ((bytesRead = input.read(buf)) >= 0) {

                // Cancellation is checked after each read but before writing, so once cancelled
                // neither stream receives that chunk.
                if (cancellationSignal.isCanceled()) {
                    break;
                }

                output.write(buf, 0, bytesRead);
                fileOutputStream.write(buf, 0, bytesRead);

            }

            Log.d(TAG, "onWrite3: "+path);

            // The requested ranges are ignored; a complete copy is reported as ALL_PAGES.
            if (cancellationSignal.isCanceled()) {
                // Respond to cancellation request
                Log.d(TAG, "onWrite4: "+path);
                callback.onWriteCancelled();
            } else {
                Log.d(TAG, "onWrite5: "+path);
                // Signal write completion
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

            }

        } catch (FileNotFoundException e) {
            Log.d(TAG, "File not found: " + e.getMessage(), e);
            callback.onWriteFailed("File not found: " + e.getMessage());

        } catch (IOException e) {
            Log.d(TAG, "I/O error: " + e.getMessage(), e);
            callback.onWriteFailed("I/O error: " + e.getMessage());
        }
        catch (Exception e) {
            Log.d(TAG, "Unexpected error: " + e.getMessage(), e);
            callback.onWriteFailed("Unexpected error: " + e.getMessage());
        }finally {
            // Close the streams to prevent resource leaks
            try {
                // Any of the three streams may still be null if an exception or the early return
                // came before it was opened.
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
