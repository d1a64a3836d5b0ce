// Stand-in for com.budiyev.android.codescanner.CodeScanner (budiyev's code-scanner, served nowhere reachable). The app
// only declares fields of this type (QrCodeFragment, MultipleImagesFragment) and scans through zxing-android-embedded,
// so the type is all it needs.
package com.budiyev.android.codescanner;

public final class CodeScanner {

    private CodeScanner() {
    }
}
