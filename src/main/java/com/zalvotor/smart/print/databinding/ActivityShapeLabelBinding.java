/*
 * Wraps the views of the activity_shape_label layout in typed, final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an existing root view straight to bind. bind
 * searches for twenty-four required children by id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. Only when every view is found does it call the private
 * constructor; otherwise it throws, naming the first id it could not find. getRoot then returns
 * the same root the lookups ran against.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

/**
 * Instances do not change after construction: every field is final, and only the private
 * constructor sets them, which only bind reaches.
 */
public final class ActivityShapeLabelBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to ConstraintLayout; every public view field below was
     * found among its descendants.
     */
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
     * Holds a nested binding rather than a view: bind finds the included view under includeShimmer
     * and wraps it with ShimmerSmallBinding.bind before storing it here.
     */
    @NonNull
    public final ShimmerSmallBinding includeShimmer;

    @NonNull
    public final ImageView ivPrinter;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final AppCompatButton nextBtn;

    @NonNull
    public final LinearLayout ovalLabel;

    @NonNull
    public final ImageView ovalRadioIm;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final LinearLayout rectangleLabel;

    @NonNull
    public final ImageView rectangleRadioIm;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final LinearLayout roundLabel;

    @NonNull
    public final ImageView roundRadioIm;

    /**
     * Also a nested binding: the view found under the shimer id is wrapped with
     * LoadingBannerAdShimmerBinding.bind.
     */
    @NonNull
    public final LoadingBannerAdShimmerBinding shimer;

    @NonNull
    public final LinearLayout squareLabel;

    @NonNull
    public final ImageView squareRadioIm;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView textView3;

    private ActivityShapeLabelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adView,
            @NonNull ConstraintLayout backIV, @NonNull FrameLayout flBanner, @NonNull FrameLayout flNative,
            @NonNull ShimmerSmallBinding includeShimmer, @NonNull ImageView ivPrinter,
            @NonNull LinearLayout linearLayout4, @NonNull AppCompatButton nextBtn, @NonNull LinearLayout ovalLabel,
            @NonNull ImageView ovalRadioIm, @NonNull ConstraintLayout printWebBtn, @NonNull LinearLayout rectangleLabel,
            @NonNull ImageView rectangleRadioIm, @NonNull ConstraintLayout relativeLayout2,
            @NonNull LinearLayout roundLabel, @NonNull ImageView roundRadioIm,
            @NonNull LoadingBannerAdShimmerBinding shimer, @NonNull LinearLayout squareLabel,
            @NonNull ImageView squareRadioIm, @NonNull TextView text1, @NonNull TextView text2,
            @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.adView = adView;
        this.backIV = backIV;
        this.flBanner = flBanner;
        this.flNative = flNative;
        this.includeShimmer = includeShimmer;
        this.ivPrinter = ivPrinter;
        this.linearLayout4 = linearLayout4;
        this.nextBtn = nextBtn;
        this.ovalLabel = ovalLabel;
        this.ovalRadioIm = ovalRadioIm;
        this.printWebBtn = printWebBtn;
        this.rectangleLabel = rectangleLabel;
        this.rectangleRadioIm = rectangleRadioIm;
        this.relativeLayout2 = relativeLayout2;
        this.roundLabel = roundLabel;
        this.roundRadioIm = roundRadioIm;
        this.shimer = shimer;
        this.squareLabel = squareLabel;
        this.squareRadioIm = squareRadioIm;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.textView3 = textView3;
    }

    /**
     * Returns the same object bind received, already typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container; the caller must place getRoot somewhere itself.
     */
    @NonNull
    public static ActivityShapeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShapeLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent. A non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_shape_label, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as binding an existing view, so a layout without one of the
        // required ids fails here rather than later.
        return bind(root);
    }

    /**
     * findChildViewById searches only the root's children and their descendants, never the root
     * itself. rootView must also be a ConstraintLayout, or the cast in the final return throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityShapeLabelBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the required view is missing.
        int id;
        // The labeled block gives every failed lookup a single exit, and because id is written
        // before each search it still names the view that was not found after a break. Example: if
        // ad_view and backIV resolve but fl_banner does not, id equals R.id.fl_banner when control
        // reaches the throw, and no later id is checked.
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
            // Found as a plain View because the field stores a binding of the included layout, not
            // the view itself.
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            // The wrap comes right after the null check, so the nested bind never receives null.
            ShimmerSmallBinding binding_includeShimmer = ShimmerSmallBinding.bind(includeShimmer);

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.ovalLabel;
            LinearLayout ovalLabel = ViewBindings.findChildViewById(rootView, id);
            if (ovalLabel == null) {
                break missingId;
            }

            id = R.id.ovalRadioIm;
            ImageView ovalRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (ovalRadioIm == null) {
                break missingId;
            }

            id = R.id.printWebBtn;
            ConstraintLayout printWebBtn = ViewBindings.findChildViewById(rootView, id);
            if (printWebBtn == null) {
                break missingId;
            }

            id = R.id.rectangleLabel;
            LinearLayout rectangleLabel = ViewBindings.findChildViewById(rootView, id);
            if (rectangleLabel == null) {
                break missingId;
            }

            id = R.id.rectangleRadioIm;
            ImageView rectangleRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (rectangleRadioIm == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.roundLabel;
            LinearLayout roundLabel = ViewBindings.findChildViewById(rootView, id);
            if (roundLabel == null) {
                break missingId;
            }

            id = R.id.roundRadioIm;
            ImageView roundRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (roundRadioIm == null) {
                break missingId;
            }

            id = R.id.shimer;
            View shimer = ViewBindings.findChildViewById(rootView, id);
            if (shimer == null) {
                break missingId;
            }
            // Same pattern as includeShimmer: the view is wrapped only once the null check has
            // passed.
            LoadingBannerAdShimmerBinding binding_shimer = LoadingBannerAdShimmerBinding.bind(shimer);

            id = R.id.squareLabel;
            LinearLayout squareLabel = ViewBindings.findChildViewById(rootView, id);
            if (squareLabel == null) {
                break missingId;
            }

            id = R.id.squareRadioIm;
            ImageView squareRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (squareRadioIm == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups succeeded. The root cast is the last step
            // that can fail, with ClassCastException if the root is not a ConstraintLayout.
            return new ActivityShapeLabelBinding((ConstraintLayout) rootView, adView, backIV, flBanner, flNative,
                    binding_includeShimmer, ivPrinter, linearLayout4, nextBtn, ovalLabel, ovalRadioIm, printWebBtn,
                    rectangleLabel, rectangleRadioIm, relativeLayout2, roundLabel, roundRadioIm, binding_shimer,
                    squareLabel, squareRadioIm, text1, text2, text3, text4, textView3);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException instead if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as NullPointerException, so code that wants to catch a
        // binding failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
