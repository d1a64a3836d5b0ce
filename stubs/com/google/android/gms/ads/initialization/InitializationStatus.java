// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK). No member of it
// is called by the app, so none is declared.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
