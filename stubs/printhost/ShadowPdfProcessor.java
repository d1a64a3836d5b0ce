// Stands in for the PDF engine (pdfium) behind android.graphics.pdf.PdfRenderer. On API 35 PdfRenderer works through
// PdfProcessor, which opens the file natively and keeps a PdfDocumentProxy; under Robolectric that cannot open
// anything. This shadow replaces only create(): it reads the descriptor's file and parses it with Apache PDFBox (a file
// that is not a PDF throws IOException, as on a device), then hands the real PdfProcessor a PdfDocumentProxy backed
// by that document (ShadowPdfDocumentProxy). PdfRenderer, its Page and the rest of PdfProcessor run their real code.
package printhost;

import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfDocumentProxy;
import android.graphics.pdf.PdfProcessor;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false)
public class ShadowPdfProcessor {

    @RealObject
    private PdfProcessor realProcessor;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        if (input == null) {
            throw new NullPointerException("Input FD cannot be null");
        }
        realProcessor.ensurePdfDestroyed();
        byte[] bytes = readFromStart(input.getFileDescriptor());
        String password = params != null ? params.getPassword() : null;
        PDDocument document;
        try {
            document = password != null ? Loader.loadPDF(bytes, password) : Loader.loadPDF(bytes);
        } catch (InvalidPasswordException e) {
            throw new SecurityException("Password required to access document");
        } catch (IOException e) {
            throw new IOException("Unable to load the document!", e);
        }
        PdfDocumentProxy proxy = ReflectionHelpers.callConstructor(PdfDocumentProxy.class,
                ClassParameter.from(long.class, 1L),
                ClassParameter.from(int.class, document.getNumberOfPages()));
        ((ShadowPdfDocumentProxy) Shadow.extract(proxy)).setDocument(document);
        ReflectionHelpers.setField(realProcessor, "mPdfDocument", proxy);
    }

    /** The whole file behind the descriptor, read from its start without moving the descriptor's offset. */
    private static byte[] readFromStart(FileDescriptor fd) throws IOException {
        // Not closed: closing the stream would close the caller's descriptor.
        FileChannel channel = new FileInputStream(fd).getChannel();
        long size;
        try {
            size = channel.size();
        } catch (IOException e) {
            throw new IllegalArgumentException("File descriptor not seekable", e);
        }
        if (size > Integer.MAX_VALUE) {
            throw new IOException("Unable to load the document!");
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, buffer.position()) < 0) {
                break;
            }
        }
        byte[] bytes = new byte[buffer.position()];
        buffer.flip();
        buffer.get(bytes);
        return bytes;
    }
}
