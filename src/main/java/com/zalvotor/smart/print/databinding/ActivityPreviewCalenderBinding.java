/*
 * Gives typed access to the views of the calendar preview screen layout, including two included
 * sub-layouts wrapped in their own binding objects. inflate creates the tree and hands its root to
 * bind. bind looks up every required child by id, converts the two included views through their
 * own bind methods, and passes everything to the private constructor. The first id not found ends
 * bind with a NullPointerException naming it, so no instance holds a null field.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityPreviewCalenderBinding implements ViewBinding {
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
     * Not a view but a nested binding, built from the included view with id includeShimmer. The
     * views inside that view are reached through this object.
     */
    @NonNull
    public final ShimmerSmallBinding includeShimmer;

    @NonNull
    public final ImageView ivPrinter;

    /**
     * Same object as rootView: bind casts the root into it without a lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final AppCompatButton printCalenderBtn;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    /**
     * Also a nested binding, built from the view with id shimer by
     * LoadingBannerAdShimmerBinding.bind.
     */
    @NonNull
    public final LoadingBannerAdShimmerBinding shimer;

    @NonNull
    public final TextView textView3;

    private ActivityPreviewCalenderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView adView, @NonNull ConstraintLayout backIV,
            @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative,
            @NonNull ShimmerSmallBinding includeShimmer, @NonNull ImageView ivPrinter,
            @NonNull ConstraintLayout main, @NonNull ImageView mainImage,
            @NonNull AppCompatButton printCalenderBtn, @NonNull ConstraintLayout printWebBtn,
            @NonNull ConstraintLayout relativeLayout2,
            @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.adView = adView;
        this.backIV = backIV;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.includeShimmer = includeShimmer;
        this.ivPrinter = ivPrinter;
        this.main = main;
        this.mainImage = mainImage;
        this.printCalenderBtn = printCalenderBtn;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.shimer = shimer;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewCalenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the one-argument form, attaching is done by hand with addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_preview_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewCalenderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The resource id is ad_view while the field is adView, and likewise fl_banner maps to
            // flBanner, so a search of the layout needs the underscore form.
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
            // Looked up as a plain View because it stands for an included layout. Only after the
            // null check is it handed to ShimmerSmallBinding.bind to get the nested binding.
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

            // The root is used directly, and the cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.printCalenderBtn;
            AppCompatButton printCalenderBtn = ViewBindings.findChildViewById(rootView, id);
            if (printCalenderBtn == null) {
                break missingId;
            }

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

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // This nested bind runs before textView3 is looked up, so any exception it throws
            // comes before a missing textView3 could be reported.
            LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // The constructor receives the two nested bindings in place of their raw views, and
            // the root twice, as rootView and as main.
            return new ActivityPreviewCalenderBinding((ConstraintLayout) rootView, adView, backIV,
                    flBanner, flNative, binding_includeShimmer, ivPrinter, main, mainImage,
                    printCalenderBtn, printWebBtn, relativeLayout2, binding_shimer, textView3);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
