/*
 * Provides typed access to the views of the activity_web_pages layout through public final fields
 * that bind sets once. Either inflate overload builds the layout and ends in bind, or a caller
 * hands an existing root to bind directly. bind searches twelve child ids in a fixed order, wraps
 * the two included layouts in their own bindings, and reuses the root as main. It throws, naming
 * the first id it cannot find.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityWebPagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView adView;

    @NonNull
    public final ConstraintLayout backIV;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final FrameLayout flNative;

    /**
     * Holds the binding that ShimmerSmallBinding.bind produced from the included view, not the
     * view itself.
     */
    @NonNull
    public final ShimmerSmallBinding includeShimmer;

    @NonNull
    public final ImageView ivPrinter;

    /**
     * Same reference as rootView, because bind casts the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final LoadingBannerAdShimmerBinding shimer;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final WebView webView;

    /**
     * Reached only from bind after all twelve lookups succeed. Parameters of equal type sit next
     * to each other, so the argument order in bind must match this list exactly.
     */
    private ActivityWebPagesBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
            @NonNull ConstraintLayout backIV, @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative,
            @NonNull ShimmerSmallBinding includeShimmer, @NonNull ImageView ivPrinter,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout printWebBtn,
            @NonNull ConstraintLayout relativeLayout2, @NonNull SearchView searchView,
            @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3, @NonNull WebView webView) {
        this.rootView = rootView;
        this.adView = adView;
        this.backIV = backIV;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.includeShimmer = includeShimmer;
        this.ivPrinter = ivPrinter;
        this.main = main;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.searchView = searchView;
        this.shimer = shimer;
        this.textView3 = textView3;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root and use a non-null parent
        // only for layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_web_pages, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups cover only the root's descendants, and the root itself must be a
     * ConstraintLayout for the casts to succeed.
     */
    @NonNull
    public static ActivityWebPagesBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the required view is missing.
        int id;
        // Each id is stored before its search, so a break leaves the missing one in id. Example:
        // if searchView is absent, the throw names searchView, and shimer, textView3 and webView
        // are not searched.
        missingId: {
            id = R.id.ad_view;
            CardView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.backIV;
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.flNative;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            id = R.id.includeShimmer;
            // Kept as a View here and wrapped only after the null check, so the nested bind never
            // sees null.
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root of the wrong type fails with
            // ClassCastException here, unless an earlier id was already missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.printWebBtn;
            ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
            if (printWebBtn == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // Wrapped the same way as includeShimmer, after its null check.
            LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebPagesBinding((ConstraintLayout) rootView, adView, backIV, flBanner, flNative,
                    binding_includeShimmer, ivPrinter, main, printWebBtn, relativeLayout2, searchView, binding_shimer,
                    textView3, webView);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
