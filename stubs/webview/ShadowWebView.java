// Stands in for the web engine behind WebView: under Robolectric (Robolectric's own ShadowWebView) the WebView hands
// its frame and its drawing to a provider that drops them, so it stays 0×0 and draws nothing. This shadow keeps that
// record of loads and plays a plain renderer instead of a browser: the WebView takes the frame its layout gives it, as
// on a device, and draws, dark on white, the address it was last asked to load. Nothing is fetched.
package webview;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class ShadowWebView extends org.robolectric.shadows.ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    public void ensureProviderCreated() {
        super.ensureProviderCreated();
        // The engine draws the page itself, so the view is drawn even with no background.
        webView.setWillNotDraw(false);
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, webView).setFrame(left, top, right, bottom);
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        String url = getLastLoadedUrl();
        if (url == null) {
            return;
        }
        // One line across the width, a twentieth of it clear on each side.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(100);
        paint.setTextSize(100 * webView.getWidth() * 0.9f / paint.measureText(url));
        canvas.drawText(url, webView.getWidth() * 0.05f, webView.getHeight() / 2f, paint);
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
