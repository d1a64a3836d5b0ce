// Stands in for the PDF engine behind android.graphics.pdf.PdfDocument (Skia's PDF back end), which Robolectric does
// not implement (startPage throws). Each page's Canvas draws, one pixel per point, into an ARGB_8888 Bitmap of the
// page's content rectangle; finishPage keeps the bitmap, and writeTo writes a real PDF (Apache PDFBox) with one page
// per finished page, of the PageInfo's size in points, showing that bitmap at the content rectangle.
// android.print.pdf.PrintedPdfDocument extends PdfDocument and works through this shadow too.
package printhost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import dalvik.system.CloseGuard;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    @RealObject
    private PdfDocument realDocument;

    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> pageBitmaps = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        throwIfCurrentPageNotFinished();
        if (pageInfo == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        Rect content = pageInfo.getContentRect();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.width()), Math.max(1, content.height()),
                Bitmap.Config.ARGB_8888);
        // A PDF page canvas has no density, so bitmaps are drawn unscaled, as on a device.
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        Canvas canvas = new Canvas(bitmap);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        currentBitmap = bitmap;
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        if (page == null) {
            throw new IllegalArgumentException("page cannot be null");
        }
        if (page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        pageBitmaps.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
        // Releases the page's canvas: Page.getCanvas() returns null from now on, as on a device.
        ReflectionHelpers.callInstanceMethod(page, "finish");
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        throwIfCurrentPageNotFinished();
        if (out == null) {
            throw new IllegalArgumentException("out cannot be null!");
        }
        // Written whole first: the real engine does not close the stream, PDFBox's save() would.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages.size(); i++) {
                PdfDocument.PageInfo info = pages.get(i);
                PDPage page = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
                document.addPage(page);
                Bitmap bitmap = pageBitmaps.get(i);
                PDImageXObject image = LosslessFactory.createFromImage(document, toBufferedImage(bitmap));
                Rect content = info.getContentRect();
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    // PDF y runs upwards from the bottom of the page.
                    stream.drawImage(image, content.left, info.getPageHeight() - content.top - bitmap.getHeight(),
                            bitmap.getWidth(), bitmap.getHeight());
                }
            }
            document.save(pdf);
        }
        pdf.writeTo(out);
        out.flush();
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(pages);
    }

    @Implementation
    protected void close() {
        throwIfCurrentPageNotFinished();
        if (!closed) {
            closed = true;
            CloseGuard closeGuard = ReflectionHelpers.getField(realDocument, "mCloseGuard");
            if (closeGuard != null) {
                closeGuard.close();
            }
            for (Bitmap bitmap : pageBitmaps) {
                bitmap.recycle();
            }
            pageBitmaps.clear();
        }
    }

    /** The bitmap's pixels as an AWT image; with an alpha channel only if some pixel is not opaque. */
    static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean opaque = true;
        for (int pixel : pixels) {
            if ((pixel >>> 24) != 0xFF) {
                opaque = false;
                break;
            }
        }
        BufferedImage image = new BufferedImage(width, height,
                opaque ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    private void throwIfCurrentPageNotFinished() {
        if (currentPage != null) {
            throw new IllegalStateException("Current page not finished!");
        }
    }
}
