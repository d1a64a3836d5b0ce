/*
 * Holds typed references to the views of the activity_select_multiple_photos layout: a
 * RecyclerView, a nextBtn button and the header views. inflate builds the hierarchy and calls
 * bind, which looks up each required child by id in a fixed order. It throws a
 * NullPointerException naming the first absent one, so a returned binding never has a null field.
 * The root is cast to ConstraintLayout only when the binding is constructed.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class ActivitySelectMultiplePhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageView here, while the other bindings in this package type backIV as ConstraintLayout, so
   * code written against one binding's field shares only View members with the other.
   */
  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ConstraintLayout printWebBtn;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final RecyclerView selectImagesRecyclerView;

  @NonNull
  public final TextView textView3;

  private ActivitySelectMultiplePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIV, @NonNull ImageView ivPrinter, @NonNull AppCompatButton nextBtn,
      @NonNull ConstraintLayout printWebBtn, @NonNull ConstraintLayout relativeLayout2,
      @NonNull RecyclerView selectImagesRecyclerView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.ivPrinter = ivPrinter;
    this.nextBtn = nextBtn;
    this.printWebBtn = printWebBtn;
    this.relativeLayout2 = relativeLayout2;
    this.selectImagesRecyclerView = selectImagesRecyclerView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the detached root must be attached by the caller, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by addView afterwards, so
    // bind sees the same inflated root either way.
    View root = inflater.inflate(R.layout.activity_select_multiple_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMultiplePhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.ivPrinter;
      ImageView ivPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivPrinter == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // The class is taken from the assignment, so a nextBtn of another class throws
      // ClassCastException here rather than the missing-view error.
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      id = R.id.selectImagesRecyclerView;
      RecyclerView selectImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the only cast of the root, so a non-ConstraintLayout root fails here, after all
      // the children were found.
      return new ActivitySelectMultiplePhotosBinding((ConstraintLayout) rootView, backIV, ivPrinter,
          nextBtn, printWebBtn, relativeLayout2, selectImagesRecyclerView, textView3);
    }
    // Reached only by break; if every view but textView3 is present, id is still R.id.textView3
    // and the message ends in ":id/textView3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
