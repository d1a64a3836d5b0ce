// Stands in for the PDF engine (pdfium's native PdfDocumentProxy) behind android.graphics.pdf.PdfRenderer on API 35:
// the native calls PdfRenderer and its Page reach (page size, render, retain/release, destroy) answered from the
// Apache PDFBox document that ShadowPdfProcessor.create() parsed. render() draws the page with PDFBox's renderer
// through the transform PdfProcessor computed, into the destination clip, over what the bitmap already holds (like
// pdfium, it paints no white page background).
package printhost;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocumentProxy;
import android.graphics.pdf.RenderParams;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;

@Implements(value = PdfDocumentProxy.class, isInAndroidSdk = false)
public class ShadowPdfDocumentProxy {

    private PDDocument document;
    private PDFRenderer renderer;

    void setDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    /** No native library to load. */
    @Implementation
    protected static void loadLibPdf() {
    }

    @Implementation
    protected void destroy() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
            document = null;
            renderer = null;
        }
    }

    /** Page width in points, after the page's rotation. */
    @Implementation
    protected int getPageWidth(int pageNum) {
        return (int) pageSize(pageNum)[0];
    }

    /** Page height in points, after the page's rotation. */
    @Implementation
    protected int getPageHeight(int pageNum) {
        return (int) pageSize(pageNum)[1];
    }

    @Implementation
    protected void retainPage(int pageNum) {
    }

    @Implementation
    protected void releasePage(int pageNum) {
    }

    @Implementation
    protected boolean render(int pageNum, Bitmap bitmap, int clipLeft, int clipTop, int clipRight, int clipBottom,
            float[] transform, int renderMode, int renderAnnotations, boolean renderFormFields) {
        int width = clipRight - clipLeft;
        int height = clipBottom - clipTop;
        if (width <= 0 || height <= 0) {
            return true;
        }
        BufferedImage rendered = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = rendered.createGraphics();
        try {
            // PDFBox clears the page area with the background colour first: keep it transparent.
            graphics.setBackground(new Color(0, 0, 0, 0));
            graphics.translate(-clipLeft, -clipTop);
            // android.graphics.Matrix values: scaleX, skewX, transX, skewY, scaleY, transY.
            graphics.transform(new AffineTransform(transform[0], transform[3], transform[1], transform[4],
                    transform[2], transform[5]));
            renderer.renderPageToGraphics(pageNum, graphics, 1f, 1f,
                    renderMode == RenderParams.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT
                            : RenderDestination.VIEW);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to render page " + pageNum, e);
        } finally {
            graphics.dispose();
        }
        int[] source = rendered.getRGB(0, 0, width, height, null, 0, width);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, clipLeft, clipTop, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = sourceOver(source[i], pixels[i]);
        }
        bitmap.setPixels(pixels, 0, width, clipLeft, clipTop, width, height);
        return true;
    }

    private float[] pageSize(int pageNum) {
        PDPage page = document.getPage(pageNum);
        PDRectangle box = page.getCropBox();
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new float[]{box.getHeight(), box.getWidth()};
        }
        return new float[]{box.getWidth(), box.getHeight()};
    }

    /** Source-over blending of two unpremultiplied ARGB colours. */
    private static int sourceOver(int src, int dst) {
        int srcAlpha = src >>> 24;
        if (srcAlpha == 0xFF) {
            return src;
        }
        if (srcAlpha == 0) {
            return dst;
        }
        int dstAlpha = dst >>> 24;
        int dstWeight = dstAlpha * (255 - srcAlpha) / 255;
        int outAlpha = srcAlpha + dstWeight;
        int color = outAlpha << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int s = (src >> shift) & 0xFF;
            int d = (dst >> shift) & 0xFF;
            color |= ((s * srcAlpha + d * dstWeight) / outAlpha) << shift;
        }
        return color;
    }
}
