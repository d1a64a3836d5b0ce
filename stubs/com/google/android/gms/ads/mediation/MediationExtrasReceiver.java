// Stand-in for com.google.android.gms.ads.mediation.MediationExtrasReceiver (Google Mobile Ads SDK): marker interface.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
