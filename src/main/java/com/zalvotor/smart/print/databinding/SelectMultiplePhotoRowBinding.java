/*
 * Gives typed access to layout select_multiple_photo_row. Inflate builds the tree, and bind finds
 * two ImageViews and a nested ConstraintLayout by id under a ConstraintLayout root. It uses the
 * same three ids as SelectMultipleImagesRowBinding, but that binding expects a LinearLayout root
 * and two more views. Each binding therefore works only on its own layout. A missing id makes bind
 * throw a NullPointerException that names it.
 */
package com.zalvotor.smart.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvotor.smart.print.R;

public final class SelectMultiplePhotoRowBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, and bind's cast enforces this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageTv;

  @NonNull
  public final ImageView radioSelectionIm;

  /**
   * A ConstraintLayout found below the root, so it is never the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout selectedImagesItem;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private SelectMultiplePhotoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageTv, @NonNull ImageView radioSelectionIm,
      @NonNull ConstraintLayout selectedImagesItem) {
    this.rootView = rootView;
    this.imageTv = imageTv;
    this.radioSelectionIm = radioSelectionIm;
    this.selectedImagesItem = selectedImagesItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMultiplePhotoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMultiplePhotoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never returns the parent, so bind always gets this row's
    // root.
    View root = inflater.inflate(R.layout.select_multiple_photo_row, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMultiplePhotoRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the error code below, with id naming the view that failed.
    missingId: {
      id = R.id.imageTv;
      ImageView imageTv = ViewBindings.findChildViewById(rootView, id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.radioSelectionIm;
      ImageView radioSelectionIm = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectionIm == null) {
        break missingId;
      }

      id = R.id.selectedImagesItem;
      ConstraintLayout selectedImagesItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesItem == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a missing view is reported
      // before a wrong root type.
      return new SelectMultiplePhotoRowBinding((ConstraintLayout) rootView, imageTv,
          radioSelectionIm, selectedImagesItem);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
