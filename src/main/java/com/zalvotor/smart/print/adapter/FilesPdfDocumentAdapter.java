/*
 * Streams a document from a content URI straight into the print framework's output file
 * descriptor. The print system calls onLayout first, which titles the job after the URI's last
 * path segment and reports an unknown page count. It then calls onWrite, which copies the bytes in
 * 16 KB chunks until end of stream or cancellation. Both callbacks share the context and uri given
 * to the constructor, and path appears only in log output.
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

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilesPdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    String path;
    String TAG = "PdfDocumentAdapter";
    Uri uri;

    public FilesPdfDocumentAdapter(Context context, String path, Uri uri)
    {
        this.context = context;
        this.path = path;
        this.uri=uri;

    }


    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle extras) {

        // A cancelled layout is answered with onLayoutCancelled and returns before any document
        // info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // The content is copied without being parsed, so no page count is known here and
        // PAGE_COUNT_UNKNOWN is declared.
        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder(getFileNameFromUri(uri))
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();

        // On the first layout oldAttributes is null, so equals returns false and changed is true;
        // after that, changed is true only when the attributes differ.
        boolean changed = !newAttributes.equals(oldAttributes);
        callback.onLayoutFinished(info, changed);

    }


    public String getFileNameFromUri(Uri uri) {

        String fileName = "file Name";

        // A URI whose path ends in report.pdf yields report.pdf; an empty final segment falls back
        // to the placeholder title.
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

        try {
            Log.d(TAG, "onWrite1: "+path);

            // openInputStream can return null instead of throwing, so that case is reported as a
            // failure before any output stream is created.
            input = context.getContentResolver().openInputStream(uri);
            if (input == null) {
                // Handle the error if the InputStream is null
                callback.onWriteFailed("Unable to open InputStream from URI: " + uri);
                return;
            }
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[16384];


            int bytesRead;
            // read returns -1 at end of stream, which ends the loop; each pass writes exactly
            // bytesRead bytes, so the short last chunk is not padded.
            while ((bytesRead = input.read(buf)) >= 0) {

                // The cancel check comes after each read but before the write, so the chunk just
                // read is not written once cancelled.
                if (cancellationSignal.isCanceled()) {
                    break;
                }


                output.write(buf, 0, bytesRead);

            }


            // The requested ranges are ignored; a complete copy is reported as ALL_PAGES because
            // the whole file is sent.
            if (cancellationSignal.isCanceled()) {
                // Handle cancellation
                callback.onWriteCancelled();
            } else {
                // Writing completed successfully
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }

        } catch (FileNotFoundException e) {
            callback.onWriteFailed("File not found: " + e.getMessage());
            Log.e("PrintAdapterLog", "File not found: " + e.getMessage(), e);
        } catch (IOException e) {
            callback.onWriteFailed("I/O error: " + e.getMessage());
            Log.e("PrintAdapterLog", "I/O error: " + e.getMessage(), e);
        } catch (Exception e) {
            callback.onWriteFailed("Unexpected error: " + e.getMessage());
            Log.e("PrintAdapterLog", "Unexpected error: " + e.getMessage(), e);
        } finally {
            // Close the streams to prevent resource leaks
            try {
                // The null checks cover the early return and any exception thrown before a stream
                // was opened.
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("PrintAdapterLog", "Error closing streams: " + e.getMessage(), e);
            }
        }

    }
}
