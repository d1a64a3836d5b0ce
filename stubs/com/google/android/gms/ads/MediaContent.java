// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK): the media of a native ad. No member
// of it is called by the app, so none is declared.
package com.google.android.gms.ads;

public interface MediaContent {
}
