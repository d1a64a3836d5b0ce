// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform SDK): only its dismissal listener
// is used; this stand-in never has a form to show.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
