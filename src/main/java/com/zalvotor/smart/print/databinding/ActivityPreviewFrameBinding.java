/*
 * Gives typed access to the views of the frame preview screen layout. inflate turns the layout
 * into a view tree and passes its root to bind. bind looks up twelve children by id in declaration
 * order and passes them with the root to the private constructor, which only stores them. The
 * first id not found ends bind with a NullPointerException naming that id, so an instance never
 * holds a null field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivityPreviewFrameBinding implements ViewBinding {
    /**
     * No second field holds the root, so it is reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout backIV;

    @NonNull
    public final ImageView ivPrinter;

    @NonNull
    public final ConstraintLayout nextBtn;

    /**
     * The view found under option5Text must be an AppCompatEditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText option5Text;

    @NonNull
    public final LinearLayout previewFrame1;

    @NonNull
    public final LinearLayout previewFrame2;

    @NonNull
    public final LinearLayout previewFrametext2;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final ImageView stickerGrid;

    @NonNull
    public final ImageView stickerGridText;

    @NonNull
    public final LinearLayout textPreviewFrame;

    @NonNull
    public final TextView textView3;

    /**
     * Private, so instances come only from bind. Parameters are positional and several share a
     * type (four LinearLayouts, three ImageViews), so swapped arguments still compile but wire the
     * wrong view to a field.
     */
    private ActivityPreviewFrameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backIV, @NonNull ImageView ivPrinter,
            @NonNull ConstraintLayout nextBtn, @NonNull AppCompatEditText option5Text,
            @NonNull LinearLayout previewFrame1, @NonNull LinearLayout previewFrame2,
            @NonNull LinearLayout previewFrametext2, @NonNull ConstraintLayout relativeLayout2,
            @NonNull ImageView stickerGrid, @NonNull ImageView stickerGridText,
            @NonNull LinearLayout textPreviewFrame, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.ivPrinter = ivPrinter;
        this.nextBtn = nextBtn;
        this.option5Text = option5Text;
        this.previewFrame1 = previewFrame1;
        this.previewFrame2 = previewFrame2;
        this.previewFrametext2 = previewFrametext2;
        this.relativeLayout2 = relativeLayout2;
        this.stickerGrid = stickerGrid;
        this.stickerGridText = stickerGridText;
        this.textPreviewFrame = textPreviewFrame;
        this.textView3 = textView3;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout. It is never null, because bind throws
     * before construction if anything is missing.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout params for the root; attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.activity_preview_frame, parent, false);
        // With attachToParent true and a null parent, this dereference throws, so callers must
        // pass a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewFrameBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each lookup sets id before searching, so when a lookup fails, id names that view. For
        // example, with nextBtn missing, the message ends in id/nextBtn.
        missingId: {
            id = R.id.backIV;
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            ConstraintLayout nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.option5Text;
            AppCompatEditText option5Text = ViewBindings.findChildViewById(rootView, id);
            if (option5Text == null) {
                break missingId;
            }

            id = R.id.previewFrame1;
            LinearLayout previewFrame1 = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame1 == null) {
                break missingId;
            }

            id = R.id.previewFrame2;
            LinearLayout previewFrame2 = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame2 == null) {
                break missingId;
            }

            id = R.id.previewFrametext2;
            LinearLayout previewFrametext2 = ViewBindings.findChildViewById(rootView, id);
            if (previewFrametext2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.stickerGrid;
            ImageView stickerGrid = ViewBindings.findChildViewById(rootView, id);
            if (stickerGrid == null) {
                break missingId;
            }

            id = R.id.stickerGridText;
            ImageView stickerGridText = ViewBindings.findChildViewById(rootView, id);
            if (stickerGridText == null) {
                break missingId;
            }

            id = R.id.textPreviewFrame;
            LinearLayout textPreviewFrame = ViewBindings.findChildViewById(rootView, id);
            if (textPreviewFrame == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // All twelve lookups have succeeded by this point. The root cast is the last check and
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityPreviewFrameBinding((ConstraintLayout) rootView, backIV, ivPrinter,
                    nextBtn, option5Text, previewFrame1, previewFrame2, previewFrametext2,
                    relativeLayout2, stickerGrid, stickerGridText, textPreviewFrame, textView3);
        }
        // Resolves the failing id to its resource name, so the message names the view rather than
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
