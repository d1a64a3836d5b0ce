/*
 * Holds typed references to the views of the photo-to-PDF screen layout, so callers reach them as
 * fields instead of by id lookups. inflate turns the layout into a view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and, once all are found, passes
 * them to the private constructor, which only stores them. The first child not found ends bind
 * with a NullPointerException that names its id, so an instance is never built with a null field.
 * getRoot returns the same ConstraintLayout root that bind received.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvotor.smart.print.R;

/**
 * Final, and built only through bind, so each instance wraps exactly one inflated tree. The fields
 * cannot be reassigned, but the views they point to remain ordinary mutable UI objects.
 */
public final class ActivityPhotoToPdfBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot. bind stores the same object in main as well, so
     * both fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addMoreImagesBtn;

    @NonNull
    public final ConstraintLayout backIV;

    @NonNull
    public final ConstraintLayout chooseFileBtn;

    @NonNull
    public final ConstraintLayout chooseFileTopView;

    @NonNull
    public final AppCompatButton convertBtn;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final LinearLayout instructionsContainer;

    @NonNull
    public final ImageView ivPrinter;

    @NonNull
    public final ImageView landscapeImage;

    @NonNull
    public final LinearLayout landscapeLinearBtn;

    @NonNull
    public final ImageView landscapeRadioIm;

    @NonNull
    public final TextView lanscapeTv;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it is always the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout moreImagesLayout;

    @NonNull
    public final RecyclerView moreImagesRecyclerView;

    @NonNull
    public final ImageView portraitImage;

    @NonNull
    public final LinearLayout portraitLinearBtn;

    @NonNull
    public final ImageView portraitRadioIm;

    @NonNull
    public final TextView portraitTv;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final ImageView stubLine;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * arguments are positional and many share a type (eight TextViews, eight ImageViews). A
     * reordering here or at the call in bind still compiles but wires the wrong view to a field.
     */
    private ActivityPhotoToPdfBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addMoreImagesBtn, @NonNull ConstraintLayout backIV,
            @NonNull ConstraintLayout chooseFileBtn, @NonNull ConstraintLayout chooseFileTopView,
            @NonNull AppCompatButton convertBtn, @NonNull ImageView imageView3,
            @NonNull LinearLayout instructionsContainer, @NonNull ImageView ivPrinter,
            @NonNull ImageView landscapeImage, @NonNull LinearLayout landscapeLinearBtn,
            @NonNull ImageView landscapeRadioIm, @NonNull TextView lanscapeTv,
            @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout moreImagesLayout,
            @NonNull RecyclerView moreImagesRecyclerView, @NonNull ImageView portraitImage,
            @NonNull LinearLayout portraitLinearBtn, @NonNull ImageView portraitRadioIm,
            @NonNull TextView portraitTv, @NonNull ConstraintLayout printWebBtn,
            @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView stubLine,
            @NonNull TextView textView16, @NonNull TextView textView3, @NonNull TextView textView8,
            @NonNull TextView textView9, @NonNull TextView tv1, @NonNull TextView tv2) {
        // Only assignments happen here. Every null check, and the cast of each found view to its
        // field type, has already happened in bind.
        this.rootView = rootView;
        this.addMoreImagesBtn = addMoreImagesBtn;
        this.backIV = backIV;
        this.chooseFileBtn = chooseFileBtn;
        this.chooseFileTopView = chooseFileTopView;
        this.convertBtn = convertBtn;
        this.imageView3 = imageView3;
        this.instructionsContainer = instructionsContainer;
        this.ivPrinter = ivPrinter;
        this.landscapeImage = landscapeImage;
        this.landscapeLinearBtn = landscapeLinearBtn;
        this.landscapeRadioIm = landscapeRadioIm;
        this.lanscapeTv = lanscapeTv;
        this.linearLayout = linearLayout;
        this.lottieAnimationView = lottieAnimationView;
        this.main = main;
        this.moreImagesLayout = moreImagesLayout;
        this.moreImagesRecyclerView = moreImagesRecyclerView;
        this.portraitImage = portraitImage;
        this.portraitLinearBtn = portraitLinearBtn;
        this.portraitRadioIm = portraitRadioIm;
        this.portraitTv = portraitTv;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.stubLine = stubLine;
        this.textView16 = textView16;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Satisfies ViewBinding with a return type narrowed to ConstraintLayout, since bind builds an
     * instance only after casting the root to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActivityPhotoToPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because it is
     * dereferenced to add the root.
     */
    @NonNull
    public static ActivityPhotoToPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root that suit it,
        // but attach is always false here and attaching is done by hand below. The root is added
        // before bind runs, so if bind then throws for a missing view, the parent already holds
        // the root.
        View root = inflater.inflate(R.layout.activity_photo_to_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All id lookups happen in bind. inflate only creates the tree and optionally attaches it.
        return bind(root);
    }

    /**
     * Accepts any already-inflated root, not only one from inflate. It must be a ConstraintLayout
     * containing every id below, or the call ends with a NullPointerException or a
     * ClassCastException.
     */
    @NonNull
    public static ActivityPhotoToPdfBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in declaration order and stop at the first miss, so only one missing id is
        // ever reported. If both backIV and tv2 are absent, the message names backIV.
        missingId: {
            // findChildViewById returns a generic type, so this assignment casts to ImageView. A
            // view that has this id but another class fails with ClassCastException rather than
            // taking the missing-view path.
            id = R.id.addMoreImagesBtn;
            ImageView addMoreImagesBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMoreImagesBtn == null) {
                break missingId;
            }

            id = R.id.backIV;
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.chooseFileBtn;
            ConstraintLayout chooseFileBtn = ViewBindings.findChildViewById(rootView, id);
            if (chooseFileBtn == null) {
                break missingId;
            }

            id = R.id.chooseFileTopView;
            ConstraintLayout chooseFileTopView = ViewBindings.findChildViewById(rootView, id);
            if (chooseFileTopView == null) {
                break missingId;
            }

            id = R.id.convertBtn;
            AppCompatButton convertBtn = ViewBindings.findChildViewById(rootView, id);
            if (convertBtn == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.instructionsContainer;
            LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (instructionsContainer == null) {
                break missingId;
            }

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            id = R.id.landscapeImage;
            ImageView landscapeImage = ViewBindings.findChildViewById(rootView, id);
            if (landscapeImage == null) {
                break missingId;
            }

            id = R.id.landscapeLinearBtn;
            LinearLayout landscapeLinearBtn = ViewBindings.findChildViewById(rootView, id);
            if (landscapeLinearBtn == null) {
                break missingId;
            }

            id = R.id.landscapeRadioIm;
            ImageView landscapeRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (landscapeRadioIm == null) {
                break missingId;
            }

            id = R.id.lanscapeTv;
            TextView lanscapeTv = ViewBindings.findChildViewById(rootView, id);
            if (lanscapeTv == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            // The root itself fills main, with no lookup and no null check. The cast throws
            // ClassCastException here if the layout's root is not a ConstraintLayout, which
            // happens only after the fourteen earlier lookups have succeeded.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.moreImagesLayout;
            ConstraintLayout moreImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreImagesLayout == null) {
                break missingId;
            }

            id = R.id.moreImagesRecyclerView;
            RecyclerView moreImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (moreImagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.portraitImage;
            ImageView portraitImage = ViewBindings.findChildViewById(rootView, id);
            if (portraitImage == null) {
                break missingId;
            }

            id = R.id.portraitLinearBtn;
            LinearLayout portraitLinearBtn = ViewBindings.findChildViewById(rootView, id);
            if (portraitLinearBtn == null) {
                break missingId;
            }

            id = R.id.portraitRadioIm;
            ImageView portraitRadioIm = ViewBindings.findChildViewById(rootView, id);
            if (portraitRadioIm == null) {
                break missingId;
            }

            id = R.id.portraitTv;
            TextView portraitTv = ViewBindings.findChildViewById(rootView, id);
            if (portraitTv == null) {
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

            id = R.id.stubLine;
            ImageView stubLine = ViewBindings.findChildViewById(rootView, id);
            if (stubLine == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups found a view, so every argument is
            // non-null. The root appears twice, as rootView and as main, and the argument order
            // must match the constructor's parameter list exactly.
            return new ActivityPhotoToPdfBinding((ConstraintLayout) rootView, addMoreImagesBtn,
                    backIV, chooseFileBtn, chooseFileTopView, convertBtn, imageView3,
                    instructionsContainer, ivPrinter, landscapeImage, landscapeLinearBtn,
                    landscapeRadioIm, lanscapeTv, linearLayout, lottieAnimationView, main,
                    moreImagesLayout, moreImagesRecyclerView, portraitImage, portraitLinearBtn,
                    portraitRadioIm, portraitTv, printWebBtn, relativeLayout2, stubLine, textView16,
                    textView3, textView8, textView9, tv1, tv2);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // turns it into the package:type/entry form; for example, a missing backIV gives a name
        // ending in id/backIV.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // not the bare integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
