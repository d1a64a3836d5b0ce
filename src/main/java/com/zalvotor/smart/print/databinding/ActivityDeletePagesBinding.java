/*
 * Holds typed references to the views of the activity_delete_pages layout, built in the same way
 * as ActivityDelPagesBinding: inflate produces the view tree, bind resolves each id, and the
 * private constructor stores the results. It differs in its view set: chooseFileBtn is an
 * AppCompatButton here, and there are no instructionsContainer or lottieAnimationView fields. Each
 * instance only holds final references into the one tree it was bound to.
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

import com.zalvotor.smart.print.R;

public final class ActivityDeletePagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout backIV;

    /**
     * The layout's view with this id must be an AppCompatButton or a subclass of it, since bind
     * assigns it to this type and any other class fails with a ClassCastException.
     */
    @NonNull
    public final AppCompatButton chooseFileBtn;

    @NonNull
    public final ConstraintLayout chooseFileTopView;

    @NonNull
    public final AppCompatButton deleteBtn;

    @NonNull
    public final RecyclerView deleteImagesRecyclerView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivPrinter;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Refers to the same object as rootView; bind fills it by casting the root instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout moreImagesLayout;

    @NonNull
    public final TextView pdfFileTitle;

    @NonNull
    public final ConstraintLayout printWebBtn;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Only bind calls this, after checking every view for null, so no argument can be null here.
     */
    private ActivityDeletePagesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout backIV,
                                       @NonNull AppCompatButton chooseFileBtn, @NonNull ConstraintLayout chooseFileTopView,
                                       @NonNull AppCompatButton deleteBtn, @NonNull RecyclerView deleteImagesRecyclerView,
                                       @NonNull ImageView imageView3, @NonNull ImageView ivPrinter,
                                       @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout main,
                                       @NonNull ConstraintLayout moreImagesLayout, @NonNull TextView pdfFileTitle,
                                       @NonNull ConstraintLayout printWebBtn, @NonNull ConstraintLayout relativeLayout2,
                                       @NonNull TextView textView18, @NonNull TextView textView3, @NonNull TextView textView8,
                                       @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.chooseFileBtn = chooseFileBtn;
        this.chooseFileTopView = chooseFileTopView;
        this.deleteBtn = deleteBtn;
        this.deleteImagesRecyclerView = deleteImagesRecyclerView;
        this.imageView3 = imageView3;
        this.ivPrinter = ivPrinter;
        this.linearLayout = linearLayout;
        this.main = main;
        this.moreImagesLayout = moreImagesLayout;
        this.pdfFileTitle = pdfFileTitle;
        this.printWebBtn = printWebBtn;
        this.relativeLayout2 = relativeLayout2;
        this.textView18 = textView18;
        this.textView3 = textView3;
        this.textView8 = textView8;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Returns the root ConstraintLayout of the inflated layout, the same instance exposed as main.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container layout params.
     */
    @NonNull
    public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeletePagesBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root, not the
        // parent, which is what bind must receive; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_delete_pages, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required ids one after another and stops at the first that is not found, leaving
     * id holding it for the error message. rootView must be a ConstraintLayout for the casts to
     * succeed.
     */
    @NonNull
    public static ActivityDeletePagesBinding bind(@NonNull View rootView) {
        // Updated just before each lookup, so the failure path can report exactly which view was
        // missing; if only tv2 is absent, every earlier lookup succeeds and id ends as R.id.tv2.
        int id;
        missingId:
        {
            id = R.id.backIV;
            // findChildViewById looks through rootView's descendants; null means the layout has no
            // view with this id.
            ConstraintLayout backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }

            id = R.id.chooseFileBtn;
            AppCompatButton chooseFileBtn = ViewBindings.findChildViewById(rootView, id);
            if (chooseFileBtn == null) {
                break missingId;
            }

            id = R.id.chooseFileTopView;
            ConstraintLayout chooseFileTopView = ViewBindings.findChildViewById(rootView, id);
            if (chooseFileTopView == null) {
                break missingId;
            }

            id = R.id.deleteBtn;
            AppCompatButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.deleteImagesRecyclerView;
            RecyclerView deleteImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (deleteImagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.ivPrinter;
            ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
            if (ivPrinter == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            // No lookup is needed for main because it is the root itself, so id keeps its previous
            // value here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.moreImagesLayout;
            ConstraintLayout moreImagesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreImagesLayout == null) {
                break missingId;
            }

            id = R.id.pdfFileTitle;
            TextView pdfFileTitle = ViewBindings.findChildViewById(rootView, id);
            if (pdfFileTitle == null) {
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

            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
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

            // Every lookup has passed at this point, so each stored reference is non-null as the
            // field annotations declare.
            return new ActivityDeletePagesBinding((ConstraintLayout) rootView, backIV, chooseFileBtn,
                    chooseFileTopView, deleteBtn, deleteImagesRecyclerView, imageView3, ivPrinter,
                    linearLayout, main, moreImagesLayout, pdfFileTitle, printWebBtn, relativeLayout2,
                    textView18, textView3, textView8, tv1, tv2);
        }
        // Turns the numeric id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout missing any required view fails when bound, not later when
        // code reads the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
