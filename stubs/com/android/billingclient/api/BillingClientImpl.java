// Stand-in for the Google Play Billing Library's client (no Play Store here). It connects OK; knows the three
// subscription plans the app sells (SUB_YEARLY_PACK, SUB_HALF_YEAR_PACK, SUB_MONT_PACK) with formatted USD prices;
// answers "not paid": the purchase query returns an empty list, and a launched purchase flow ends with
// USER_CANCELED and no purchase. Every answer is posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillingClientImpl extends BillingClient {
    private static final Map<String, ProductDetails> SUBSCRIPTIONS = new LinkedHashMap<>();

    static {
        addPlan("SUB_YEARLY_PACK", "Yearly plan", "$29.99", 29_990_000L, "P1Y");
        addPlan("SUB_HALF_YEAR_PACK", "Half-year plan", "$19.99", 19_990_000L, "P6M");
        addPlan("SUB_MONT_PACK", "Monthly plan", "$4.99", 4_990_000L, "P1M");
    }

    private static void addPlan(String id, String title, String price, long micros, String period) {
        ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(price, micros, "USD", period);
        ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                id + ":offer", new ProductDetails.PricingPhases(Collections.singletonList(phase)));
        SUBSCRIPTIONS.put(id, new ProductDetails(id, ProductType.SUBS, title + " (Smart Printer)", title,
                Collections.singletonList(offer)));
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    /**
     * The context is ignored here; the library's client uses it to bind to the Play Store's
     * billing service.
     */
    BillingClientImpl(@NonNull Context context, @NonNull PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(@NonNull BillingClientStateListener listener) {
        // Setup always succeeds with OK, unlike the library, which can report errors such as
        // BILLING_UNAVAILABLE.
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = SUBSCRIPTIONS.get(product.getProductId());
            // Only ids and types that match the three fixed plans come back, with OK; the library
            // would ask Google Play for any other id.
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    @Override
    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> listener.onQueryPurchasesResponse(answer, new ArrayList<>()));
    }

    @NonNull
    @Override
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The purchase was not completed (stand-in)."), null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        // Any token gets ITEM_NOT_OWNED, while the library acknowledges a purchase token that
        // Google Play knows.
        BillingResult answer = ready
                ? result(BillingResponseCode.ITEM_NOT_OWNED, "Nothing was bought here (stand-in).")
                : disconnected();
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }
}
